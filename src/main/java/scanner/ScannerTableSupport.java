package scanner;

import jclient.CustomTable;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.TickerColumns;

import jfix.InstrumentDetails;

import jtable.layout.ColumnWidthFitter;

import belvalio.ScannerContent;

/**
 * Lays out a table that shows the rows of a scan: its columns are the default ticker columns with
 * those that the table adds, in the layout named after the scan, and they go back to the positions
 * that the user gave them.
 */
public abstract class ScannerTableSupport implements ScanLayoutView {
    private final CustomTable m_table;

    private final ScanSource m_source;

    private ColumnWidthFitter m_fitter;

    protected ScannerTableSupport(CustomTable table, ScanSource source) {
        m_table = table;
        m_source = source;
    }

    /** The name of the layout of the scan's table. */
    protected abstract String getPrimaryTitle(ScannerContent content);

    /** The key under which the positions of the table's columns are kept. */
    protected abstract String getSecondaryTitle(ScannerContent content);

    /**
     * The kind of instrument that the scan finds; NONE while it names none, and then the columns
     * are not taken again.
     */
    protected InstrumentDetails getDetails(ScannerContent content) {
        Instrument instrument = content == null ? null : content.getInstrument();
        return instrument == null ? InstrumentDetails.NONE : InstrumentDetails.fromSecType(instrument.getCode());
    }

    /** Adds the table's own columns to those of the scan; none by default. */
    protected void adjustColumns(TickerColumns columns) {
    }

    /** The columns go back to their positions and fit the rows shown now. */
    @Override
    public void adjustLayout() {
        refresh(false, true, true, false);
    }

    @Override
    public void refresh(boolean columns, boolean positions, boolean widths, boolean scroll) {
        Layout layout = m_table.columnLayout();
        if (layout == null) {
            return;
        }
        ScannerContent content = m_source.getScannerContent();
        if (columns && getDetails(content).isLoaded()) {
            TickerColumns tickerColumns = new TickerColumns();
            for (Column column : TickerColumns.DEFAULT) {
                tickerColumns.addColumn(column);
            }
            adjustColumns(tickerColumns);
            layout.setName(getPrimaryTitle(content));
            layout.setColumns(tickerColumns);
        }
        if (positions) {
            LayoutPositions.restore(layout, getSecondaryTitle(content));
        }
        m_table.layoutChanged();
        if (widths) {
            if (m_fitter == null) {
                m_fitter = new ColumnWidthFitter(m_table);
            }
            m_fitter.fitColumns();
        }
        if (scroll && m_table.getRowCount() > 0) {
            m_table.scrollToRow(0);
        }
    }
}
