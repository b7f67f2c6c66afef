/*
 * Tagged action that moves the order sidecar on to its summary section. For the portfolio builder
 * invest sidecar it first checks the preview's total order amount against the available funds; if
 * they fall short, it shows a warning with both amounts formatted in the sidecar's currency and
 * does not expand the summary.
 */
package feature.pb.ui.sidecar;

import feature.market.AmountFormatter;

import java.awt.event.ActionEvent;

import belvalio.SizeDisplayType;

import veldaren.DialogUtils;
import veldaren.sidecar.SidecarType;

import jutils.ErrorLog;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderSummary;

class InvestAction extends TaggedActionHandler {

	InvestAction(BacktestingOrderSidecar b, ActionTag bullishTag,
			SidecarType portfolioBuilderInvest) {
		super(bullishTag);
		controller = b;
		type = portfolioBuilderInvest;
	}

	final SidecarType type;
	final BacktestingOrderSidecar controller;

	@Override
	public void onAction(ActionEvent e) {
		if (type==SidecarType.PORTFOLIO_BUILDER_INVEST)
		{
			final OrderSummary oc = BacktestingOrderSidecar.getPreviewPanel(controller).getOrderSummary();
			final double expectedInvestment = oc.getTotalAmount();
			// Only a strictly greater total blocks: an order total of 1000 against funds of
			// exactly 1000 still proceeds.
			if (expectedInvestment > BacktestingOrderSidecar.getSidecarDataOf(controller).getAvailableFunds())
			{
				final String cr = AmountFormatter.format(SizeDisplayType.NORMAL,
						BacktestingOrderSidecar.getSidecarDataOf(controller).getAvailableFunds().doubleValue(),
						BacktestingOrderSidecar.getSidecarDataOf(controller).getCurrency());
				final String investAmount = AmountFormatter.format(SizeDisplayType.NORMAL,
						expectedInvestment, BacktestingOrderSidecar.getSidecarDataOf(controller).getCurrency());
				DialogUtils.showWarning(ErrorLog.windowOf(controller),
						TimeTagLabels.INSUFFICIENT_FUNDS.format(new String[]{investAmount, cr}));
				return;
			}
		}
		// Reached when the sidecar is not the invest type or the funds cover the total; expands
		// the summary zippy within its group.
		BacktestingOrderSidecar.getZippyGroup(controller).expand(BacktestingOrderSidecar.getSummaryZippy(controller));
	}
}
