/*
 * Host callbacks that a BacktestingToolSidecar created by TemplateSidecar uses to reach its tile.
 * The model, template data, rule content and header panel go through static PortfolioBuilderTile
 * accessors on sidecar.owner. The partition registry comes from the shared
 * BacktestingToolDataManager instance.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.partitions.Partition;
import feature.backtesting.data.AccountPartitionRegistry;
import feature.backtesting.data.BacktestingTileModel;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.PortfolioBuilderModel;
import feature.portfoliobuilder.ui.StrategyRuleContent;
import feature.pb.ui.sidecar.HeaderPanel;
import feature.pb.ui.sidecar.SidecarHost;

class SidecarCallbacks implements SidecarHost {
    private final TemplateSidecar sidecar;

    SidecarCallbacks(TemplateSidecar sidecar) {
        this.sidecar = sidecar;
    }

    @Override
    public PortfolioBuilderModel getModel() {
        return PortfolioBuilderTile.getModelOf(sidecar.owner);
    }

    @Override
    public void setHeaderPanel(HeaderPanel header) {
        // Stores the header so that ShowMessageTask can show messages in it instead of a dialog.
        PortfolioBuilderTile.setSidecarHandlerOf(sidecar.owner, header);
    }

    @Override
    public void setRuleContent(StrategyRuleContent ruleContent) {
        PortfolioBuilderTile.forwardRuleContent(sidecar.owner, ruleContent);
    }

    @Override
    public BacktestingTileModel getTemplateData() {
        return PortfolioBuilderTile.getTemplateDataOf(sidecar.owner);
    }

    @Override
    public AccountPartitionRegistry getPartitionRegistry() {
        return BacktestingToolDataManager
                .getInstance()
                .getSettingsHolder()
                .getPartitionRegistry();
    }

    @Override
    public void onPartitionChanged(final Partition model) {
        // do nothing
    }

    @Override
    public void onCreateNewStrategy() {
        // Starting a new strategy from the sidecar releases all resources held by the owning tile.
        sidecar.owner.releaseResources();
    }

    @Override
    public void onSidecarDispose() {
        // do nothing
    }
}
