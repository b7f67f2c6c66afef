package obtator.trader.common;

/**
 * Starts what a menu item or link points to: a web address in the browser.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void launch(String target) {
        LinkOpener.open(target);
    }
}
