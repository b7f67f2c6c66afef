package feature.filestorage;

/**
 * Told when the data of a storage changes.
 */
public interface StorageObserver {
    void onDataChanged(DataStorage storage, Object data);
}
