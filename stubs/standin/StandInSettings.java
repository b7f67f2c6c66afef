/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): its
 * settings file of address, users, passwords and accounts.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The stand-in's settings, read from a properties file. Users are "user.NAME=PASSWORD" entries,
 * each with "account.NAME=ACCOUNT"; "cash.ACCOUNT" gives an account's starting cash and
 * "position.ACCOUNT.CONID=QUANTITY@COST" its starting positions (signed quantity, cost per unit
 * before the multiplier); "url.NAME"
 * entries are the web addresses that the client's MISC URLs request gets. Data file
 * paths are relative to the settings file's folder.
 */
public class StandInSettings {
    private final Properties m_properties;
    private final File m_folder;

    public StandInSettings(Properties properties, File folder) {
        m_properties = properties;
        m_folder = folder;
    }

    public static StandInSettings load(File file) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        }
        return new StandInSettings(properties, file.getAbsoluteFile().getParentFile());
    }

    public String getHost() {
        return m_properties.getProperty("host", "127.0.0.1");
    }

    public int getPort() {
        return getInt("port", 4000);
    }

    /** The port of the price scan server; 0 when the file names none. */
    public int getPriceScanPort() {
        return getInt("pscan.port", 0);
    }

    public String getServerName() {
        return m_properties.getProperty("server.name", "standin");
    }

    public int getHeartbeatSeconds() {
        return getInt("heartbeat.seconds", 30);
    }

    public double getInterestRate() {
        return Double.parseDouble(m_properties.getProperty("interest.rate", "0.03"));
    }

    public File getInstrumentsFile() {
        return new File(m_folder, m_properties.getProperty("data.instruments", "instruments.csv"));
    }

    public File getHistoryFile() {
        return new File(m_folder, m_properties.getProperty("data.history", "history.csv"));
    }

    public File getNewsSourcesFile() {
        return new File(m_folder, m_properties.getProperty("data.news.sources", "news_sources.csv"));
    }

    public File getHoldersFile() {
        return new File(m_folder, m_properties.getProperty("data.holders", "holders.csv"));
    }

    public File getNewsTopicsFile() {
        return new File(m_folder, m_properties.getProperty("data.news.topics", "news_topics.csv"));
    }

    public File getBacktestingFile() {
        return new File(m_folder, m_properties.getProperty("data.backtesting", "backtesting.xml"));
    }

    public File getStrategiesFile() {
        return new File(m_folder, m_properties.getProperty("data.strategies", "strategies.xml"));
    }

    /**
     * The password of the user, or null for a user that the file does not list. The name is
     * matched without case, as the client sends it in upper or lower case.
     */
    public String getPassword(String user) {
        for (String key : m_properties.stringPropertyNames()) {
            if (key.startsWith("user.") && key.substring(5).equalsIgnoreCase(user)) {
                return m_properties.getProperty(key);
            }
        }
        return null;
    }

    /**
     * The web addresses that the client may ask for: "url.NAME=ADDRESS" entries, as
     * "NAME=ADDRESS" pairs joined by commas, sorted by name.
     */
    public String getMiscUrls() {
        StringBuilder urls = new StringBuilder();
        for (String key : new TreeSet<String>(m_properties.stringPropertyNames())) {
            if (key.startsWith("url.")) {
                urls.append(urls.length() > 0 ? "," : "").append(key.substring(4)).append('=')
                        .append(m_properties.getProperty(key).trim());
            }
        }
        return urls.toString();
    }

    public String getAccount(String user) {
        for (String key : m_properties.stringPropertyNames()) {
            if (key.startsWith("account.") && key.substring(8).equalsIgnoreCase(user)) {
                return m_properties.getProperty(key);
            }
        }
        return null;
    }

    public double getStartingCash(String account) {
        return Double.parseDouble(m_properties.getProperty("cash." + account, "0"));
    }

    /** The starting positions of the account: "QUANTITY@COST" by conid. */
    public Map<Integer, String> getStartingPositions(String account) {
        Map<Integer, String> positions = new TreeMap<Integer, String>();
        String prefix = "position." + account + ".";
        for (String key : m_properties.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                positions.put(Integer.valueOf(key.substring(prefix.length()).trim()), m_properties.getProperty(key));
            }
        }
        return positions;
    }

    private int getInt(String key, int defaultValue) {
        String value = m_properties.getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }
}
