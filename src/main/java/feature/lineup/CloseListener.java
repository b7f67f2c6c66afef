/*
 * Closes the window that holds the lineup panel's close button by destroying it as a Hibernatable.
 * When that window is of another type, it logs a warning naming the window instead.
 */
package feature.lineup;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.ErrorLog;

import trader.common.factory.Hibernatable;

class CloseListener
            implements ActionListener {
        final LineupPanel panel;

        CloseListener(LineupPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            int i = LineupTheme.state;
            Window window = ErrorLog.windowForComponent(LineupPanel.closeButtonOf(this.panel));
            closing: {
                if (i == 0) {
                    // A parent that is not Hibernatable, including a null parent, skips the
                    // destroy and reaches the warning. destroyWindow(false) passes false for
                    // quitting, so a plain close does not keep settings.
                    if (!(window instanceof Hibernatable)) {
                        break closing;
                    }
                }
                ((Hibernatable) window).destroyWindow(false);
                if (i == 0) {
                    return;
                }
            }
            ErrorLog.warn("Unexpected parent class:" + window);
        }
    }
