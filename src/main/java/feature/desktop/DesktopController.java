package feature.desktop;

/**
 * The names under which desktop windows are saved in a workspace: the desktop window itself,
 * container windows, and the dialogs that a tab dragged off its desktop opens in. It registers
 * those dialogs with the desktop service.
 */
public class DesktopController implements trader.common.factory.ToolWindow {
    public static final String DESKTOP_WINDOW = "Desktop Window";
    public static final String CONTAINER_NAME = "Container Window";
    public static final String WINDOW_TYPE = "Desktop Dialog";

    private static final DesktopController s_instance = new DesktopController();
    private static DesktopService s_service;

    /**
     * The service that keeps the desktops, created on first use.
     */
    public static synchronized DesktopService getService() {
        if (s_service == null) {
            s_service = new DesktopManager();
        }
        return s_service;
    }

    /**
     * Registers a desktop dialog: the service keeps its entry, which is shown once its window
     * opens.
     */
    public static void register(DetachedTabFrame dialog) {
        dialog.addWindowListener(new WindowOpenListener(s_instance, dialog));
        getService().register(dialog.getEntry());
    }
}
