package feature.welcome;

/**
 * Told when the welcome screen's content is ready.
 */
public interface WelcomeListener {
    void onReady();
}
