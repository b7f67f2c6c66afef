package scanner;

import java.awt.Color;

import jclient.ClientContext;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.RowList;
import jtable.layout.TableLayoutMode;

/**
 * The page model of a scanner panel: one row for each contract of the last scan result, in the
 * columns of the panel's layout.
 */
public class ScannerView extends PageModel implements ScanTableModel {
    private Contracts m_contracts = Contracts.EMPTY;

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
        for (Contract contract : m_contracts) {
            rows.append(new ScanRow(this, contract));
        }
        fireTableDataChanged();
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
