package obtator.trader.common;

/**
 * A table whose layout is kept in the settings.
 */
public interface SettingsTable {
}
