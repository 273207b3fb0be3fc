package dao;

/**
 * Marker for the DAO AppDatabase hands out; callers cast it to its Impl class.
 */
public interface ImageDao {
}
