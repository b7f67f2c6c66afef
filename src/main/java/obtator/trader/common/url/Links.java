package obtator.trader.common.url;

/**
 * The web pages that the login window's advertisements link to.
 */
public final class Links {
    public static final UrlRef AD_PAGE = new UrlRef("second_factor_ad", "Secure login",
            "https://www.portal.example/secure-login");

    private Links() {
    }
}
