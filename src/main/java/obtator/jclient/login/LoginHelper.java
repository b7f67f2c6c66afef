package obtator.jclient.login;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.UIManager;

import obtator.belvalio.JtsSettings;
import obtator.belvalio.SettingsStore;
import obtator.belvalio.LoginSessionHolder;
import obtator.jconnection.ServerInfo;
import obtator.jutils.Log;
import obtator.jutils.Logging;
import obtator.trader.common.url.ServerSelector;

/**
 * The steps of a launch that JtsLauncher runs: reading the host list and the flags of the command
 * line, the jts dir and its logs, the first server to log on to, and restarting the program.
 */
public class LoginHelper {
    /**
     * The port of a host given without one.
     */
    public static final int DEFAULT_PORT = 4000;

    protected LoginHelper() {
    }

    /**
     * Sets the look and feel by class name; a failure is logged and the current one stays.
     */
    public static void setLookAndFeel(String lookAndFeelName) {
        try {
            UIManager.setLookAndFeel(lookAndFeelName != null ? lookAndFeelName : UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            Logging.logMessage("Cannot set look and feel " + lookAndFeelName + ": " + e);
        }
    }

    public static void setThreadName(String name) {
        Thread.currentThread().setName(name);
    }

    /**
     * Reads the host list: entries separated by ',' or ';', each "host:port", "host:port@dir" or
     * a dir alone. A host without a port gets DEFAULT_PORT. There is always at least one entry.
     */
    public static ServerHost[] parseHosts(String list) {
        List<ServerHost> hosts = new ArrayList<ServerHost>();
        if (list != null) {
            StringTokenizer tokens = new StringTokenizer(list, ",;");
            while (tokens.hasMoreTokens()) {
                String entry = tokens.nextToken().trim();
                if (!entry.isEmpty()) {
                    hosts.add(parseHost(entry));
                }
            }
        }
        if (hosts.isEmpty()) {
            hosts.add(new ServerHost(null, null));
        }
        return hosts.toArray(new ServerHost[hosts.size()]);
    }

    private static ServerHost parseHost(String entry) {
        String server = entry;
        String dir = null;
        int at = entry.indexOf('@');
        if (at >= 0) {
            server = entry.substring(0, at);
            dir = entry.substring(at + 1);
        } else if (new File(entry).isDirectory() || entry.indexOf(File.separatorChar) >= 0) {
            return new ServerHost(null, entry);
        }
        return new ServerHost(parseServer(server), dir == null || dir.isEmpty() ? null : dir);
    }

    /**
     * "host" or "host:port"; null for an empty text or a port that is not a number.
     */
    static ServerInfo parseServer(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        text = text.trim();
        int colon = text.lastIndexOf(':');
        if (colon < 0) {
            return new ServerInfo(text, DEFAULT_PORT);
        }
        try {
            return new ServerInfo(text.substring(0, colon), Integer.parseInt(text.substring(colon + 1).trim()));
        } catch (NumberFormatException e) {
            Logging.logWarning("Bad server " + text);
            return null;
        }
    }

    /**
     * True when the command line holds the flag as one of its words, in any case.
     */
    public static boolean hasFlag(Properties props, String flag) {
        for (String name : props.stringPropertyNames()) {
            if (flag.equalsIgnoreCase(props.getProperty(name).trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the dir the jts dir of the launch: the ini file and the logs go there.
     */
    public static void setJtsDir(LoginSession session, String dir) {
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Logging.logWarning("Cannot create jts dir " + dir);
        }
        JtsSettings.setBaseDir(folder.getAbsolutePath());
        if (session instanceof LaunchLoginSession) {
            ((LaunchLoginSession) session).setJtsDir(folder.getAbsolutePath());
        }
    }

    /**
     * Creates the launcher log; false when it cannot be written.
     */
    public static boolean openLauncherLog(String path) {
        try (OutputStream out = new FileOutputStream(path, true)) {
            return true;
        } catch (IOException e) {
            System.err.println("Cannot open launcher log " + path + ": " + e);
            return false;
        }
    }

    public static void logStartup(String product, boolean logOpened) {
        Log.info(product + " starting: Java " + System.getProperty("java.version") + " on "
                + System.getProperty("os.name") + (logOpened ? "" : " (launcher log could not be opened)"));
    }

    /**
     * The logs of the program go to the jts dir.
     */
    public static void initLogDir(String jtsDir) {
        File dir = new File(jtsDir);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        Log.info("Log dir is " + dir.getAbsolutePath());
    }

    /**
     * Makes the launch session the store of the settings; first settings get the defaults written
     * to the ini file.
     */
    public static void prepareSettings(LaunchLoginSession session, SettingsStore settings, boolean newSettings) {
        LoginSessionHolder.setStore(session);
        if (newSettings) {
            settings.setInt("Logon", "Steps", 60);
            SettingsStore.save(settings, settings.getFile());
        }
    }

    /**
     * The server that the login window connects to first: the first server of the host list,
     * else the peer of the last login (Communication/Peer).
     */
    public static ServerInfo createConnection(LaunchLoginSession session, Properties props, SettingsStore settings) {
        for (ServerHost host : parseHosts(props.getProperty("param1"))) {
            if (host.getServer() != null) {
                return host.getServer();
            }
        }
        return parseServer(settings.getString("Communication", "Peer"));
    }

    /**
     * The logon server: the launch's first server, else the region chosen in the server selector.
     */
    public static ServerInfo resolveLogonServer(Properties props, SettingsStore settings) {
        ServerInfo server = createConnection(null, props, settings);
        if (server == null) {
            ServerSelector selector = ServerSelector.getInstance();
            if (selector.getSelected() != null && selector.getSelected().getHost() != null
                    && !selector.getSelected().getHost().isEmpty()) {
                server = new ServerInfo(selector.getSelected().getHost(), selector.getSelected().getPort());
            }
        }
        return server;
    }

    /**
     * The server selector works for the launch session.
     */
    public static void initContext(LaunchLoginSession session, boolean newSettings, SettingsStore settings, Properties props) {
        ServerSelector.getInstance().setLogin(session);
        if (newSettings) {
            Logging.logInfo("New settings in " + settings.getFile());
        } else if (session.getLogonConfig().getServer() == null) {
            // Stored settings give the server of the last login; before any login, the launch's.
            ServerInfo last = parseServer(settings.getString("Logon", "LastConnection"));
            session.getLogonConfig().setServer(last != null ? last : session.getServerInfo());
        }
    }

    /**
     * Records the host list of the launch in the log.
     */
    public static void setupEnvironment(LaunchLoginSession session, ServerHost[] hosts, SettingsStore settings) {
        for (ServerHost host : hosts) {
            Log.info("Host " + (host.getServer() == null ? "-" : host.getServer().getId()) + " dir " + host.getDirectory());
        }
        if (session.getServerInfo() == null && session.getLogonConfig().getServer() != null) {
            session.setConnection(session.getLogonConfig().getServer());
        }
    }

    /**
     * Writes the downloaded entries, one a line, into the output.
     */
    public static void handleDownload(List entries, StringBuilder output, String path) {
        for (Object entry : entries) {
            output.append(entry).append(System.lineSeparator());
        }
        Logging.logInfo("Downloaded " + entries.size() + " entries for " + path);
    }

    /**
     * Notes in the launcher log where the log goes next; true when a launcher log was open.
     */
    public static boolean beginLogSwitch(String newFile) {
        Log.info("Log continues in " + newFile);
        return Logging.getLauncherLogFile().isFile();
    }

    public static void endLogSwitch(String product, boolean launcherLogOpen) {
        logStartup(product, launcherLogOpen);
    }

    /**
     * Reads the store from its file again.
     */
    public static void applySettings(SettingsStore store) {
        if (store.getFile() != null) {
            store.load(store.getFile());
        }
    }

    /**
     * Marks the login as going on once the program writes its own log.
     */
    public static void runLogin() {
        LoginState.setActive(true);
        Logging.logInfo("Login started");
    }

    /**
     * Starts the program again in a new process, in the given home dir, with the launch's host
     * list and options. The user name goes on the command line; the password goes to the new
     * process's standard input.
     */
    public static void restart(String user, String password, String options, String homeDir, String startParam)
            throws IOException {
        List<String> command = new ArrayList<String>();
        command.add(new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath());
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("-Drestart.user=" + user);
        String main = System.getProperty("sun.java.command");
        command.add(main == null ? "jclient.login.Main" : main.split(" ")[0]);
        if (startParam != null) {
            command.add(startParam);
        }
        if (options != null && !options.trim().isEmpty()) {
            for (String option : options.trim().split("\\s+")) {
                command.add(option);
            }
        }
        ProcessBuilder builder = new ProcessBuilder(command);
        if (homeDir != null) {
            builder.directory(new File(homeDir));
        }
        Process process = builder.start();
        new ProcessErrorDrainer("RestartErrorDrainer", process).start();
        try (OutputStream in = process.getOutputStream()) {
            if (password != null) {
                in.write(password.getBytes("UTF-8"));
            }
        }
        Logging.logInfo("Restarted as user " + user);
    }
}
