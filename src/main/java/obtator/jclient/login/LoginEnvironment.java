package obtator.jclient.login;

import java.io.File;
import java.io.FileFilter;

import obtator.belvalio.JtsSettings;

/**
 * Where the program keeps settings and how it loads its code.
 */
public final class LoginEnvironment {
    /**
     * The folders that can hold the users' settings: the jts dir first, then the user's home.
     */
    public static final SettingsLocations SETTINGS_LOCATIONS = new SettingsLocations();

    private LoginEnvironment() {
    }

    /**
     * True when the program was told to keep its settings on this machine only
     * (-DlocalSettings=true).
     */
    public static boolean isLocalSettingsMode() {
        return Boolean.getBoolean("localSettings");
    }

    /**
     * True unless the program was told to load downloaded code with the system class loader
     * (-DtwsClassLoader=false).
     */
    public static boolean useTwsClassLoader() {
        return !"false".equalsIgnoreCase(System.getProperty("twsClassLoader"));
    }

    /**
     * The candidate settings folders, in order of preference.
     */
    public static final class SettingsLocations {
        private SettingsLocations() {
        }

        /**
         * The folders that the filter accepts; all of them for a null filter.
         */
        public File[] list(FileFilter filter) {
            File[] all = { new File(JtsSettings.getBaseDir()), new File(System.getProperty("user.home"), "Jts") };
            if (filter == null) {
                return all;
            }
            java.util.List<File> accepted = new java.util.ArrayList<File>();
            for (File dir : all) {
                if (filter.accept(dir)) {
                    accepted.add(dir);
                }
            }
            return accepted.toArray(new File[accepted.size()]);
        }
    }
}
