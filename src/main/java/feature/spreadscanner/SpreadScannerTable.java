/*
 * Swing table showing spread scanner rows from a SpreadScannerPageModel in single-selection mode,
 * with a black header and ten visible rows. Popups, header column configuration, focus-loss editor
 * removal and row scroll tracking are turned off. Selection changes reach both the scanner
 * context's selection support and the model's listener. A frozen-column LeftTable hands row
 * changes to a ColorRefreshTask run after a delay, and each row rearrangement queues a
 * SelectRowTask afterwards.
 */
package feature.spreadscanner;

import feature.font.FontType;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import jclient.MarketDataContract;
import jclient.CustomTable;
import jclient.DefaultFrozenCustomTable;
import jclient.PageModel;
import jclient.popup.PopupAdapter;

import jtable.basic.CustomTableHeader;
import jtable.basic.FocusLostCellEditorRemover;
import jtable.basic.RearrangeResult;
import jtable.basic.RollCapable;
import jtable.basic.SelectionRenderer;
import jtable.basic.TableHeaderCellRenderer;
import jtable.row.RowScrollTracker;
import jtable.row.RowScroller;

import veldaren.plaf.JtsLFTableHeaderUI;

import obtator.jutils.thread.Scheduler;

public class SpreadScannerTable extends CustomTable
{
    // Column id groups.
    public static final List< List<Integer> > COLUMN_IDS = Arrays.asList(
            Arrays.asList(3924, 3941, 3926)
    ,
    Arrays.asList(3925, 3942, 3927)
    );

    private final SelectionRenderer m_selectionRenderer = new SelectionFrameRenderer(2, 2);


    @Override
    public boolean scrollToSelectionAfterSorting()
    {
        return false;
    }

    @Override
    public boolean supportHeaderColumnConfig()
    {
        return false;
    }

    /**
     * Empty override, so popup triggers do nothing in this table; createPopupAdapter below also
     * supplies no adapter.
     */
    @Override
    protected void onPopupTrigger(MouseEvent event)
    {

    }

    @Override
    protected PopupAdapter createPopupAdapter(CustomTable table)
    {
        return null;
    }

    @Override
    protected FocusLostCellEditorRemover createFocusLostCellEditorRemover(RollCapable t)
    {
        return null;
    }

    @Override
    protected RowScrollTracker createRowScrollTracker(RowScroller rRowScroller)
    {
        return null;
    }

    @Override
    public FontType getFontType() {
        return FontType.OPTION_CHAIN;
    }

    public SpreadScannerTable(final SpreadScannerContext spreadScannerContext, final SpreadScannerPageModel model)
    {
        super(model);

        // With auto-resize off, columns keep their own widths and the enclosing scroll pane
        // scrolls horizontally instead.
        setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
        setVisibleRowCount(10);

        // Single selection keeps at most one scanned row selected, and both listeners below
        // receive each change.
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        getSelectionModel().addListSelectionListener( spreadScannerContext.getSelectionSupport().getListSelectionListener());
        getSelectionModel().addListSelectionListener( model.getSelectionListener());

        getTableHeader().setBackground(Color.BLACK);
        getTableHeader().setForeground(Color.LIGHT_GRAY);
    }


    @Override
    public SelectionRenderer getSelectionRenderer()
    {
        return m_selectionRenderer;
    }

    @Override
    protected CustomTableHeader createTableHeader()
    {
        CustomTableHeader tableHead = new SpreadScannerTableHeader(this, null);


        tableHead.setReorderingAllowed(true);
        TableHeaderCellRenderer renderer = new TableHeaderCellRenderer();

        renderer.putClientProperty("noDistinctFg", Boolean.TRUE);

        tableHead.setDefaultRenderer(renderer);

        tableHead.putClientProperty( JtsLFTableHeaderUI.BORDER_COLOR , Color.GRAY);

        return tableHead;
    }

    @Override
    protected void configureEnclosingScrollPane()
    {
        super.configureEnclosingScrollPane();

        JScrollPane rScrollPane = getScrollPane();

        // Either the scroll pane or its row header can be null; each check returns early, so only
        // an existing row header is painted black.
        if ( rScrollPane == null)
            return;

        final JViewport rowHeader = rScrollPane.getRowHeader();

        if ( rowHeader == null)
            return;

        rScrollPane.getRowHeader().setBackground(Color.BLACK);
    }

    @Override
    public void rearrangeRows(RearrangeResult rearrangeResult)
    {
        super.rearrangeRows( rearrangeResult);

        // invokeLater defers SelectRowTask to a later event-dispatch turn, so it runs after this
        // rearrangement has finished.
        ensureSelectedRowVisible();
    }

    public void ensureSelectedRowVisible()
    {
        SwingUtilities.invokeLater(new SelectRowTask(this));
    }

    @Override
    protected DefaultFrozenCustomTable createFrozenColumnsTable(PageModel model)
    {
        return new LeftTable(this, (SpreadScannerPageModel)model);
    }

    public void onProbBasisSelected()
    {
        layoutChanged();
    }

    /**
     * Scrolls the given row into view.
     */
    public void applySelection(int row)
    {
        // The cell rectangle of column 0 includes intercell spacing, so the view may also scroll
        // back to the first column.
        scrollRectToVisible(getCellRect(row, 0, true));
    }

    /**
     * Frozen-column companion of the main table. It shares the SpreadScannerPageModel, shows no
     * popups or ticker popups, and keeps a reference to the outer table.
     */
    static class LeftTable extends DefaultFrozenCustomTable {
    	@Override
    	public void changeSelection(int row, int column, boolean toggle, boolean extend) {
    		SpreadScannerPageModel rScrollerPage = this.getScannerPage();
    		int selectedRow = this.getSelectedRow();
    		SpreadScannerResultRow selectedContent = (SpreadScannerResultRow) rScrollerPage.getRowObject(row);
    		Color ce = rScrollerPage.getRowColor(selectedContent);
    		// A row that is already selected is passed to the inherited selection at once. Any
    		// other row first captures its row object and colour, then reaches the selection only
    		// through a ColorRefreshTask after a delay of 200 Scheduler units, so the delay is
    		// never 0 past this check.
    		int delay = row == selectedRow ? 0 : 200;
    		if (row == selectedRow) {
    			super.changeSelection(row, column, toggle, extend);
    			return;
    		}

    		Scheduler.runLater(delay,
    				new ColorRefreshTask(this, rScrollerPage, selectedContent, ce, row, column, toggle, extend));
    	}

    	@Override
    	protected void onPopupTrigger(MouseEvent event) {
    	}

    	@Override
    	protected PopupAdapter createPopupAdapter(CustomTable orderTable) {
    		return null;
    	}

    	@Override
    	public void showTickerPopup(MarketDataContract contract, Point point) {
    	}

    	public LeftTable(SpreadScannerTable table, SpreadScannerPageModel model) {
    		super(table, model);
    		this.outer = table;
    	}

    	private SpreadScannerPageModel getScannerPage() {
    		return (SpreadScannerPageModel) this.getModel();
    	}

    	private final SpreadScannerTable outer;

    	/**
    	 * Package-level access to the inherited selection change, for ColorRefreshTask.
    	 */
    	static void applySelection(LeftTable table, int row, int column, boolean toggle, boolean extend) {
    		table.applySelection(row, column, toggle, extend);
    	}

    	/**
    	 * Calls the inherited changeSelection directly, skipping the override above so that the
    	 * delayed task does not schedule yet another delay.
    	 */
    	private void applySelection(int row, int column, boolean toggle, boolean extend) {
    		super.changeSelection(row, column, toggle, extend);
    	}
    }
}
