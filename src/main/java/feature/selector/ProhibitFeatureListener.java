/*
 * Click handler that, unless the layout is locked or prohibiting is disallowed, asks the enclosing
 * SelectorState to prohibit the owner's feature within the nearest enclosing JPanel, then
 * schedules a refresh. Hovering shows a hand cursor on the label, and leaving restores the default
 * cursor.
 */
package feature.selector;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.page.PageMode;

import jutils.ErrorLog;

import obtator.jutils.thread.Scheduler;

class ProhibitFeatureListener extends MouseAdapter {

    final ProhibitOwner owner;

        ProhibitFeatureListener(ProhibitOwner owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        // A locked layout is checked first, so the user sees the lock message and nothing else
        // happens.
        if (ProhibitOwner.isLayoutLocked()) {
            PageMode.showLockedMessage();
            return;
        }

        if (!ProhibitOwner.isProhibitAllowed()) {
            ErrorLog.warning("IBIS feature could not be prohibited");
            return;
        }

        // Both ancestors are looked up from the owner component; if either is missing the prohibit
        // step is skipped, but the refresh is still scheduled.
        SelectorState state = (SelectorState) SwingUtilities.getAncestorOfClass(SelectorState.class, owner);
        JPanel panel = (JPanel) SwingUtilities.getAncestorOfClass(JPanel.class,owner);
        if (state != null && panel != null) {
            state.prohibit(ProhibitOwner.getFeature(owner), panel);
        }

        // The refresh runs later through Scheduler with a delay argument of 10.
        Scheduler.schedule(10, new RefreshTask(this));
    }

    /**
     * The event source must be a JLabel, otherwise the cast throws.
     */
    @Override
    public void mouseEntered(MouseEvent evt) {
        ((JLabel) evt.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public void mouseExited(MouseEvent evt) {
        ((JLabel) evt.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
