/*
 * Matches chart windows holding a subchart, other than the given one, that shares the given share
 * group.
 */
package cybezo.settings;

import com.ib.chart.ChartWindow;
import com.ib.chart.gui.Subchart;

import belvalio.chart.share.ShareGroup;

import jutils.ErrorLog;

final class SharedSettingsSubchartFilter extends ChartWindowFilter {
    final Subchart subchart;
    final ShareGroup shared;

    SharedSettingsSubchartFilter(Subchart chart, ShareGroup shareGroup) {
        super(null);
        this.subchart = chart;
        this.shared = shareGroup;
    }

    @Override
    public boolean matches(ChartWindow chartWindow) {
        int flowGuard = ChartWindowConfig.flowGuard;
        // With flowGuard at zero a match needs a subchart that is not the given one, not disposed,
        // has settings, and whose share group ErrorLog.equal finds equal; with flowGuard non-zero
        // only the first subchart's group is compared, without those checks. No subcharts gives
        // false.
        for (Subchart candidate : chartWindow.subcharts()) {
            if (flowGuard != 0) {
                return ErrorLog.equal((Object) candidate.getSettings().getShareGroup(), (Object) this.shared);
            }
            if (candidate != this.subchart && !candidate.isDisposed() && candidate.getSettings() != null
                    && ErrorLog.equal((Object) candidate.getSettings().getShareGroup(), (Object) this.shared)) {
                return true;
            }
        }
        return false;
    }
}
