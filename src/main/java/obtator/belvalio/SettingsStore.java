package obtator.belvalio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import obtator.jclient.SecondFactorAdSettings;
import obtator.jclient.SecondFactorState;
import obtator.jclient.login.LoginConfig;
import obtator.jutils.Logging;

/**
 * The program's ini file (jts.ini in the jts dir): [section] lines and key=value lines. Sections
 * and keys match without regard to case. An instance holds one file in memory; the static
 * methods read and write the default file, saving after each change. Command-line properties can
 * override values by key name.
 */
public class SettingsStore {
    public static final String SETTINGS_FILE_NAME = "jts.ini";
    private static final String BACKUP_SUFFIX = ".bak";
    private static final String LOGON = "Logon";
    private static final String SERVER_KEY = LOGON + "/ServerRegion";

    private static SettingsStore s_instance;
    private static boolean s_overridesEnabled;
    private static final Properties s_overrides = new Properties();
    private static volatile boolean s_demoMode = true;

    private final Map<String, Section> m_sections = new TreeMap<String, Section>(String.CASE_INSENSITIVE_ORDER);
    private String m_file;

    /**
     * The keys and values of one section.
     */
    public static final class Section {
        private final Map<String, String> m_values = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

        public String get(String key) {
            return m_values.get(key);
        }

        public void put(String key, String value) {
            m_values.put(key, value);
        }

        public void removeKey(String key) {
            m_values.remove(key);
        }
    }

    public SettingsStore() {
    }

    // The file of this store.

    public void setFile(String file) {
        m_file = file;
    }

    public String getFile() {
        return m_file;
    }

