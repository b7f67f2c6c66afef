package obtator.jclient.login;

/**
 * Tells how the program was started.
 */
final class LaunchMode {
    private LaunchMode() {
    }

    /**
     * True when Java Web Start launched the program.
     */
    static boolean isWebStart() {
        return System.getProperty("javawebstart.version") != null;
    }
}
