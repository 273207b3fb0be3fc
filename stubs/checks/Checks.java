// Stand-in for Kotlin's null check (Intrinsics.checkNotNull, renamed).
package checks;

public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
