/*
 * Ticker column that shows the PL_YIELD market-data value for a row, as a percent. It declares the
 * PL_YIELD tick type and market-data unit. findRecord resolves the record from the row's contract,
 * or from the underlying contract when the instance is an UnderlyingColumn, for a given view. The
 * cell, sort value and tooltip all read that record. The cell uses the plain value with
 * PERCENT_FORMAT, and the tooltip uses the detail value with DETAIL_PERCENT_FORMAT.
 */
package jcolumn;

import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.CellColoringSource;
import jclient.MarketDataContract;
import jclient.PriceSnapshot;
import jclient.RowData;
import jclient.TopView;
import jclient.record.KeepAlivePreference;
import jclient.record.MarketDataRecord;
import jclient.record.MarketDataUnit;
import jcolumn.sort.SnapshotSortableTickerColumn;
import jmarketrules.PriceRule;
import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;
import jutils.ErrorLog;
import trader.common.tag.TimeTagLabels;

public class PlYieldColumn extends SnapshotSortableTickerColumn implements ComboLeg {

    /**
     * One shared array is returned to every caller of getTickTypes.
     */
    private static final generictick.TickType[] tickTypes = new generictick.TickType[] {
        generictick.EventTypes.PL_YIELD,
    };
    @Override public generictick.TickType[] getTickTypes() { return tickTypes; }

    @Override public String getDisplayName() { return getTitle(); }

    @Override
    public List<MarketDataUnit> getMarketDataUnits() {
        return Arrays.asList(MarketDataUnit.PL_YIELD);
    }

    @Override
    public IColumn.CellColoringRule getCellColoringRule( Object value) {
        PriceSnapshot ms = getSnapshot( (RowData)value);
        // A delayed-frozen snapshot forces the rule that allows the delayed background. Otherwise
        // the row itself, cast to CellColoringSource, decides the rule.
        return ms.isDelayedFrozen() ? IColumn.CellColoringRule.DELAYED_FROZEN_BG_ALLOWED : ( ( CellColoringSource)value).getCellColoringRule();
    }

    // construction
    public PlYieldColumn() {
        super( 969, 1361, ColumnKind.PL_YIELD);
        setTitle( TimeTagLabels.PL_YIELD.getText());
        setShortTitle( TimeTagLabels.PL_YIELD.getText());
        setTooltip( TimeTagLabels.PL_YIELD_TIP.getText());
        setAlignment( SwingConstants.RIGHT);
    }
    
    @Override
    public void init( AppContext ctx, Layout layout, int id) {
        // Title, tooltip and alignment are set again after the base init, so they hold whatever
        // that init assigned.
        super.init( ctx, layout, id);
        setTitle( TimeTagLabels.PL_YIELD.getText());
        setTooltip( TimeTagLabels.PL_YIELD_TIP.getText());
        setAlignment( SwingConstants.RIGHT);
    }

    @Override
    protected double getSortValue( RowData rowData) {
        MarketDataRecord ms = getRecord(rowData, MarketDataUnit.PL_YIELD);
        // A missing record or value sorts as Double.MAX_VALUE, above any real yield.
        if ( ms == null) return Double.MAX_VALUE;
        Double slValue = ms.getValue();
        return slValue == null ? Double.MAX_VALUE : slValue.doubleValue();
    }

    @Override
    public Object getCellValue( RowData rowData) {
        MarketDataRecord ms = getRecord( rowData, MarketDataUnit.PL_YIELD);
        Double slValue = ms == null ? null : ms.getValue();
        // A null or invalid number shows ErrorLog.EMPTY; only valid numbers go through
        // PriceRule.format.
        return slValue == null ? ErrorLog.EMPTY : ErrorLog.isValidNumber( slValue ) ?
                PriceRule.format( (NumberFormat) PriceSnapshot.PERCENT_FORMAT, slValue ) : ErrorLog.EMPTY;
    }

    @Override
    public MarketDataRecord findRecord( RowData rowData, MarketDataUnit mdu, TopView view) {
        // Unsupported rows have no record, so the cell, sort value and tooltip fall back to their
        // empty cases.
        if ( !isSupported( rowData)) return null;
        // the underlying contract or the contract itself, depending on the column
        MarketDataContract contract = ( this instanceof UnderlyingColumn)
                                ? rowData.getUnderlyingContract()
                                : rowData.getContract();
        if ( MarketDataContract.isEmpty( contract)) return null;
        // Keep-alive is left AS_IS, and the record is taken for the view passed in.
        return contract
                .getMarketData()
                .withKeepAlive( KeepAlivePreference.AS_IS)
                .recordFor( view);
    }

    @Override
    public String getToolTip( ClientTableModel model, Object value, MouseEvent e) {
        MarketDataRecord ms = getRecord( (RowData) value, MarketDataUnit.PL_YIELD);
        // The tooltip uses the detail value, so it can show more precision than the cell.
        Double slValue = ms == null ? null : ms.getDetailValue();
        return slValue == null ? ErrorLog.EMPTY : ErrorLog.isValidNumber( slValue ) ?
                PriceRule.format( (NumberFormat) PriceSnapshot.DETAIL_PERCENT_FORMAT, slValue ) : ErrorLog.EMPTY;
    }
}
