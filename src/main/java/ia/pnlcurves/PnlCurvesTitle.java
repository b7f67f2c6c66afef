/*
 * Title provider for the PnL curves chart. The title and the description are both the
 * TimeTagLabels CHART_TITLE label, read again on each call.
 */
package ia.pnlcurves;

import feature.volatilitylab.ui.ModelTab;
import feature.volatilitylab.ui.TitleProvider;

import trader.common.tag.TimeTagLabels;

class PnlCurvesTitle extends TitleProvider {

   final PnlCurvesTitleOwner owner;

   PnlCurvesTitle(PnlCurvesTitleOwner chartTab, ModelTab tabWithModel) {

      super(tabWithModel);
      this.owner = chartTab;
   }

   @Override
   protected String getTitle() {

      return TimeTagLabels.CHART_TITLE.getLabel();
   }

   @Override
   protected String getDescription() {

      return getTitle();
   }
}
