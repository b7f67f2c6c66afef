/*
 * Sidecar panel for selling a model's whole position. It hides the quantity label, puts 100 in the
 * quantity field and shows a sell-all message that names the model's template. Its order is the
 * base order negated when the position's quantity is a valid number; otherwise it is a sell of 100
 * percent of the instrument.
 */
package feature.pb.ui.sidecar;

import javax.swing.JComponent;

import trader.order.Unit;

public class SellSidecarPanel
        extends BaseSidecarPanel {
    public SellSidecarPanel(feature.backtesting.data.PortfolioModel portfolioModel, BacktestingOrderSidecar backtestingOrderSidecar) {
        super(portfolioModel, backtestingOrderSidecar, -1);
    }

    @Override
    public trader.order.OrderAmount getOrder() {
        trader.order.OrderAmount order = null;
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        if (suppressed) {
            order = super.getOrder().negate();
        } else {
            // When the quantity is not a valid number, a percent order is built instead: -100
            // PERCENT of the position's instrument.
            if (jutils.ErrorLog.isValidNumber(this.position.getQuantity().doubleValue())) {
                order = super.getOrder().negate();
            } else {
                order = new trader.order.OrderAmount(-100.0, Unit.PERCENT, this.position.getInstrument());
            }
        }
        return order;
    }

    @Override
    trader.common.tag.ActionTag getTagType() {
        return trader.common.tag.TimeTagLabels.SELL_PANEL_TITLE;
    }

    @Override
    protected JComponent createContent() {
        this.getQuantityLabel().setVisible(false);
        // The value 100 matches the sell-all message shown in place of the usual content.
        this.getQuantityEditor().getTextField().setTextValue("100");
        String title = this.getContext().getModel().getTemplate().getName();
        MessageLabel bodyLabel = new MessageLabel(trader.common.tag.TimeTagLabels.SELL_ALL_MESSAGE.format(new String[]{title}), this.getOrderSidecar().getLabelFont());
        return bodyLabel;
    }
}
