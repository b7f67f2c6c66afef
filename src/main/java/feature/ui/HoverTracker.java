package feature.ui;

import javax.swing.ToolTipManager;

/**
 * Follows the item under the mouse in lists.
 */
public final class HoverTracker {

    private HoverTracker() {
    }

    /**
     * The mouse moved to another item: the tooltip of the item before is taken away, so that the
     * tooltip of the new one shows.
     */
    public static void onHoverChanged() {
        ToolTipManager manager = ToolTipManager.sharedInstance();
        if (manager.isEnabled()) {
            manager.setEnabled(false);
            manager.setEnabled(true);
        }
    }
}
