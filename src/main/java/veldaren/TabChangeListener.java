/*
 * On each tab change this revalidates the tab pane, refreshes the overlay and layout and records
 * the selected index. When a tab is selected and an activation handler is set, it schedules a
 * TabActivationTask with a delay of 250, replacing any still pending.
 */
package veldaren;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import obtator.jutils.thread.Scheduler;

/**
 * Listens to changes of the tab pane.
 */
public class TabChangeListener implements ChangeListener {

    final private TabbedPanel tabs;
    private int lastIndex;
    private Scheduler pendingTimer;

    protected TabChangeListener(TabbedPanel tabs) {
        this.tabs = tabs;
        lastIndex = -1;
    }

    public void stateChanged(ChangeEvent e) {
        JTabbedPane tabPane = (JTabbedPane) e.getSource();
        tabPane.revalidate();
        TabOverlay.refresh(tabs.tabContainer);
        tabs.updateLayout();

        lastIndex = tabPane.getSelectedIndex();
        // An index of -1 means no tab is selected; only the layout refresh happens then.
        if (lastIndex == -1) {
            return;
        }
        if (TabbedPanel.getActivationHandler(tabs) == null) {
            return;
        }
        // a pending notification is cancelled before a new one is scheduled
        if (pendingTimer != null) {
            pendingTimer.cancel();
            pendingTimer = null;
        }
        // Rapid successive changes thus leave only the task for the latest change scheduled.
        pendingTimer = Scheduler.schedule(250, new TabActivationTask(this, tabPane));
    }

	
}
