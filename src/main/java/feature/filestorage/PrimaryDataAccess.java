package feature.filestorage;

/**
 * The main place where a storage keeps its data.
 */
public interface PrimaryDataAccess {
    Object get();

    /**
     * Replaces the data.
     */
    void set(Object data);

    /**
     * Adds to the data.
     */
    void add(Object data);

    /** The data as {@link #get()} returns it. */
    default Object getData() {
        return get();
    }
}
