package pelbetec;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ApplicationMode;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;
import trader.order.OrderSource;

/**
 * Closes the positions selected in a window.
 */
public class ClosePositionAction extends HotkeyAction {

    public ClosePositionAction() {
        super(TimeTagLabels.CLOSE_POSITION, ApplicationMode.TRADING);
    }

    /**
     * @return true while trading is allowed, so positions can be closed
     */
    public static boolean isCloseAllowed() {
        return HotkeyPopupMenu.isTradingAllowed();
    }

    /**
     * @return the window the event came from; for an item of a popup menu, the window of the
     *         component the popup was opened on
     */
    public static Window findWindowForEvent(ActionEvent event) {
        Object source = event == null ? null : event.getSource();
        Component component = source instanceof Component ? (Component) source : null;
        while (component != null && !(component instanceof Window)) {
            component = component instanceof JPopupMenu ? ((JPopupMenu) component).getInvoker() : component.getParent();
        }
        return (Window) component;
    }

    /**
     * Logs a step of closing positions.
     *
     * @param where the step, as "dialog.onOk()"
     */
    public static void logAction(String message, String where) {
        ErrorLog.log("ClosePosition " + where + ": " + message);
    }

    @Override
    public void perform(AppContext app, Component component) {
        if (isCloseAllowed()) {
            app.positionService().closePositions(SwingUtilities.getWindowAncestor(component), OrderSource.OTHER_WINDOW, 100);
        }
    }
}
