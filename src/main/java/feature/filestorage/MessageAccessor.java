package feature.filestorage;

/**
 * Receives the messages that a storage reports.
 */
public interface MessageAccessor {
    void update(Observable source, Object messages);
}
