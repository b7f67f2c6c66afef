/*
 * Renders partition table cells as a reused panel with an icon label on the west edge and the
 * superclass's cell component in the center. The icon comes from IconFactory after setIcon derives
 * an expand/collapse/empty state from the tree model and the row's drill-down. Mouse handling uses
 * getIndent plus the factory's icon width to test icon hits and to find the text area of a cell.
 * Shading happens only in renderTable for a PortfolioModel with more than one partition in model
 * view, where setColor applies the row's color with alpha 25 or 50. Leaf rows in that view get a
 * transparent cell background so the panel's color shows through.
 */
package feature.partitions.ui;

import feature.performance.portfolio.PerformanceContractRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import jclient.ClientContext;
import jclient.RowGroup;

import jcolumn.Column;
import jcolumn.FixedDummyColumn;
import jcolumn.PortfolioPartitionsContractColumn;

import jtable.basic.ClientTableModel;
import jtable.row.RowModel;
import jtable.row.RowTreeModel;

import veldaren.wintab.EdgeLayout;

import jutils.ErrorLog;

import portfolio.PortfolioModel;

import trader.common.data.table.LayoutTableBase;
import trader.common.FontUtils;

public class PortfolioPartitionRenderer extends PerformanceContractRenderer {
    public static final int INDENT_WIDTH = 5;
    /**
     * Alpha 0, so a leaf cell painted with it shows the panel background behind it.
     */
    final Color TRANSPARENT_COLOR = new Color(0, 0, 0, 0);
    /**
     * Both components are shared by every call; each render clears and refills them, so a returned
     * component is valid only until the next render.
     */
    private final JPanel m_cellRendererComponent;
    private final JLabel m_iconComponent;
    private IconFactory m_iconFactory;
    private PartitionPage m_partitionPage;

    private boolean m_boldFontStyle = false;
    private boolean m_groupByModel = true;

    public boolean boldFontStyle() {
        return m_boldFontStyle;
    }

    public boolean groupByModel() {
        return m_groupByModel;
    }

    public IconFactory iconFactory() {
        return m_iconFactory;
    }

    public void boldFontStyle(boolean v) {
        m_boldFontStyle = v;
    }

    /**
     * Sets the same flag that groupByModel reads.
     */
    public void groupByStrategy(boolean v) {
        m_groupByModel = v;
    }

    @Override
    protected boolean shouldCleanUpIcon() {
        return true;
    }

    public PortfolioPartitionRenderer(IconFactory iconFactory, PartitionPage partitionPage) {
        m_iconFactory = iconFactory;
        m_partitionPage = partitionPage;
        m_cellRendererComponent = new JPanel(new EdgeLayout());
        m_iconComponent = new JLabel();
    }

    @Override
    protected Component getCellComponentForToolTipRendering(JTable table, int row, int col) {
        // Renders with an empty value, unselected and unfocused, so the tooltip sees the same icon
        // and layout as the cell.
        return this.getTableCellRendererComponent(table, "", false, false, row, col);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int iCol) {

        Component cellComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, iCol);

        // Assumes the table is a LayoutTableBase; any other JTable throws ClassCastException here.
        RowModel tableModel = ((LayoutTableBase) table).dataTableModel();
        ClientContext layoutRow = tableModel.rowAt(row);
        // Must run before adding, or the previous cell's component, icon or text would remain in
        // the shared panel and label.
        clearCellRendererComponents();

        renderIcon(tableModel, layoutRow, m_iconComponent);
        m_cellRendererComponent.add(m_iconComponent, "West");
        m_cellRendererComponent.add(cellComponent, "Center");
        // The panel copies the cell's background before the cell may be made transparent, so a
        // transparent leaf cell still shows its color.
        m_cellRendererComponent.setBackground(cellComponent.getBackground());

        if (shouldSetTransparent(tableModel, layoutRow))
            cellComponent.setBackground(TRANSPARENT_COLOR);

