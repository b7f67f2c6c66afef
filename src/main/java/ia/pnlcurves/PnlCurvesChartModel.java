package ia.pnlcurves;

import java.awt.GridLayout;

import javax.swing.JPanel;

import jfix.OptionRight;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The charts of a PnL curves tab: the curves of the call position beside those of the put.
 */
public class PnlCurvesChartModel extends JPanel implements DerivativeManagerHolder {
   private final PnlCurvesView callView;
   private final PnlCurvesView putView;

   public PnlCurvesChartModel(PnlCurvesModel model) {
      super(new GridLayout(1, 2));
      callView = new PnlCurvesView(model, OptionRight.CALL, OptionRight.CALL.toString());
      putView = new PnlCurvesView(model, OptionRight.PUT, OptionRight.PUT.toString());
      add(callView.getComponent());
      add(putView.getComponent());
   }

   public void setChartFont(java.awt.Font font) {
      setFont(font);
      callView.getComponent().setFont(font);
      putView.getComponent().setFont(font);
   }

   @Override
   public void destroy() {
      callView.destroy();
      putView.destroy();
   }
}
