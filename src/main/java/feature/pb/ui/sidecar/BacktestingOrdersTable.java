package feature.pb.ui.sidecar;

import feature.desktop.tiles.table.FixedStateTable;
import feature.font.FontType;

import java.awt.Color;
import java.awt.Point;

import javax.swing.ListSelectionModel;

import jclient.CustomTable;
import jclient.popup.PopupAdapter;
import veldaren.plaf.ThemeColors;

/**
 * A fixed-state table whose page is always an OrdersTableModel. The constructor takes that type,
 * and page() casts back to it.
 */
public class BacktestingOrdersTable extends FixedStateTable {
    @Override
    public OrdersTableModel page() {
        return (OrdersTableModel) super.page();
    }

    @Override
    public boolean supportHeaderColumnConfig() {
        return false;
    }

    public BacktestingOrdersTable(OrdersTableModel ordersModel, FontType fontType) {
        super(ordersModel, fontType);
        // Only one row can be selected at a time.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    public void postCreate() {
        Color background = ThemeColors.getColor("MosaicUIColors.background");
        setBackground(background);
        setGridColor(ThemeColors.getColor("MosaicUIColors.gridColor"));
        // The header shares the body background.
        getTableHeader().setBackground(background);
        supportHeaderColumnConfig(false);
    }

    @Override
    protected PopupAdapter createPopupAdapter(CustomTable customTable) {
        // Popup menu entries come from the owning OrdersTableModel's actions.
        return new PopupAdapter(customTable, null, page().getPopupActions());
    }

    @Override
    protected void handleRightClick(int i, Point point) {
        super.handleRightClick(i, point);
    }
}
