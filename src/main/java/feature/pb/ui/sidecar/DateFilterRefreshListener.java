/*
 * Forwards each template filter change to the updater, which re-runs its start-date check on the
 * selector items; the change details are not read.
 */
package feature.pb.ui.sidecar;

import scanner.sidecar.vehicle.FilterListener;
import scanner.sidecar.vehicle.TemplateChange;

class DateFilterRefreshListener implements FilterListener {
  final FilterSidecarUpdater updater;

  DateFilterRefreshListener(FilterSidecarUpdater updater) {
    this.updater = updater;
  }

  @Override
  public void notifyItem(TemplateChange change) {
    FilterSidecarUpdater.refreshDateFilter(updater);
  }
}
