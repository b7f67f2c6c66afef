/*
 * Routes tile events to a StrategyReturnChartPanel. PostingVisitor calls one visit method per
 * event type, and each method forwards to a static hook on the panel. Record events replace the
 * series, backtesting events set the period, flag events set the flag and config events set the
 * date. Simple, basic and plain events all reset the chart.
 */
package feature.pb.ui.tile_chart;

import feature.desktop.tiles.Tile;
import feature.pb.ui.tile_events.BacktestingTileEvent;
import feature.pb.ui.tile_events.BasicTileEvent;
import feature.pb.ui.tile_events.ConfigTileEvent;
import feature.pb.ui.tile_events.FlagTileEvent;
import feature.pb.ui.tile_events.PlainTileEvent;
import feature.pb.ui.tile_events.PostingVisitor;
import feature.pb.ui.tile_events.RecordTileEvent;
import feature.pb.ui.tile_events.SimpleTileEvent;

/**
 * Event adapter for the panel
 */
class ChartEventAdapter
    extends PostingVisitor
{
    /**
     * Panel that every visit method forwards to; it is set once in the constructor.
     */
    final StrategyReturnChartPanel chart;

    ChartEventAdapter(StrategyReturnChartPanel owner, Tile tile)
    {
        super(tile);
        chart = owner;
    }

    @Override
    public void visitRecord(RecordTileEvent msg)
    {
        StrategyReturnChartPanel.onSeriesEvent(chart, msg);
    }

    @Override
    public void visitBacktesting(BacktestingTileEvent msg)
    {
        StrategyReturnChartPanel.onValueEvent(chart, msg);
    }

    @Override
    public void visitSimple(SimpleTileEvent msg)
    {
        // Simple, basic and plain events carry nothing the chart reads, so the message is ignored
        // and the chart is reset.
        StrategyReturnChartPanel.onResetEvent(chart);
    }

    @Override
    public void visitBasic(BasicTileEvent msg)
    {
        StrategyReturnChartPanel.onResetEvent(chart);
    }

    @Override
    public void visitPlain(PlainTileEvent msg)
    {
        StrategyReturnChartPanel.onResetEvent(chart);
    }

    @Override
    public void visitFlag(FlagTileEvent msg)
    {
        StrategyReturnChartPanel.onLevelEvent(chart, msg);
    }

    @Override
    public void visitConfig(ConfigTileEvent cfg)
    {
        StrategyReturnChartPanel.onDateEvent(chart, cfg);
    }
}
