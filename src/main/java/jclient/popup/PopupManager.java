package jclient.popup;

/**
 * The shared popup menus that actions show for a selection.
 */
public final class PopupManager {

    /** The menu of a roll action. */
    public static final RollPopup rollPopup = new RollPopup();

    private PopupManager() {
    }
}
