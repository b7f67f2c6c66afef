package feature.filestorage;

/**
 * Where a storage reads its data when the main place has none, and copies each update to.
 */
public interface SecondaryDataAccess {
    Object read();

    void update(Object data);

    /** The data as {@link #read()} returns it. */
    default Object getData() {
        return read();
    }
}
