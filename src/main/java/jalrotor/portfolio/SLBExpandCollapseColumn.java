/*
 * Narrow, fixed-width drill-down column that draws tree markers. Parent rows that have children
 * show '+' or '-' while the portfolio model is in tree mode, and child rows show a connector
 * glyph. A click on a cell toggles expansion of its row, and other mouse events are ignored. One
 * static renderer with DrilldownLabelUI is shared by every instance.
 */
package jalrotor.portfolio;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import talrenex.ui.DrilldownLabelUI;
import jtable.basic.BasicTablePanel;
import jtable.basic.ClientTableModel;
import jtable.basic.TextRenderer;

import portfolio.OrderTarget;

class SLBExpandCollapseColumn extends PortfolioTableColumn implements toolkit.print.PrintableColumn, jtable.basic.CellMouseListener {

	private static final TextRenderer RENDERER;
	private static final int WIDTH = 20;
	static {
		RENDERER = new TextRenderer();
		RENDERER.setUI(new DrilldownLabelUI());
	}

	SLBExpandCollapseColumn() {
		super("Drill_Down", "P_DrillDownColumn_Tip", 12, WIDTH);
	}

	@Override
	protected void renderCell(ClientTableModel model, final Object value,
			Component c, boolean isSelected, boolean hasFocus) {
        // Both casts assume a PortfolioTableModel and a JLabel component. Outside tree mode, or
        // for rows without children, the cell is blank.
        boolean treeMode = ((PortfolioTableModel)model).isTreeMode();
        PortfolioRow pm = getRow(value);
        boolean expanded = pm.hasChildren();
        String character ;
        if (treeMode) {
    		if (expanded) {
    			character = Character.toString((pm.isExpanded() ? '-' : '+'));						
    		} else {
    			character = "";
    		}
        } else {
        	character = "";
        }			
		((JLabel) c).setText(character);
	}

	@Override
	protected void renderChildCell(ClientTableModel model, Object value,
			Component c, boolean isSelected, boolean hasFocus) { 
		PortfolioRow pm = getRow(value);
		List conids = pm.getEntries();
		// The child whose key matches the last entry in getEntries gets 'L', and every other child
		// gets '|'. An empty entry list makes get(-1) throw.
		boolean isBuyAction = ((OrderTarget)conids.get(conids.size() - 1)).getKey().equals(pm.getKey());
		char popupDefaultChar = isBuyAction ? 'L' : '|'; 
		String message = Character.toString(popupDefaultChar);			
		((JLabel) c).setText(message);
	}

	@Override
	public TableCellRenderer getRenderer(ClientTableModel model) {
		return RENDERER;
	}

	@Override
	public void onTableMouseEvent(BasicTablePanel tableView, MouseEvent mouseEvent) {
	}

	@Override
	public void onCellClicked(BasicTablePanel tableView,
			ClientTableModel model, final Object value,
			MouseEvent mouseEvent) {
		toggleExpanded(model, value);
	}

	@Override
	public void onCellMouseEvent(ClientTableModel model, Object value, MouseEvent mouseEvent) {
	}

	@Override
	public int getFixedWidth() {
		// Returns the same width that is passed to the constructor.
		return WIDTH;
	}	
}
