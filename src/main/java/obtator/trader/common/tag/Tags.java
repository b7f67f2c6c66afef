package obtator.trader.common.tag;

/**
 * Texts of the login, competition and exit dialogs.
 */
public final class Tags {
    public static final Tag COMPETITION_MSG = new Tag("Competing_session_message");
    public static final Tag COMPETITION_TITLE = new Tag("Competing_session");
    public static final Tag CONTINUE_LOGIN_CAPTION = new Tag("Continue_login");
    public static final Tag CONTINUE_RECONNECT_CAPTION = new Tag("Reconnect_this_session");
    public static final Tag READ_ONLY_COMPETITION_MSG = new Tag("Competing_read_only_session_message");
    public static final Tag READ_ONLY_COMPETITION_TITLE = new Tag("Competing_read_only_session");
    public static final Tag READ_ONLY_CONTINUE_CAPTION = new Tag("Continue_read_only");
    public static final Tag SWITCH_RO_TO_RW_CAPTION = new Tag("Switch_to_trading_session");
    public static final Tag JUST_SWITCHED_MSG = new Tag("Switched_to_trading_session_message");
    public static final Tag CANCEL_CAPTION = new Tag("Cancel");
    public static final Tag DETAILS_LINE = new Tag("Competing_session_details");
    public static final Tag EXIT_DIALOG_TITLE = new Tag("Exit_confirmation");
    public static final Tag EXIT_DIALOG_MSG = new Tag("Exit_confirmation_message");
    public static final Tag RETRY_CAPTION = new Tag("Retry");
    public static final Tag READ_ONLY_ACTION_CAPTION = new Tag("Enter_trading_password");
    public static final Tag READ_ONLY_NOTICE = new Tag("Read_only_session_notice");
    public static final Tag LOGIN_PROGRESS_LINK = new Tag("Login_progress_help_link");
    public static final Tag reconnectNotice = new Tag("Reconnect_notice");

    private Tags() {
    }
}
