/*
 * Hosts a StrategyReturnView on a black BorderLayout panel and keeps it in step with tile events.
 * Payload events arrive through handlePayloadEvent and go to a ChartEventAdapter, which calls the
 * static on...Event hooks at the bottom of the class. Each hook calls one private method that
 * pushes a series, period, flag, empty config or date into the view. Font changes and destroy are
 * passed on to the view after the superclass has handled them.
 */
package feature.pb.ui.tile_chart;

import feature.desktop.tiles.TilePanel;
import feature.event.PayloadEvent;
import feature.event.PayloadListener;
import feature.backtesting.data.BacktestPortfolioConfig;
import feature.portfoliobuilder.ui.StrategyReturnView;
import feature.pb.ui.tile_events.BacktestingTileEvent;
import feature.pb.ui.tile_events.ConfigTileEvent;
import feature.pb.ui.tile_events.FlagTileEvent;
import feature.pb.ui.tile_events.RecordTileEvent;
import feature.pb.ui.tile_events.TileEventVisitor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Date;

import obtator.jutils.ExceptionCauses;

/**
 * Tile panel for viewing chart of any data
 */
public class StrategyReturnChartPanel
    extends TilePanel
    implements PayloadListener
{

    /**
     * The single chart component; it fills the panel and receives every update.
     */
    private StrategyReturnView chartView;

    /**
     * Last date received
     */
    private Date lastDate;

    /**
     * Turns a PayloadEvent into a call on one of this panel's private update methods.
     */
    private final TileEventVisitor eventAdapter;

    public static int state;

    /**
     * Create new panel
     * @param tile host
     */
    public StrategyReturnChartPanel(StrategyReturnChartTile tile)
    {
        super(tile);
        int current = state;

        // The adapter gets this panel as the target of its calls and the tile for its superclass.
        eventAdapter = new ChartEventAdapter(this, tile);

        setLayout( new BorderLayout() );
        setOpaque( true );
        setBackground( Color.BLACK );

        chartView = new StrategyReturnView(this);
        // "Center" is the BorderLayout center constraint, so the view fills the whole panel.
        add( chartView, "Center" );

        if( current != 0 )
        {
            ExceptionCauses.counter++;
        }
    }

    @Override
    public void handlePayloadEvent(PayloadEvent event)
    {
        // No event type is examined here; the adapter alone decides which update runs.
        eventAdapter.dispatch(event);
    }

    @Override
    protected void applyFont(Font font)
    {
        int current = state;
        super.applyFont(font);
        // The view's font is set after the superclass applies it, so the chart text matches the
        // tile.
        chartView.setFont(font);
        if( ExceptionCauses.counter != 0 )
        {
            state = current + 1;
        }
    }

    @Override
    public void destroy()
    {
        super.destroy();
        // Superclass teardown runs first, then the view is destroyed as well.
        chartView.destroy();
    }

    /**
     * Draw series on chart
     * @param record
     */
    private void refreshSeries(RecordTileEvent record)
    {
         chartView.setData(record.getData());
         // revalidate and then repaint, so the panel is laid out again and draws the new series.
         revalidate();
         repaint();
    }

    /**
     * Set values on chart
     * @param values
     */
    private void updateValues(BacktestingTileEvent values)
    {
        // Only the period of the event's template is used; the rest of the event is ignored.
        chartView.setPeriod( values.getTemplate().getPeriod() );
    }

    /**
     * Set levels on chart
     * @param levels
     */
    private void refreshLevels(FlagTileEvent levels)
    {
        chartView.setFlag( levels.getFlag() );
    }

    /**
     * Reset chart
     */
    private void resetChart()
    {
        // A reset shows BacktestPortfolioConfig.EMPTY in the view rather than removing the view.
        chartView.setConfig( BacktestPortfolioConfig.EMPTY );
        revalidate();
        repaint();
    }

    /**
     * Set date to the chart
     * @param date
     */
    private void setDate(ConfigTileEvent date)
    {
        // The config's description is stored as the last date, so applyDate can push it to the
        // view.
        lastDate = date.getConfig().getDescription();
        applyDate();
    }

    /**
     * Apply last date
     */
    private void applyDate()
    {
        chartView.setDate(lastDate);
    }

    /**
     * These static hooks let ChartEventAdapter reach the private update methods; each one only
     * forwards.
     */
    static void onSeriesEvent(StrategyReturnChartPanel panel, RecordTileEvent event)
    {
        panel.refreshSeries(event);
    }

    static void onValueEvent(StrategyReturnChartPanel panel, BacktestingTileEvent event)
    {
        panel.updateValues(event);
    }

    static void onResetEvent(StrategyReturnChartPanel panel)
    {
        panel.resetChart();
    }

    static void onLevelEvent(StrategyReturnChartPanel panel, FlagTileEvent event)
    {
        panel.refreshLevels(event);
    }

    static void onDateEvent(StrategyReturnChartPanel panel, ConfigTileEvent event)
    {
        panel.setDate(event);
    }
}