    /**
     * Reads the file into this store, replacing what it held. False when the file is missing or
     * cannot be read.
     */
    public synchronized boolean load(String file) {
        m_file = file;
        m_sections.clear();
        File f = file == null ? null : new File(file);
        if (f == null || !f.isFile()) {
            return false;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.ISO_8859_1))) {
            Section section = null;
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = getSection(line.substring(1, line.length() - 1).trim());
                } else if (section != null) {
                    int eq = line.indexOf('=');
                    if (eq > 0) {
                        section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Logging.logMessage("Cannot read " + file + ": " + e);
            return false;
        }
    }

    /**
     * Loads the file; true when there were no stored settings yet, so the program starts with
     * new ones.
     */
    public boolean loadFile(String file) {
        return !load(file);
    }

    /**
     * Writes the store to its file; the previous file is kept as a backup.
     */
    public synchronized boolean saveFile(String file) {
        File f = new File(file);
        try {
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            if (f.isFile()) {
                Files.copy(f.toPath(), new File(file + BACKUP_SUFFIX).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.ISO_8859_1))) {
                for (Map.Entry<String, Section> section : m_sections.entrySet()) {
                    out.println("[" + section.getKey() + "]");
                    for (Map.Entry<String, String> value : section.getValue().m_values.entrySet()) {
                        out.println(value.getKey() + "=" + value.getValue());
                    }
                    out.println();
                }
                if (out.checkError()) {
                    throw new IOException("write error");
                }
            }
            return true;
        } catch (IOException e) {
            Logging.logMessage("Cannot write " + file + ": " + e);
            return false;
        }
    }

    /**
     * The section of that name; an absent one is added.
     */
    public synchronized Section getSection(String name) {
        Section section = m_sections.get(name);
        if (section == null) {
            section = new Section();
            m_sections.put(name, section);
        }
        return section;
    }

    // Reading values.

    /**
     * The stored value, or the command-line override of the key when overrides are on; null when
     * there is neither.
     */
    public synchronized String getValue(String section, String key) {
        if (s_overridesEnabled && s_overrides.getProperty(key) != null && !s_overrides.getProperty(key).isEmpty()) {
            return s_overrides.getProperty(key);
        }
        Section s = m_sections.get(section);
        return s == null ? null : s.get(key);
    }

    public String getString(String section, String key) {
        return getValue(section, key);
    }

    public String getString(String section, String key, String defaultValue) {
        String value = getValue(section, key);
        return value != null ? value : defaultValue;
    }

    /**
     * "true", "yes" and "1" are true, other text false; the default when absent.
     */
    public boolean getBoolean(String section, String key, boolean defaultValue) {
        String value = getValue(section, key);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        value = value.trim();
        return "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "1".equals(value);
    }

    public boolean getFlag(String section, String key) {
        return getBoolean(section, key, false);
    }

    /** Whether the launcher's message dialogs are always modal (UI/AlwaysModal). */
    public boolean getDialogMode() {
        return getFlag("UI", "AlwaysModal");
    }

    public int getInt(String section, String key, int defaultValue) {
        return (int) getLongValue(section, key, defaultValue);
    }

    public long getLongValue(String section, String key, long defaultValue) {
        String value = getValue(section, key);
        try {
            return value == null ? defaultValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Logon/s3store, null when it is not set.
     */
    public Boolean getS3Store() {
        String value = getValue(LOGON, "s3store");
        return value == null ? null : Boolean.valueOf(getFlag(LOGON, "s3store"));
    }

    public String getSessionOptions() {
        return getValue(LOGON, "SessionOptions");
    }

    public String getExtraOptions() {
        return getValue(LOGON, "ExtraOptions");
    }

    /**
     * True when the value at "section/key" is set.
     */
    public boolean contains(String path) {
        int slash = path.indexOf('/');
        return getValue(path.substring(0, slash), path.substring(slash + 1)) != null;
    }

    /**
     * The server region stored in the given store.
     */
    public String read(SettingsStore store) {
        int slash = SERVER_KEY.indexOf('/');
        return store.getValue(SERVER_KEY.substring(0, slash), SERVER_KEY.substring(slash + 1));
    }

    /**
     * A file name in the folder of this store's file.
     */
    public String resolvePath(String name) {
        File dir = m_file == null ? null : new File(m_file).getAbsoluteFile().getParentFile();
        return dir == null ? name : new File(dir, name).getPath();
    }

    // Writing values.

    public synchronized void setString(String section, String key, String value) {
        if (value == null) {
            getSection(section).removeKey(key);
        } else {
            getSection(section).put(key, value);
        }
    }

    public void setInt(String section, String key, int value) {
        setString(section, key, Integer.toString(value));
    }

    public void setBoolean(String section, String key, boolean value) {
        setString(section, key, Boolean.toString(value));
    }

    /**
     * A value equal to its default is removed instead of stored.
     */
    public void setWithDefault(String section, String key, String value, String defaultValue) {
        setString(section, key, value == null || value.equals(defaultValue) ? null : value);
    }

    public void setWithDefault(String section, String key, int value, int defaultValue) {
        setString(section, key, value == defaultValue ? null : Integer.toString(value));
    }

    public void setWithDefault(String section, String key, boolean value, boolean defaultValue) {
        setString(section, key, value == defaultValue ? null : Boolean.toString(value));
    }

    /**
     * Stores each property of the session under [settings].
     */
    public void applyProperties(Map<String, String> properties) {
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            setString("settings", entry.getKey(), entry.getValue());
        }
    }

    // The default file.

    /**
     * jts.ini in the jts dir.
     */
    public static String getSettingsFile() {
        return JtsSettings.getBaseDir() + SETTINGS_FILE_NAME;
    }

    /**
     * The file of the connection profile that the settings tasks read and write.
     */
    public static String getProfileKey() {
        return getSettingsFile();
    }

    /**
     * The store of the default file, read on first use.
     */
    public static synchronized SettingsStore getInstance() {
        String file = getSettingsFile();
        if (s_instance == null || !file.equals(s_instance.m_file)) {
            s_instance = new SettingsStore();
            s_instance.load(file);
        }
        return s_instance;
    }

    /**
     * Writes the store to the file; the default store is read again from it next time.
     */
    public static boolean save(SettingsStore store, String file) {
        boolean saved = store.saveFile(file);
        synchronized (SettingsStore.class) {
            if (s_instance != null && s_instance != store && file.equals(s_instance.m_file)) {
                s_instance = null;
            }
        }
        return saved;
    }

    public static void save(SecondFactorState state) {
        SettingsStore store = getInstance();
        state.store(store);
        save(store, store.m_file);
    }

    /**
     * Writes the ad info of the settings to the profile's ini file.
     */
    public static void save(SecondFactorAdSettings settings) {
        new DsaAdInfoTask(settings).run();
    }

    public static String get(String section, String key, String defaultValue) {
        return getInstance().getString(section, key, defaultValue);
    }

    public static String getValue(String section, String key, String defaultValue) {
        return get(section, key, defaultValue);
    }

    public static long getLong(String section, String key, long defaultValue) {
        return getInstance().getLongValue(section, key, defaultValue);
    }

    /**
     * Sets the value in the default file and saves it.
     */
    public static void put(String section, String key, String value) {
        SettingsStore store = getInstance();
        store.setString(section, key, value);
        save(store, store.m_file);
    }

    public static void putString(String section, String key, String value) {
        put(section, key, value);
    }

    public static void write(String section, String key, String value) {
        put(section, key, value);
    }

    public static void saveValue(String section, String key, String value) {
        put(section, key, value);
    }

    /**
     * Sets the value at "section/key" in the default file and saves it.
     */
    public static void put(String path, String value) {
        int slash = path.indexOf('/');
        put(path.substring(0, slash), path.substring(slash + 1), value);
    }

    /**
     * Where the chosen server region is stored.
     */
    public static String serverKey() {
        return SERVER_KEY;
    }

    /**
     * True when a save kept a copy of the previous default file.
     */
    public static boolean hasBackup() {
        return new File(getSettingsFile() + BACKUP_SUFFIX).isFile();
    }

    /**
     * The key under which the current product stores a value: the gateway keeps its own copy.
     */
    public static String resolveKey(String key) {
        return obtator.jutils.Product.getId() == null ? key : obtator.jutils.Product.getId() + "." + key;
    }

    /**
     * The color palette chosen in the store.
     */
    public static String getTheme(SettingsStore store) {
        return store.getString(LOGON, resolveKey("colorPalletName"), "classic");
    }

    public static void setOverridesEnabled(boolean enabled) {
        s_overridesEnabled = enabled;
    }

    public static void setOverrides(Properties overrides) {
        s_overrides.clear();
        s_overrides.putAll(overrides);
    }

    /**
     * Demo mode lasts until the FIX session names a real account.
     */
    public static void setDemoMode(boolean demoMode) {
        s_demoMode = demoMode;
    }

    public static boolean isDemoMode() {
        return s_demoMode;
    }

    /**
     * Remembers the connection that the last login used.
     */
    public static void rememberConnection(String descriptor) {
        put(LOGON, "LastConnection", descriptor);
    }

    /**
     * Whether the user enabled the second-factor device for the server of the logon config:
     * null when nothing is stored for it.
     */
    public static Boolean getDsaStatus(LoginConfig config) {
        String key = config == null || config.getServer() == null ? "dsaStatus" : "dsaStatus." + config.getServer().getId();
        String value = get(LOGON, key, null);
        return value == null ? null : Boolean.valueOf(value);
    }
}
