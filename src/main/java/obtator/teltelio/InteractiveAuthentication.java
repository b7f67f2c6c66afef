package obtator.teltelio;

import java.math.BigInteger;

import javax.swing.SwingUtilities;

/**
 * Runs an authentication that needs the user, such as the second factor: it keeps the state of
 * the query, shows the progress in its view and reports the end to the session. The key of the
 * last successful authentication is the session token that later data-farm logins use.
 */
public class InteractiveAuthentication {
    private static volatile BigInteger s_sessionToken;
    private static volatile boolean s_domestic;

    /**
     * What the user sees of the authentication.
     */
    public interface View {
        void reset();

        void close();

        void showCompleted();

        void showError(int code);

        void showMessage(int code, String message);
    }

    private final AuthQueryMessage m_state;
    private final View m_view;
    private final AuthSession m_completion;
    private final AuthEventListener m_listener = new AuthResultListener(this);
    private BigInteger m_primaryKey;
    private BigInteger m_secondaryKey;

    public InteractiveAuthentication(AuthQueryMessage state, View view, AuthSession completion) {
        m_state = state;
        m_view = view;
        m_completion = completion;
    }

    /**
     * Whether the login goes over the domestic route, where the whole password is checked.
     */
    public static boolean isDomestic() {
        return s_domestic;
    }

    public static BigInteger getSessionToken() {
        return s_sessionToken;
    }

    public AuthEventListener getListener() {
        return m_listener;
    }

    void setPrimaryKey(BigInteger key) {
        m_primaryKey = key;
        if (key != null) {
            s_sessionToken = key;
        }
    }

    void setSecondaryKey(BigInteger key) {
        m_secondaryKey = key;
    }

    /**
     * Starts the stage on the Swing thread.
     */
    public void start(int stage, int flags, TokenInfo terms, BigInteger token, AuthStartCallback callback) {
        SwingUtilities.invokeLater(new AuthStartTask(this, stage, flags, terms, token, callback));
    }

    /**
     * Ends an authentication that the user gave up: the login dialogs close, then the exit prompt
     * asks whether to try again.
     */
    public void abort(Runnable retry, AuthStartCallback callback) {
        new DeferredRunnable(this, retry, callback).run();
    }

    // Access points for AuthResultListener and AuthStartTask.

    static void handleMessage(InteractiveAuthentication dialog, int reason, AuthStreamMessage message) {
        try {
            message.handle(reason, dialog.m_state, dialog.m_listener, null, null);
        } catch (Exception e) {
            dialog.m_view.showError(reason);
        }
    }

    static AuthQueryMessage getAuthState(InteractiveAuthentication dialog) {
        return dialog.m_state;
    }

    static View getView(InteractiveAuthentication dialog) {
        return dialog.m_view;
    }

    static AuthSession getCompletionListener(InteractiveAuthentication dialog) {
        return dialog.m_completion;
    }

    static void startAuthentication(InteractiveAuthentication dialog, int stage, int flags, TokenInfo terms,
            BigInteger token, AuthStartCallback callback) {
        AuthQueryMessage state = dialog.m_state;
        state.reset();
        state.setStage(stage);
        state.setActionType(terms == null ? flags : terms.getActionType());
        state.setTimeToLiveMinutes(terms == null ? 0 : terms.getTimeToLiveMinutes());
        state.setClientCount(terms == null ? 0 : terms.getClientCount());
        state.setSessionToken(token);
        state.setDomesticRoute(isDomestic());
        dialog.m_view.reset();
        callback.onAuthStarted(true);
    }
}
