/*
 * Disposes the window behind a root pane container when an action fires, and
 * TraderUiUtils.bindEscapeClose attaches it to the Escape key. When the shared suppressed flag is
 * clear, a container that is not a Window is only logged as a warning.
 */
package obtator.trader.common;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.RootPaneContainer;

import obtator.jutils.Logging;

final class DisposeWindowAction implements ActionListener {
    /**
     * Final, set at construction and read on every action.
     */
    final RootPaneContainer container;

    DisposeWindowAction(RootPaneContainer container) {
        this.container = container;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        boolean suppressedMode = TraderUiUtils.suppressed;
        if (!suppressedMode) {
            if (!(this.container instanceof Window)) {
                Logging.logWarning("unexpected class type [" + this.container + "]");
                return;
            }

            ((Window)this.container).dispose();
            if (!suppressedMode) {
                return;
            }
        }

        ((Window)this.container).dispose();
        Logging.logWarning("unexpected class type [" + this.container + "]");
    }
}
