/*
 * Builds a menu of close-position items, one per entry in the percentage list, each created as a
 * ClosePercentItem for this menu. Closing goes through the static close entry point, which
 * resolves the window the event came from, tags the order source by window kind and asks the
 * position service to close that percentage. The whole menu is enabled or disabled on every
 * selection change, while refreshEnabled updates single items from their own filters.
 */
package jclient.action.ui2menu;

import jalrotor.AccountWindow;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JMenuItem;

import jclient.AppContext;

import pelbetec.ClosePositionAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionListener;

import veldaren.SelectionMenu;

import jutils.ListUtils;

import trader.common.tag.TimeTagLabels;
import trader.order.OrderSource;

public class ClosePositionMenu extends SelectionMenu implements SelectionListener {
    /**
     * Items are added in this list's order, so 100 is at the top and 0 at the bottom; 0 yields an
     * item with a percent of zero.
     */
    public static final List<Integer> percentages = ListUtils.asList(new Integer[]{100, 75, 50, 25, 0});
    private static AppContext appContext() {
        return AppContext.getInstance();
    }
    private static JMenuItem createItem(ClosePositionMenu menu, int percent) {
        return new ClosePercentItem(menu, percent).toMenuItem();
    }
    private static void closePosition(ActionEvent evt, int percent) {
        final Window windowOfEvent = ClosePositionAction.findWindowForEvent(evt);
        // A null window also falls to OTHER_WINDOW, since instanceof is false for null.
        final OrderSource orderSource = windowOfEvent instanceof AccountWindow?OrderSource.ACCOUNT_WINDOW:OrderSource.OTHER_WINDOW;
        appContext().positionService().closePositions(windowOfEvent, orderSource, percent);
    }
    /** Closes the given percentage of the selected positions; the items of this menu call it. */
    static void close(ActionEvent evt, int percent) {
        closePosition(evt, percent);
    }

    @Override
    public void onSelectionChanged(Selection items) {
        // Only ClosePositionAction.isCloseAllowed decides; the selection passed in is not read.
        setEnabled(ClosePositionAction.isCloseAllowed());
    }
    public void refreshEnabled() {
        // Walks items from last to first; only items whose action is a SelectionFilter change, and
        // each is asked with a null argument rather than a selection.
        for(int i = getMenuComponentCount() - 1; i >= 0; i--) {
            JMenuItem menuItem = getItem(i);
            if (menuItem.getAction() instanceof SelectionFilter) {
                menuItem.setEnabled(((SelectionFilter)menuItem.getAction()).accepts(null));
            }
        }
    }
    private void buildItems() {
        for(Integer percent : percentages) {
            add(createItem(this, percent.intValue()));
        }
        // finishMenu runs once, after every percentage item has been added.
        finishMenu();
    }
    public ClosePositionMenu() { super(TimeTagLabels.CLOSE_POSITION); buildItems(); }
}
