/*
 * Turns a set of expiries taken from a surface into the expiries setting of an
 * UnderlyingModelView, builds the chart, and tells the host model. This happens only when the view
 * has no expiries setting yet and its collector is not destroyed; otherwise the set is logged as
 * too late and dropped.
 */
package ia.altatec.model;

import feature.volatilitylab.base.AbstractExpiriesSetting;

import ia.altatec.Log;

import java.util.Set;
import java.util.TreeSet;

class ExpiriesFromSurfaceTask implements Runnable {
    final UnderlyingModelView owner;
    final Set expiries;

    ExpiriesFromSurfaceTask(UnderlyingModelView owner, Set expiries) {
        this.owner = owner;
        this.expiries = expiries;
    }

    @Override
    public void run() {
        int reentry = AltaTecModel.reentryCount;
        if (reentry == 0 && UnderlyingModelView.expiriesSettingOf(this.owner) == null
                && !UnderlyingModelView.getCollector(this.owner).isDestroyed()) {
            // Copying into a TreeSet sorts the labels in natural order and detaches the setting
            // from the caller's set.
            AbstractExpiriesSetting expiriesSetting = UnderlyingModelView.buildExpiriesSettingFromDefaults(new TreeSet(this.expiries));
            Log.d(UnderlyingModelView.hostOf(this.owner), "expiries from surface", expiriesSetting.getAvailableItems());
            // The setting is stored before the chart is created and the host is notified, so both
            // see it.
            UnderlyingModelView.setExpiriesSettingOf(this.owner, expiriesSetting);
            UnderlyingModelView.tryCreateChart(this.owner);
            UnderlyingModelView.hostOf(this.owner).onExpiriesChanged(expiriesSetting);
            return;
        }
        Log.d(UnderlyingModelView.hostOf(this.owner), "expiries from surface, but too late", this.expiries);
    }
}
