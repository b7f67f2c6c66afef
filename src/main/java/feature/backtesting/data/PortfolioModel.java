package feature.backtesting.data;

import feature.partitions.Partition;
import feature.pb.data.order.InvestmentOrderStrategy;
import feature.portfoliobuilder.ui.BacktestingToolPanel;
import feature.pb.ui.sidecar.OrdersSnapshot;

import jalrotor.models.Callback;

import tordenex.SizeRoundPolicy;

import jutils.async.ResultListener;

import trader.order.OrderRequest;

/**
 * Contract for a portfolio tile: size bounds, partition, settings and view, plus order submission,
 * model fetch and confirmation, each reporting its result through a callback.
 */
public interface PortfolioModel {

	CompositionWeights getSettings();

	/**
	 * The settings that the model builds its orders from, as {@link #getSettings}.
	 */
	default CompositionWeights getModel() {
		return getSettings();
	}

	/**
	 * The template that the model's strategy follows.
	 */
	default BacktestingToolTemplate getTemplate() {
		return getSettings().getTemplate();
	}

	/**
	 * The title of the model: its partition's name.
	 */
	default String getTitle() {
		return getPartition().getDisplayName();
	}

	BacktestingToolPanel getView();

	RebalanceData getRules();
	OrderBuildResult getResult();

	/**
	 * The preview of the latest result: the orders and what they were built from.
	 */
	PreviewState getState();

	public String getAccountLabel();

	Double getNetLiquidation();

	Double getCashBalance();

	/**
	 * The funds that an investment may use: the cash balance.
	 */
	default Double getAvailableFunds() {
		return getCashBalance();
	}

	/**
	 * The currency of the account that the orders are for.
	 */
	default String getCurrency() {
		return getSettings().getAccount().getCurrency();
	}

	Partition getPartition();

	void submitOrder(OrderRequest account, InvestmentOrderStrategy strategy,
			final double amount, SizeRoundPolicy roundPolicy,
			ResultListener<OrderBuildResult> callback);

	void fetchModel(OrderRequest key,
			ResultListener<RebalanceData> callback);

	void refresh();

	void requestConfirm(OrdersSnapshot orders,
			Callback<Boolean> callback);

	boolean isReady();
}
