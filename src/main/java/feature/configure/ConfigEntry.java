package feature.configure;

import java.util.List;

/**
 * An entry that the user configured, such as an exchange, as a combo box shows it.
 */
public final class ConfigEntry {

    private final String value;

    public ConfigEntry(String value) {
        this.value = value;
    }

    /** One entry per value, in order. */
    public static ConfigEntry[] fromVector(List<?> values) {
        ConfigEntry[] entries = new ConfigEntry[values.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new ConfigEntry(String.valueOf(values.get(i)));
        }
        return entries;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
