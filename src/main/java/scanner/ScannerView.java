package scanner;

import java.awt.Color;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.MarketUpdate;
import jclient.PageModel;
import jclient.record.RecordListener;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.RowList;
import jtable.layout.TableLayoutMode;

/**
 * The page model of a scanner panel: one row for each contract of the last scan result, in the
 * columns of the panel's layout. It follows the quotes of the rows' contracts, so the columns that
 * value a row at its contract's price have one.
 */
public class ScannerView extends PageModel implements ScanTableModel, RecordListener {
    private Contracts m_contracts = Contracts.EMPTY;

    private final Set<MarketDataContract> m_followed = new HashSet<MarketDataContract>();

    private ScannerItem m_scan;

    public ScannerView(Layout layout) {
        super(layout, TableLayoutMode.DEFAULT, true);
    }

    @Override
    public ScannerItem getScanState() {
        return m_scan;
    }

    /** The scan whose result the rows show. */
    public void setScanState(ScannerItem scan) {
        m_scan = scan;
    }

    public Contracts getContracts() {
        return m_contracts;
    }

    /** Replaces the rows by the contracts of a scan result. */
    public void setContracts(Contracts contracts) {
        m_contracts = contracts == null ? Contracts.EMPTY : contracts;
        RowList<ClientContext> rows = getRowList();
        rows.clear();
        Set<MarketDataContract> shown = new HashSet<MarketDataContract>();
        for (Contract contract : m_contracts) {
            ScanRow row = new ScanRow(this, contract);
            rows.append(row);
            shown.add(row.getContract());
        }
        follow(shown);
        fireTableDataChanged();
    }

    /** Follows the quotes of the shown contracts and stops following the others. */
    private void follow(Set<MarketDataContract> shown) {
        for (Iterator<MarketDataContract> it = m_followed.iterator(); it.hasNext();) {
            MarketDataContract contract = it.next();
            if (!shown.contains(contract)) {
                contract.getMarketData().removeListener(this);
                it.remove();
            }
        }
        for (MarketDataContract contract : shown) {
            if (!MarketDataContract.isNull(contract) && m_followed.add(contract)) {
                contract.getMarketData().addListener(this, 0);
            }
        }
    }

    /** A quote changed: the rows are painted again. */
    @Override
    public void onChange(MarketUpdate update) {
        SwingUtilities.invokeLater(this::fireRowsUpdated);
    }

    private void fireRowsUpdated() {
        if (getRowCount() > 0) {
            fireTableRowsUpdated(0, getRowCount() - 1);
        }
    }

    /** Stops following the quotes when the page is released. */
    @Override
    public void destroy() {
        follow(new HashSet<MarketDataContract>());
        super.destroy();
    }

    @Override
    public Color adjust(Color color) {
        return color;
    }

    @Override
    public Layout getLayout() {
        return getPageLayout();
    }

    @Override
    public Column getRowColumn(int col, int row, ClientContext clientContext) {
        return getPageLayout() == null ? null : getPageLayout().getColumn(col, row);
    }
}
