/*
 * Stores a newly computed selected index in the daily lineup configuration held by a
 * LineupUpdater. When the index differs from the stored one, it first rebuilds the window of the
 * updater's target.
 */
package feature.lineup;

import java.awt.Component;
import java.awt.Window;

import jutils.ErrorLog;

/*
 * Task for saving configuration data.
 */
class ConfigUpdater implements Runnable {
    final LineupUpdater updater;

    ConfigUpdater(LineupUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        int i = LineupTheme.state;
        // A busy updater makes the task return without computing or storing anything.
        int index = LineupUpdater.isBusy(this.updater) ? 1 : 0;
        if (i == 0) {
            if (index != 0) {
                return;
            }
            index = this.updater.computeIndex(LineupUpdater.currentOf(this.updater),
                    this.updater.getTarget().getSource());
        }
        int k = index;
        Window window = ErrorLog.windowForComponent((Component) this.updater.getTarget());
        if (i == 0) {
            DailyLineupConfig config;
            if (window != null) {
                config = LineupUpdater.configOf(this.updater);
                if (i == 0) {
                    // Comparing before storing means the rebuild runs only when the index actually
                    // changes. The window found for the target is cast to LineupWindow without a
                    // check.
                    if (config.getSelectedIndex() != k) {
                        LineupPane.rebuild((LineupWindow) window, true, false);
                    }
                    config = LineupUpdater.configOf(this.updater);
                }
            } else {
                config = LineupUpdater.configOf(this.updater);
            }
            // The index is stored whether or not a window was found for the target.
            config.setSelectedIndex(k);
        }
    }
}
