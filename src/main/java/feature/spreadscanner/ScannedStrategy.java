package feature.spreadscanner;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import feature.spreadscanner.filter.ProbBasisFilterPanel;

import jclient.ContractRow;
import jclient.PageModel;

import jtable.row.RowModel;

/**
 * A row that stands for one option strategy to scan: it belongs to the table that shows it, may
 * derive from a parent strategy, and tells the scanner its limits. A row needs a refresh from its
 * creation and after every change until the next refresh; once disposed it stays disposed.
 */
public abstract class ScannedStrategy extends ContractRow {

    private final PageModel m_ownerTable;
    private ScannedStrategy m_parentStrategy;
    private volatile boolean m_changed = true;
    private volatile boolean m_disposed;

    /**
     * @param ownerTable the table that shows the row, or null
     * @param model the model of the row
     */
    protected ScannedStrategy(PageModel ownerTable, RowModel model) {
        super(ownerTable);
        m_ownerTable = ownerTable;
        setModel(model);
    }

    /**
     * A row derived from a parent belongs to the parent's table.
     *
     * @param parent the strategy that this one derives from, or null
     * @param model the model of the row
     */
    protected ScannedStrategy(ScannedStrategy parent, RowModel model) {
        this(parent == null ? null : parent.getOwnerTable(), model);
        m_parentStrategy = parent;
    }

    public PageModel getOwnerTable() {
        return m_ownerTable;
    }

    public ScannedStrategy getParentStrategy() {
        return m_parentStrategy;
    }

    public void setParentStrategy(ScannedStrategy parent) {
        if (m_parentStrategy != parent) {
            m_parentStrategy = parent;
            markChanged();
        }
    }

    /** Flags the row for a refresh and tells the subclass. */
    protected void markChanged() {
        m_changed = true;
        onChanged();
    }

    /** Called after every change of the row. */
    protected abstract void onChanged();

    /** Whether the row changed since its last refresh. */
    protected boolean needsRefresh() {
        return m_changed && !m_disposed;
    }

    @Override
    public void refresh() {
        m_changed = false;
        super.refresh();
    }

    /**
     * Disposes the row; the reason tells subclasses why it goes.
     */
    public void dispose(int reason) {
        m_disposed = true;
    }

    public boolean isDisposed() {
        return m_disposed;
    }

    /** Applies the row's font to the component and returns it; the base keeps the font as is. */
    public Font applyFont(Component comp) {
        return comp.getFont();
    }

    public abstract Color getColor();

    public abstract ScanContext getScanContext();

    public abstract int getLegCount();

    /** The most legs that a scanned strategy may have. */
    public abstract int getLegLimit();

    public abstract ProbBasisFilterPanel.ProbBasisFilterType getProbBasisFilterType();

    public abstract SpreadScannerRequestField.StrategyAggression getStrategyAggression();

    public abstract double getPriceLimit();

    public abstract double getLossLimit();

    public abstract double getProfitLimit();

    /** The value of the row's display mode. */
    public abstract double getModeValue();
}
