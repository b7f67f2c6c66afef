package feature.volatilitylab.base;

import javax.swing.SwingUtilities;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class StatusEventRefresher implements WintabCallback {

  final VolatilityLabView owner;

  StatusEventRefresher(VolatilityLabView owner) {
    this.owner = owner;
  }

  /**
   * On an observed status event, schedules a later update if the owner's options ask for it.
   */
  @Override public void onEvent(ModelEvent event) {
    boolean refresh = false;
    // Only observing-status events with auto refresh turned on schedule the follow-up task. It
    // runs later on the Swing event thread, not inside this callback.
    if (event.isObservingStatusEvent()) {
      refresh = owner.getModel().getOptions().isAutoRefresh();
    }
    if (refresh) {
      SwingUtilities.invokeLater(new DisposeRunnable(this));
    }
  }
}
