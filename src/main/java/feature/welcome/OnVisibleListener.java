package feature.welcome;

/**
 * Told once the application's main window has become visible.
 */
public interface OnVisibleListener {
    void onVisible();
}
