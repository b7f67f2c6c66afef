package jalrotor.trades;

import feature.filestorage.StorageObserver;

/**
 * Follows the trades of one trade day: it hears each change of the day's storage.
 */
public interface SyncListener extends StorageObserver {
}
