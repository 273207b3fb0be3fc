package app.calc;

/**
 * One row of cursos: id, name and the course image as PNG bytes.
 */
public final class CourseItem {
    public final Integer id;
    public final String name;
    public final byte[] image;

    /**
     * The byte array is kept as passed, so later changes to it show through.
     */
    public CourseItem(Integer id, String name, byte[] image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }
}
