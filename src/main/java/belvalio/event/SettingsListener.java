package belvalio.event;

/**
 * Hears that a group of settings has changed.
 */
public interface SettingsListener {

    void settingsChanged();
}
