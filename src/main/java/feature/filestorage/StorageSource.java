package feature.filestorage;

/**
 * A source of data that observers follow.
 */
public interface StorageSource extends Observable {
    Object getData();

    void setData(Object data);
}
