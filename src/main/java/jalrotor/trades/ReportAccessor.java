package jalrotor.trades;

import feature.filestorage.MessageAccessor;

/**
 * Follows the records of one day's {@link SyncState}: it is told of each execution and of each
 * bulk of them that the storage reports.
 */
interface ReportAccessor extends MessageAccessor {
}
