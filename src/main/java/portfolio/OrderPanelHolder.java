package portfolio;

import java.awt.Color;

import jclient.ClientContext;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.layout.TableLayoutMode;

/**
 * The rows of the investment or reallocation page: the positions of the model that the page
 * prepares orders for, following the row selected on the portfolio page.
 */
public class OrderPanelHolder extends PageModel {
    private static final long serialVersionUID = 1L;

    private final PortfolioContext m_context;

    OrderPanelHolder(PortfolioContext context) {
        super(context.getPageLayout(), TableLayoutMode.DEFAULT, true);
        m_context = context;
    }

    @Override
    public Layout getLayout() {
        return getPageLayout();
    }

    @Override
    public Color adjust(Color color) {
        return isActive() ? color : BrightnessUtil.brighten(color);
    }

    @Override
    public Column getRowColumn(int col, int row, ClientContext clientContext) {
        return getLayout() == null ? null : getLayout().getColumn(col, row);
    }

    /** Selects the row of the position selected on the portfolio page. */
    public void refreshSelection() {
        int index = m_context.getSelectedRowIndex();
        ClientContext selected = index >= 0 && index < m_context.getRows().size() ? m_context.getRows().get(index) : null;
        selectRow(selected == null ? -1 : indexOf(selected));
    }

    /** Takes the positions of the portfolio page afresh; orders not sent are dropped. */
    public void reset() {
        getRows().clear();
        getRows().addAll(m_context.getRows());
        fireTableDataChanged();
    }
}
