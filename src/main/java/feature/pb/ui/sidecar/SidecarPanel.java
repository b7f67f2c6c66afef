package feature.pb.ui.sidecar;

import java.awt.GridLayout;

import javax.swing.JPanel;

import feature.backtesting.data.PortfolioModel;
import feature.backtesting.data.PositionRow;
import feature.backtesting.data.RebalanceData;

import trader.common.tag.TextTags;

/**
 * The positions that a rebalance of the model trades: a row for each, with its symbol, the
 * quantity held and the quantity that the rebalance aims at. Until the model is ready it says
 * that it is loading.
 */
class SidecarPanel extends JPanel {
   private static final long serialVersionUID = 1L;

   SidecarPanel(PortfolioModel model) {
      super(new GridLayout(0, 3, BacktestingOrderSidecar.SPACING_SMALL, BacktestingOrderSidecar.ROW_GAP));
      setOpaque(false);
      updateContent(model, false);
   }

   void showPreview(PortfolioModel model, boolean ready) {
      updateContent(model, ready);
   }

   /** Says that the positions could not be loaded, and why. */
   void showError(Throwable error) {
      removeAll();
      add(BacktestingOrderSidecar.createLabel(error.getMessage()));
      revalidate();
      repaint();
   }

   /** Shows the positions of the model's rebalance data, or that they are loading. */
   void updateContent(PortfolioModel model, boolean ready) {
      removeAll();
      RebalanceData rules = model.getRules();
      if (!ready || rules == null) {
         add(BacktestingOrderSidecar.createLabel(TextTags.LOADING.text()));
      } else {
         for (PositionRow row : rules.filterPositions(RebalanceData.FILTER_ALL)) {
            add(BacktestingOrderSidecar.createLabel(row.getContract().getSymbol()));
            add(BacktestingOrderSidecar.createLabel(Integer.toString(row.getQuantity())));
            add(BacktestingOrderSidecar.createLabel(Long.toString(Math.round(row.getTargetQuantity()))));
         }
      }
      revalidate();
      repaint();
   }
}
