package feature.configure;

/**
 * An item of the configuration dialog that saves, snapshots and loads its part of the settings.
 */
public interface ConfigItem {

    void onSave(boolean full) throws ConfigException;

    /** Remembers the current values, or the defaults, to tell later changes. */
    void onSaveSnapshot(boolean defaults);

    /** The configuration was loaded. */
    void onAfterLoad();
}
