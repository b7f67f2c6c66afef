package feature.filestorage;

/**
 * Dispatches a storage's data to it as the events that carry the data arrive.
 */
public interface EventStorage extends StorageDispatcher {
}
