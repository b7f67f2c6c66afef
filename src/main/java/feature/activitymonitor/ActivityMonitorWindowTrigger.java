/*
 * Forwards the trigger framework's window refresh requests to the static
 * ActivityMonitorModel.refresh, passing along the model given at construction.
 */
package feature.activitymonitor;

import java.awt.Window;

import talrenex.trigger.WindowTrigger;

class ActivityMonitorWindowTrigger extends WindowTrigger {
    final ActivityMonitorModel model;

    ActivityMonitorWindowTrigger( ActivityMonitorModel model ) {
        this.model = model;
    }

    @Override
    public void refreshWindow( Window window ) {
        ActivityMonitorModel.refresh( this.model, window );
    }
}
