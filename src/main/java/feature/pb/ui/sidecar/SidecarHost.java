package feature.pb.ui.sidecar;

import feature.partitions.Partition;
import feature.backtesting.data.AccountPartitionRegistry;
import feature.backtesting.data.BacktestingModelType;
import feature.backtesting.data.BacktestingTileModel;
import feature.backtesting.data.PortfolioBuilderModel;
import feature.portfoliobuilder.ui.StrategyRuleContent;

/**
 * Callbacks a sidecar uses to push rules, settings and partition data to its host and report
 * disposal.
 */
public interface SidecarHost {
	/**
	 * Triggered when sidecar is disposed.
	 */
	void onSidecarDispose();

	/**
	 * Updates the content of the rules with the specified object.
	 * 
	 * @param content
	 *            rule content model
	 */
	void setRuleContent(StrategyRuleContent content);

	/**
	 * Sets the configuration settings into the widget.
	 * 
	 * @param settings
	 *            configuration settings.
	 */
	void setHeaderPanel(HeaderPanel settings);

	/**
	 * @return strategy model.
	 */
	PortfolioBuilderModel getModel();

	BacktestingTileModel getTemplateData();

	AccountPartitionRegistry getPartitionRegistry();

	/**
	 * Updates the partition data model with the specified instance.
	 * 
	 * @param model
	 *            the partition data model.
	 */
	void onPartitionChanged(Partition model);

	/**
	 * Creates a new strategy.
	 */
	void onCreateNewStrategy();

	/**
	 * @return the model whose template the host shows.
	 */
	default PortfolioBuilderModel getSelectionModel() {
		return getModel();
	}

	/**
	 * @return the kind of model that the host shows.
	 */
	default BacktestingModelType getViewOptions() {
		return getModel().getModelType();
	}

	/**
	 * @return the data of the template that the host shows.
	 */
	default BacktestingTileModel getSelectedItem() {
		return getTemplateData();
	}

	/**
	 * @return the controller whose listeners hear when a strategy is set on the model.
	 */
	default PortfolioBuilderModel getStrategySet() {
		return getModel();
	}

	/**
	 * @return the data of the template that the host shows, which tells whether it is bound to
	 *         an account.
	 */
	default BacktestingTileModel getState() {
		return getTemplateData();
	}
}
