/*
 * Filters the tab's model events and passes only PnlCurvesEvent instances to the tab's dispatcher;
 * events of other types are dropped.
 */
package ia.pnlcurves;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class PnlCurvesEventListener implements WintabCallback {

  final PnlCurvesTab panel;

  PnlCurvesEventListener(PnlCurvesTab panel) {
    this.panel = panel;
  }

  @Override
  public void onEvent(ModelEvent event) {
    if (event instanceof PnlCurvesEvent) {
      PnlCurvesTab.dispatchEvent(panel, (PnlCurvesEvent)event);
    }
  }

}
