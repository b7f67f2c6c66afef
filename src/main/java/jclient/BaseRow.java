package jclient;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;

import jalrotor.def.AccountSpec;
import jcolumn.Column;
import jcolumn.Layout;
import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;
import jtable.basic.RendererState;
import jtable.jtsrow.TableRowHandle;
import jtable.row.RowNode;
import qmor.tickdot.TickDotRenderer;

/**
 * A row that a page model makes for itself: it shows a base contract for an account, spans one
 * line of its table and measures its cells by the text that they show.
 */
public class BaseRow extends ClientContext {
    private static final int TEXT_MARGIN = 6;
    private static final JLabel METER = new JLabel();

    private final PageModel m_pageModel;
    private final RowNode m_rowHandle = new RowNode(this);

    /** @param model the page that shows the row; null for a row outside any page */
    public BaseRow(PageModel model) {
        super(model);
        m_pageModel = model;
        setModel(model);
    }

    /** The tree node of the row. */
    public RowNode getRowHandle() {
        return m_rowHandle;
    }

    public PageModel getPageModel() {
        return m_pageModel;
    }

    /** The contract that the row stands for. */
    public MarketDataContract getBaseContract() {
        return getContract();
    }

    public void setBaseContract(MarketDataContract contract) {
        setContract(contract);
    }

    /** The text that the row shows: its name. */
    public String getLabel() {
        return getName();
    }

    /** The text that the title of the row is made from: the name of its contract. */
    protected String getTitleSource() {
        return getContract().getDisplayName();
    }

    /** The title as the row shows it: trimmed, or null where there is no text. */
    protected static String formatTitle(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }

    /** Whoever holds the positions that the row shows: the session of the running application. */
    public Session getPositionHolder() {
        return getAppContext();
    }

    /** The account that the row belongs to. */
    public AccountSpec getAccountSpec() {
        return accountSpec();
    }

    /** The view of the row changed: its values are shown anew. */
    public void update(ViewState state) {
        refreshView();
    }

    /** Values that the row computed before a change are computed again. */
    public void invalidate() {
        recalculate();
    }

    /** The number of table lines that the row takes. */
    public int getSpan() {
        return 1;
    }

    /** The column of the layout at the index. */
    public Column getColumn(Layout layout, int index) {
        Column own = createColumn(layout, index);
        return own != null ? own : layout.columnAt(index);
    }

    /** A row of a page is edited where it may be selected. */
    public boolean isEditable(TableRowHandle rowHandle, IColumn<?, ?> column) {
        return isSelectable();
    }

    /** Draws the row's state on the component that renders its cell: a disabled row draws disabled. */
    public void prepareRenderer(TableRowHandle rowHandle, IColumn<?, ?> column, Component comp, boolean isSelected, boolean hasFocus, RendererState state) {
        comp.setEnabled(isSelectable());
    }

    /** The bounds of the row under the mouse in the table the event comes from; null outside a table row. */
    public Rectangle getBounds(ClientTableModel model, MouseEvent e, TickDotRenderer comp) {
        if (!(e.getComponent() instanceof JTable)) {
            return null;
        }
        JTable table = (JTable) e.getComponent();
        int row = table.rowAtPoint(e.getPoint());
        if (row < 0) {
            return null;
        }
        Rectangle bounds = table.getCellRect(row, 0, true);
        bounds.width = table.getWidth();
        return bounds;
    }

    /** The width in pixels that the text of the column's cell in this row needs. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public double getCellWidth(ColumnKey column, boolean recalculate) {
        if (!(column instanceof IColumn)) {
            return 0;
        }
        Object value = ((IColumn) column).valueOf(this);
        String text = value == null ? "" : value.toString();
        Font font = UIManager.getFont("Table.font");
        FontMetrics metrics = METER.getFontMetrics(font != null ? font : METER.getFont());
        return metrics.stringWidth(text) + TEXT_MARGIN;
    }
}
