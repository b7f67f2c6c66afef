/*
 * Handles the partition produced by saving a template from the order sidecar. On success it links
 * template and partition both ways, moves the order's rules and orders onto that partition and
 * transmits the partial order. On failure it shows the template error text with the cause's
 * message.
 */
package feature.pb.ui.sidecar;

import feature.partitions.Partition;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.RuleFormatter;
import feature.pb.data.order.OrderItem;
import feature.pb.data.order.SymbolOrderBase;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import jutils.ErrorLog;
import jutils.async.AsyncResultHandler;

import trader.alert.data.AlertDataException;
import trader.common.tag.TimeTagLabels;

class SaveTemplateTask extends AsyncResultHandler<Partition> {
	SaveTemplateTask(BacktestingOrderSidecar b, BacktestingToolTemplate t,
			SymbolOrderBase so) {
		super();
		controller = b;
		template = t;
		order = so;
	}

	final BacktestingToolTemplate template;
	final SymbolOrderBase order;
	final BacktestingOrderSidecar controller;

	@Override
	protected void onSuccess(Partition model) {
		try {
			// A new template leaves the library's new-template list once it has a saved partition.
			if (template.isNew()) {
				BacktestingOrderSidecar.getToolContext().getTemplateLibrary().getNewTemplates().remove(template);
			}
			template.setPartition(model);
			model.setToolTemplate(template);
			// A rule formatting error is only logged, so the order updates below still run.
			try {
				order.getPanel().setRuleContent(new StrategyRuleContent(RuleFormatter.format(model)));
			} catch (final AlertDataException e) {
				ErrorLog.error("Unexpected error when updating with model", e);
			}
			// Primary and secondary orders both get the partition id before the partial order is
			// transmitted.
			for (final OrderItem oi : order.getResult().getOrderSet().getPrimaryOrders())
				oi.getOrder().setPartitionId(model.getId());
			for (final OrderItem oi : order.getResult().getOrderSet().getSecondaryOrders())
				oi.getOrder().setPartitionId(model.getId());
			order.setActivePartition(model);
			controller.transmitPartialOrder();
		} catch (final Throwable e) {
			// checked exceptions are passed on undeclared
			throw sneakyThrow(e);
		}
	}

	@Override
	protected void onFailure(Throwable t) {
		ErrorLog.showMessage(controller, TimeTagLabels.TEMPLATE_ERROR.getText()
				+ ": " + t.getMessage(), 2, true);

	}

	/**
	 * Rethrows any throwable without wrapping it; the call never returns, and the return type only
	 * lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
