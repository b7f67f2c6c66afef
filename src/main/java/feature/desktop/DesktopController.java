package feature.desktop;

/**
 * The names under which desktop windows are saved in a workspace: the desktop window itself,
 * container windows, and the dialogs that a tab dragged off its desktop opens in.
 */
public class DesktopController {
    public static final String DESKTOP_WINDOW = "Desktop Window";
    public static final String CONTAINER_NAME = "Container Window";
    public static final String WINDOW_TYPE = "Desktop Dialog";
}
