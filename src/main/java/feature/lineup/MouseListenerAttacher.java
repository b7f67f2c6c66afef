package feature.lineup;

import java.awt.Component;
import java.awt.Window;

import veldaren.plaf.TabPaneUi;

import jutils.ErrorLog;

import obtator.jutils.thread.Scheduler;

/**
 * Finds the enclosing LineupWindow and adds its handler to the panel. A detached window supplies
 * its decoration's drag listener; otherwise the tab title bar's handler is used.
 */
class MouseListenerAttacher
            implements Runnable {
        final LineupPanel panel;

        MouseListenerAttacher(LineupPanel panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            int i = LineupTheme.state;
            Window localWindow = ErrorLog.windowForComponent((Component) this.panel);
            if (i == 0) {
                // Outside a LineupWindow it stops and schedules no retry.
                if (!(localWindow instanceof LineupWindow)) {
                    return;
                }
            }
            LineupWindow localLineupWindow = (LineupWindow) localWindow;
            attach: {
                if (i == 0) {
                    if (localLineupWindow.isDetached()) {
                        LineupPanel.setWindowMouseListener(this.panel, localLineupWindow.getDecoration().getDragListener());
                        break attach;
                    }
                }
                TabPaneUi localTabPaneUi = localLineupWindow.getTabPaneUi();
                // With no tab pane UI, no listener is stored and the retry below runs.
                if (localTabPaneUi != null) {
                    LineupPanel.setWindowMouseListener(this.panel, localTabPaneUi.getTitleBar().getMouseHandler());
                }
                if (i != 0) {
                    LineupPanel.setWindowMouseListener(this.panel, localLineupWindow.getDecoration().getDragListener());
                }
            }
            if (i == 0) {
                // Retry later until the window provides a listener
                if (LineupPanel.windowMouseListenerOf(this.panel) == null) {
                    // Retries with the panel's shared task, so every attempt runs the same
                    // Runnable.
                    Scheduler.schedule(100, LineupPanel.attachTaskOf(this.panel));
                    if (i == 0) {
                        return;
                    }
                }
                // The same object serves as both the mouse and the motion listener.
                this.panel.addMouseListener(LineupPanel.windowMouseListenerOf(this.panel));
            }
            this.panel.addMouseMotionListener(LineupPanel.windowMouseListenerOf(this.panel));
        }
    }
