package obtator.jconnection;

/**
 * What a login does when its server fails: nothing, or go on at a backup host.
 */
public enum HotBackupStrategy {
    NONE,
    SWITCH_TO_BACKUP;
}