        return m_cellRendererComponent;
    }

    private boolean shouldSetTransparent(RowModel tableModel, ClientContext layoutRow) {
        // All four must hold: a leaf row, a PortfolioModel, more than one partition and the page
        // in model view.
        return layoutRow instanceof LeafRow && tableModel instanceof PortfolioModel && ((PortfolioModel) tableModel).partitionCount() > 1 && m_partitionPage.isModelView();
    }

    private void clearCellRendererComponents() {
        m_cellRendererComponent.removeAll();
        m_iconComponent.setText("");
        m_iconComponent.setIcon(null);
    }

    /**
     * Hit test for the icon: x must lie from cell x plus indent to that plus icon width, both ends
     * included. If indentStep were 10 and the level 2, indent is 25; a cell at x 100 with a
     * 12-pixel icon accepts x 125 to 137. Rows without an icon never hit.
     */
    public boolean inIconBounds(PartitionRow row, MouseEvent m) {
        if (m_iconFactory.iconFor(row) == null) {
            return false;
        }
        final JTable source = (JTable) m.getSource();

        final int ix = m.getX();

        // The bounds come from the cell under the mouse point.
        final Rectangle cellRect = source.getCellRect(source.rowAtPoint(m.getPoint()), source.columnAtPoint(m.getPoint()), true);
        final int startX = cellRect.x + getIndent(row);
        if (ix < startX) {
            return false;
        }

        final int iconWidth = m_iconFactory.iconWidth((ClientContext) row);
        return ix <= startX + iconWidth;
    }

    /**
     * Level 0 gives just INDENT_WIDTH, 5 pixels; each level adds one indentStep.
     */
    public int getIndent(PartitionRow row) {
        return INDENT_WIDTH + m_iconFactory.indentStep() * row.iconState().level();
    }

    /**
     * Rows the tree can expand show EXPANDED or COLLAPSED from isExpanded. Other drill-down rows
     * show COLLAPSED only if they are ExpandableRows with detail rows, else EMPTY. Rows without
     * drill-down are UNDEFINED.
     */
    public void setIcon(PartitionRow row, JLabel label, String value) {
        // get the drill down icon
        RowIconState iconState = row.iconState();
        if (((RowTreeModel) m_partitionPage.treeModel()).canExpand((ClientContext) row)
                && RowIconState.hasDrillDown((ClientContext) row)) {
            iconState.setIconType(((RowTreeModel) m_partitionPage.treeModel()).isExpanded((ClientContext) row)
                    ? IconFactory.IconType.EXPANDED : IconFactory.IconType.COLLAPSED);
        } else if (RowIconState.hasDrillDown((ClientContext) row)) {
            if (row instanceof ExpandableRow) {
                if (((ExpandableRow) row).details().hasRows()) {
                    iconState.setIconType(IconFactory.IconType.COLLAPSED);
                } else {
                    iconState.setIconType(IconFactory.IconType.EMPTY);
                }
            } else {
                iconState.setIconType(IconFactory.IconType.EMPTY);
            }
        } else {
            iconState.setIconType(IconFactory.IconType.UNDEFINED);
        }

        Icon icon = m_iconFactory.createIcon(row, label.getFont(), value);
        // A null icon leaves the label as clearCellRendererComponents left it, with no icon.
        if (icon != null) {
            label.setIcon(icon);
        }
    }

    /**
     * Only leaf rows or FixedDummyColumn cells are colored. After that guard a non-dummy column
     * means a leaf row, so needShading is true only for a shaded row in a FixedDummyColumn.
     */
    public void setColor(ClientTableModel<?> tableModel, ClientContext clRow, Column column, int row, Component c) {
        if (!(clRow instanceof LeafRow || column instanceof FixedDummyColumn)) {
            return;
        }
        boolean needShading;
        PartitionPage portfolioTablePage = (PartitionPage) tableModel;
        if (!portfolioTablePage.isRowShaded(row)) {
            needShading = false;
        } else {
            needShading = column instanceof FixedDummyColumn ? true : !(clRow instanceof LeafRow);
        }
        setComponentColor(tableModel, c, getColor(clRow, c), needShading);
    }

    /**
     * The row's own background wins unless ErrorLog.isUnset treats it as unset; then the
     * component's current background is used.
     */
    private Color getColor(ClientContext layoutRow, Component c) {
        Color cellBgColor = null;
        if (layoutRow instanceof PartitionRow) {
            cellBgColor = ((PartitionRow) layoutRow).iconState().backgroundColor();
        }
        if (ErrorLog.isUnset(cellBgColor))
            cellBgColor = ((JComponent) c).getBackground();
        return cellBgColor;
    }

    /**
     * Keeps the RGB and sets only alpha: 50 when shaded, 25 otherwise, so (200, 100, 50) becomes
     * (200, 100, 50, 25) for an unshaded cell.
     */
    private void setComponentColor(ClientTableModel<?> tableModel, Component c, Color cellBgColor, boolean bM) {
        if (!bM) {
            c.setBackground(new Color(cellBgColor.getRed(), cellBgColor.getGreen(), cellBgColor.getBlue(), 25));
            return;
        }
        c.setBackground(new Color(cellBgColor.getRed(), cellBgColor.getGreen(), cellBgColor.getBlue(), 50));
    }

    /**
     * Does nothing unless the model is a PartitionPage and the value a PartitionRow; the
     * drill-down string becomes the text passed to createIcon.
     */
    public void renderIcon(ClientTableModel<?> tableModel, Object value, JLabel l) {
        if (!(tableModel instanceof PartitionPage))
            return;
        if (!(value instanceof PartitionRow))
            return;
        setIcon((PartitionRow) value, l, drillDownState((RowModel) tableModel, (ClientContext) value));
    }

    /**
     * Colors are pushed into the shared icon factory before the early returns, so a contract
     * column updates them even when no shading follows. Only a PortfolioModel with more than one
     * partition, in model view, reaches setColor; any other page is logged as an error.
     */
    public void renderTable(ClientTableModel<?> tableModel, ClientContext layoutRow, Column column, int row, Component c, jcolumn.sort.SortIconFactory sortIconFactory, PartitionPage rowTablePage) {
        if (!(layoutRow instanceof PartitionRow))
            return;

        if (column instanceof PortfolioPartitionsContractColumn) {
            Color em = IconFactory.colorFor(rowTablePage);
            // set icon factory colors
            m_iconFactory.setLineColor(em);
            m_iconFactory.setFillColor(em);
        }

        boolean showModel = false;
        if (rowTablePage instanceof PortfolioModel) {
            if (rowTablePage.partitionCount() <= 1)
                return;
            showModel = m_partitionPage.isModelView();
            if (!showModel)
                return;
        } else {
            ErrorLog.err("Out of context rendering of portfolio partition table");
            return;
        }
        setColor(tableModel, layoutRow, column, row, c);
    }

    /**
     * Bold is applied only when enabled and the font is not already bold; leaf rows get white text
     * regardless of the bold flag.
     */
    public void setupFont(Component component, ClientContext row) {
        if (m_boldFontStyle) {
            if (!component.getFont().isBold())
                component.setFont(FontUtils.bold(component.getFont()));
        }
        if (row instanceof LeafRow)
            component.setForeground(Color.WHITE);
    }

    /**
     * Moves the cell rectangle's x right by indent plus icon width without changing its width; a
     * cell at x 100 with indent 5 and a 12-pixel icon starts at 117.
     */
    public Rectangle getCellRect(PartitionRow row, MouseEvent event) {
        final JTable source = (JTable) event.getSource();

        int index = source.rowAtPoint(event.getPoint());
        int column = source.columnAtPoint(event.getPoint());
        final Rectangle cellRect = source.getCellRect(index, column, true);
        int indent = getIndent(row);
        int iconWidth = m_iconFactory.iconWidth((ClientContext) row);
        cellRect.x += indent + iconWidth;
        return cellRect;
    }

    /**
     * Non-group rows use the superclass logic. For group rows both ternaries have type char,
     * because the int constant 0 fits in char. The result is a one-character string: "e" for an
     * open group, and the NUL character, not "0", for a closed or missing group.
     */
    public static String drillDownState(RowModel table, ClientContext layoutRow) {
        if (!layoutRow.isGroupRow())
            return PerformanceContractRenderer.drillDownState(table, layoutRow);
        ClientContext rowGroup = ((RowTreeModel) table.treeModel()).groupOf(layoutRow);
        return "" + (rowGroup == null ? 0 : (((RowGroup) rowGroup).isOpen() ? 'e' : 0));
    }
}
