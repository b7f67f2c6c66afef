/*
 * Holds the settings of a strategy control tile: the partition, the value display mode, the
 * performance data type and the rule content. It also carries a runtime active flag and creates a
 * PortfolioBuilderTile as its presenter.
 */
package feature.portfolio_builder.ui.tile_control;

import feature.desktop.tiles.LightTileContent;
import feature.desktop.tiles.TilePresenter;
import feature.backtesting.data.PerformanceDataType;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import jalrotor.def.AccountSpec;

/**
 * Content of the strategy control tile.
 */
public class StrategyControlContent extends LightTileContent {
    /**
     * Transient, so Java serialization skips this field and a restored instance starts inactive.
     */
    private transient boolean active;

    private AccountSpec m_partitionId;
    private boolean m_showAbsoluteValue;
    /**
     * Starts at DEFAULT, while the other fields start as null or false until set.
     */
    private PerformanceDataType m_performanceDataType = PerformanceDataType.DEFAULT;
    private StrategyRuleContent m_backtestingContent;

    public StrategyRuleContent getBacktestingContent() { return m_backtestingContent; }

    public boolean isActive() { return active; }

    public AccountSpec getPartitionId() {
        return m_partitionId;
    }

    public boolean isShowAbsoluteValue() {
        return m_showAbsoluteValue;
    }

    public PerformanceDataType getPerformanceDataType() {
        return m_performanceDataType;
    }

    public void setBacktestingContent(final StrategyRuleContent strategy) {
        m_backtestingContent = strategy;
    }

    public void setActive(boolean active) { this.active = active; }

    public void setPartitionId(AccountSpec partition) {
        m_partitionId = partition;
    }

    public void setShowAbsoluteValue(boolean showAbsoluteValue) {
        m_showAbsoluteValue = showAbsoluteValue;
    }

    public void setPerformanceDataType(PerformanceDataType type) {
        m_performanceDataType = type;
    }

    @Override
    protected TilePresenter createPresenter() {
        // Each call builds a new PortfolioBuilderTile bound to this content object.
        return new PortfolioBuilderTile(this);
    }
}
