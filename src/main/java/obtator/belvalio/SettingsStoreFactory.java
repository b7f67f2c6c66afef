package obtator.belvalio;

/**
 * Hands out the settings store of the program: the default ini file.
 */
public class SettingsStoreFactory {
    private SettingsStoreFactory() {
    }

    public static SettingsStore getStore() {
        return SettingsStore.getInstance();
    }
}
