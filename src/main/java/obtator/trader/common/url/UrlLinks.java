package obtator.trader.common.url;

/**
 * The web pages that the login dialogs link to.
 */
public final class UrlLinks {
    public static final UrlRef LOGIN_LINK = new UrlRef("login_help", "Login help",
            "https://www.portal.example/login-help");
    public static final UrlRef CHANGE_PASSWORD = new UrlRef("change_password", "Change password",
            "https://www.portal.example/change-password");
    public static final UrlRef CONTACT_SUPPORT = new UrlRef("contact_support", "Contact support",
            "https://www.portal.example/support");
    public static final UrlRef PASSCODE_HELP = new UrlRef("passcode_help", "Passcode help",
            "https://www.portal.example/passcode-help");
    public static final UrlRef SMS_HELP = new UrlRef("sms_help", "SMS help",
            "https://www.portal.example/sms-help");

    private UrlLinks() {
    }
}
