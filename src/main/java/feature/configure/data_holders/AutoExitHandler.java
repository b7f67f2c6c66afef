package feature.configure.data_holders;

/**
 * Told when the session ends because the application exits by itself at the set time.
 */
public interface AutoExitHandler {
    void onSessionExit();
}
