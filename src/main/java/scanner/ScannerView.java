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
public class ScannerView extends PageModel {
    private Contracts m_contracts = Contracts.EMPTY;

    public ScannerView(Layout layout) {
        super(layout, TableLayoutMode.DEFAULT, true);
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
            ClientContext row = new ClientContext(this);
            row.setContract(new ScanRow(contract).getContract());
            rows.append(row);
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
