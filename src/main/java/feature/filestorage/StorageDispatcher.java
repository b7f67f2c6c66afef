package feature.filestorage;

/**
 * Sends a storage's data on, once its observers were told.
 */
public interface StorageDispatcher {
    void dispatch(DataStorage storage);
}
