package obtator.trader.common.url;

/**
 * The help page of the welcome window.
 */
public final class HelpLink {
    public static final UrlRef INSTANCE = new UrlRef("welcome_help", "Help",
            "https://www.portal.example/help");

    private HelpLink() {
    }
}
