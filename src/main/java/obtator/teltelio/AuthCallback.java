package obtator.teltelio;

/**
 * The party that waits for a user's decision during a login: told when the exit prompt shows and
 * when the user switches from read-only to trading.
 */
public interface AuthCallback {
    void onExitDialogShown();

    void onReadWriteSwitch();
}
