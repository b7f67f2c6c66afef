/*
 * Borrows the enclosing LineupWindow's mouse handler for the lineup panel, so mouse input on the
 * panel reaches the window's drag or title-bar handling. It picks the decoration's drag listener
 * for a detached window and the tab pane title bar's handler otherwise. It stores the handler in
 * the panel and adds it for both clicks and motion. When no handler is available yet, it schedules
 * itself again with a delay of 100.
 */
package feature.lineup;

import java.awt.Component;
import java.awt.Window;

import veldaren.plaf.TabPaneUi;

import jutils.ErrorLog;

import obtator.jutils.thread.Scheduler;

class MouseListenerAttacher
            implements Runnable {
        final LineupPanel panel;

        MouseListenerAttacher(LineupPanel panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            int i = LineupTheme.state;
            Window window = ErrorLog.windowForComponent((Component) this.panel);
            if (i == 0) {
                // When the panel is not inside a LineupWindow, the run ends without rescheduling.
                if (!(window instanceof LineupWindow)) {
                    return;
                }
            }
            LineupWindow lineupWindow = (LineupWindow) window;
            attach: {
                if (i == 0) {
                    // A detached window exposes its drag listener through its decoration. A docked
                    // window supplies a handler only when it has a tab pane UI.
                    if (lineupWindow.isDetached()) {
                        LineupPanel.setWindowMouseListener(this.panel, lineupWindow.getDecoration().getDragListener());
                        break attach;
                    }
                }
                TabPaneUi tabPaneUi = lineupWindow.getTabPaneUi();
                if (tabPaneUi != null) {
                    LineupPanel.setWindowMouseListener(this.panel, tabPaneUi.getTitleBar().getMouseHandler());
                }
                if (i != 0) {
                    LineupPanel.setWindowMouseListener(this.panel, lineupWindow.getDecoration().getDragListener());
                }
            }
            if (i == 0) {
                // Retry later until the window provides a listener
                if (LineupPanel.windowMouseListenerOf(this.panel) == null) {
                    Scheduler.schedule(100, LineupPanel.attachTaskOf(this.panel));
                    if (i == 0) {
                        return;
                    }
                }
                this.panel.addMouseListener(LineupPanel.windowMouseListenerOf(this.panel));
            }
            this.panel.addMouseMotionListener(LineupPanel.windowMouseListenerOf(this.panel));
        }
    }
