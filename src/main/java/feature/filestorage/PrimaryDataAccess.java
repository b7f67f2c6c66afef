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
}
