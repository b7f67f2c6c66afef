package feature.activitymonitor.ui;

/**
 * A panel of the activity monitor whose content can be loaded again on the user's request.
 */
public interface ReloadableContent {

    /** Loads the content of the panel again. */
    void reload();

    static void refresh(ReloadableContent panel) {
        panel.reload();
    }
}
