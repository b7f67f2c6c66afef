package ia.pnlcurves;

import java.awt.GridLayout;

import javax.swing.JPanel;

import jfix.OptionRight;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The charts of a PnL curves tab: the curves of the call position beside those of the put and
 * those of the underlying.
 */
public class PnlCurvesChartModel extends JPanel implements DerivativeManagerHolder {
   private final PnlCurvesView callView;
   private final PnlCurvesView putView;
   private final PnlCurvesView underlyingView;

   public PnlCurvesChartModel(PnlCurvesModel model) {
      super(new GridLayout(1, 3));
      callView = new PnlCurvesView(model, OptionRight.CALL, OptionRight.CALL.toString());
      putView = new PnlCurvesView(model, OptionRight.PUT, OptionRight.PUT.toString());
      underlyingView = new PnlCurvesView(model, OptionRight.NONE, "UNDERLYING");
      add(callView.getComponent());
      add(putView.getComponent());
      add(underlyingView.getComponent());
      // the three charts take the width of two
      java.awt.Dimension chart = callView.getComponent().getPreferredSize();
      setPreferredSize(new java.awt.Dimension(chart.width * 2, chart.height));
   }

   public void setChartFont(java.awt.Font font) {
      setFont(font);
      callView.getComponent().setFont(font);
      putView.getComponent().setFont(font);
      underlyingView.getComponent().setFont(font);
   }

   @Override
   public void destroy() {
      callView.destroy();
      putView.destroy();
      underlyingView.destroy();
   }
}
