package elradex;

import java.io.File;
import java.util.Properties;

/**
 * The settings of the investment analytics module and the folder where it stores its files.
 */
class ConfigHolder {
    private final Properties m_settings;
    private final File m_storage;

    ConfigHolder(Properties settings, File storage) {
        m_settings = settings;
        m_storage = storage;
    }

    Properties getSettings() {
        return m_settings;
    }

    File getStorage() {
        return m_storage;
    }
}
