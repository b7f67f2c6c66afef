package trader.common;

/**
 * The kind of settings that a window stores.
 */
public interface SettingsType {
}
