package feature.activitymonitor.ui;

/**
 * A panel of the activity monitor whose content can be loaded again on the user's request.
 */
public interface DesktopController {

    /** Loads the content of the panel again. */
    void reload();

    static void refresh(DesktopController panel) {
        panel.reload();
    }
}
