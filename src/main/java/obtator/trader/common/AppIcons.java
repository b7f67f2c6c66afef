package obtator.trader.common;

/**
 * Small pictures of the login window's messages and switches.
 */
public final class AppIcons {
    public static final Icons.Entry INFO = Icons.INFO;
    public static final Icons.Entry TOGGLE_ON = new Icons.Entry("toggle_on.png", 32, 16);
    public static final Icons.Entry TOGGLE_OFF = new Icons.Entry("toggle_off.png", 32, 16);

    private AppIcons() {
    }
}
