package obtator.belvalio;

import java.io.File;

import obtator.autoupdate.InstallerType;
import obtator.jclient.login.LaunchLoginSession;

/**
 * The jts dir of this launch and the session that it belongs to.
 */
public class JtsSettings {
    private static final JtsSettings s_current = new JtsSettings();

    private volatile LaunchLoginSession m_session;
    private volatile String m_baseDir;

    public static JtsSettings current() {
        return s_current;
    }

    public static void setSession(LaunchLoginSession session) {
        s_current.m_session = session;
    }

    public static LaunchLoginSession getSession() {
        return s_current.m_session;
    }

    /**
     * The jts dir, ending with a file separator: the one given at launch, else the folder the
     * program started from.
     */
    public static String getBaseDir() {
        String dir = s_current.m_baseDir;
        if (dir == null) {
            dir = System.getProperty("user.dir");
        }
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    public static void setBaseDir(String dir) {
        s_current.m_baseDir = dir;
    }

    /**
     * The installer that installed the program, null when it runs without one.
     */
    public InstallerType getInstaller() {
        InstallerType type = InstallerType.getInstance();
        return type != null && type.isInstall4jType() ? type : null;
    }
}
