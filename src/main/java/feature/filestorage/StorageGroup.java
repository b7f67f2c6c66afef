package feature.filestorage;

import java.util.HashMap;

/**
 * The storages of one id, by the client that each belongs to.
 */
class StorageGroup extends HashMap<Object, DataStorage> {
    private static final long serialVersionUID = 1L;
}
