/*
 * Contract column for portfolio, position and order pages that handles partition rows specially.
 * When the model is a PartitionPage, the page's partition renderer supplies cell rendering, icon
 * hit tests, indents and tooltips, and clicks on a partition node's icon either edit its label or
 * toggle its selection. getCellValue and renderCell follow the same row rules. Asset rows use
 * AssetLabel. Selected partition rows get styled contract fields. Visible partition rows get their
 * title. All other rows fall back to the base class.
 */
package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import feature.partitions.PartitionContext;
import feature.partitions.ui.AggregatedPageRow;
import feature.partitions.ui.GroupedPositionRow;
import feature.partitions.ui.PartitionPage;
import feature.partitions.ui.PartitionRow;
import feature.partitions.ui.PortfolioPartitionRenderer;
import feature.partitions.ui.RowIconState;
import feature.partitions.ui.TopLevelRow;
import feature.performance.portfolio.PerformanceContractRenderer;
import jclient.AppContext;
import jclient.PageModel;
import jclient.RowData;
import jcolumn.style.StyleDecoratedRenderer;
import jcolumn.style.TextStyle;
import jtable.basic.ClientTableModel;
import jtable.row.RowModel;
import veldaren.wintab.grid.WintabViewMode;
import trader.common.tag.TimeTagLabels;

public class PortfolioPartitionsContractColumn extends ContractSingleDescColumn {

	@Override
	public int[] getIds() {
		// The column answers to id 99, separate from its column id 4202.
		return new int[] {
				99
		};
	}

	public PortfolioPartitionsContractColumn() {
		super( 4202, 1006);
	}

	@Override
	public void init( AppContext ctx, Layout pageColumnLayout, int colid) {
		// The colid argument is replaced by 4202, matching the constructor.
		super.init( ctx, pageColumnLayout, 4202);
		setTitle( TimeTagLabels.PARTITIONS_CONTRACT.getText());
	}

	@Override
	public void handleClick( ClientTableModel model, Object value, MouseEvent e) {
		RowData rowData = (RowData) value;
		// Outside a PartitionPage, the base class handles every click.
		if(!( model instanceof PartitionPage)){
			super.handleClick( model, value, e);
			return;
		}
		final PartitionPage page= (PartitionPage)model;
		// a click on the icon of a selected row is handed to the page
        if( rowData.isSelected()
    		    && ( page.getPartitionRenderer().inIconBounds( (PartitionRow)rowData, e)))
        {
            // This check runs first, so a click on a selected row's icon edits its label instead
            // of toggling it.
            page.editLabel( rowData);
        }
        // rows that are not partition nodes are handled by the base class
        else if( !(RowIconState.isPartitionNode( rowData))){
            // Non-node rows are handled by the base class even when the click hits the icon
            // bounds.
            super.handleClick( model, value, e);
        }
        // if the click did not happen on the icon, delegate to base class.
        else if(!(page.getPartitionRenderer().inIconBounds( (PartitionRow)rowData, e))){
            // A node reaching the final branch was clicked on its icon: a checked node is
            // deselected, and any other node is selected.
            super.handleClick( model, value, e);
        }
        // a click on the icon toggles node selection
        else if( rowData.getNodeState().isChecked()){
        	((PartitionRow)rowData).getRowModel().deselectItem(page, rowData);
        } else {
        	((PartitionRow)rowData).getRowModel().selectItem(page, rowData);
        }
	}

	@Override
	public boolean isRequired() {
		// A null layout never requires the column; otherwise, showing a portfolio, positions or
		// orders is enough.
		return layout == null ? false : layout.showsPortfolio() || layout.showsPositions() || layout.showsOrders();
	}

	@Override
	public String getHeaderLabel( JComponent comp) {
		String retval = null;
		// While partitions are active, the plain header text replaces the base label.
		if( PartitionContext.getInstance().isActive()){
			retval = getHeaderText();
		}
		else{
			retval = super.getHeaderLabel( comp);
		}
		
		return retval;
	}

	/**
	 *	On partition pages, performance contract cells show the renderer's tooltip;
	 *	everything else is handled by the base class.
	 */
	@Override
    public String getToolTip( ClientTableModel model, Object value, MouseEvent e) {
    	String retval = null;
		if(!( model instanceof PartitionPage)){
	    	return super.getToolTip( model, value, e);
		}
		PartitionPage partitionPage = (PartitionPage)model;
		PortfolioPartitionRenderer renderer = partitionPage.getPartitionRenderer();
        // The default renderer is cast without a check, so it must be a StyleDecoratedRenderer
        // here.
        StyleDecoratedRenderer styleRenderer = (StyleDecoratedRenderer)getDefaultRenderer();
        if(value instanceof PartitionRow) {
    		int cellX = renderer.getCellRect( (PartitionRow)value, e).x;
            // no tooltip when the mouse is not right of the cell start
            if(cellX >= e.getX()) {
                // A mouse at or to the left of the cell's left edge gets no tooltip.
                return null;
            }
            if(styleRenderer instanceof PerformanceContractRenderer) {
        		// A null tooltip from the partition renderer falls through to the base tooltip.
        		retval = renderer.getTooltip( e);
        		if(retval != null){
        			return retval;
        		}
            }
        }
    	return super.getToolTip( model, value, e);
    }

	@Override
	public Object getCellValue( RowData rd) {
		// Asset rows are checked before partition rows, so they always show the formatted asset
		// label.
		if(rd instanceof portfolio.asset.AssetRow){
			return new portfolio.asset.AssetLabel( rd.getContract(), true).format();
		}

		if(rd instanceof PartitionRow) {
			PartitionRow ppRow = (PartitionRow)rd;
			// Selected partition rows need the owner model to be a PartitionPage for the field
			// styles; renderCell then treats the value as a TextStyle[].
			boolean isExpandable = ppRow.getRowModel().getSelected();
			if(isExpandable) {
				PartitionPage page = (PartitionPage) rd.getOwnerModel();
				return new ContractFieldStyler(page.getFieldStyles(), rd.getContract(), rd).style();
			}
			RowIconState rowModel = ((PartitionRow)rd).getRowModel();
			if( rowModel.getVisible()){
				// Visible but unselected partition rows show their title; rows that are neither
				// selected nor visible fall through to the base value.
				return new RowTitleLabel( (( PartitionRow)rd).getTitle()).render();
			}
		}

		return super.getCellValue( rd);
	}

	@Override
	protected void renderCell( Component renderer, boolean columnIsNumeric, RowData rowData, Object value) {
		// only selected or visible partition rows get the partition formatting
		if(!(rowData instanceof PartitionRow)
				|| !( ((PartitionRow)rowData).getRowModel().getSelected() 
					|| ((PartitionRow)rowData).getRowModel().getVisible())){
			// This condition matches the choice in getCellValue, so only styled or titled values
			// reach the partition rendering below.
			super.renderCell( renderer, columnIsNumeric, rowData, value);
			return;
		}
		
		final RowModel rowModel = rowData.getOwnerModel();
		applyStyle( rowData, columnIsNumeric, renderer);
		TextStyle[] styles = ( TextStyle[])value;
		int modelCol = getModelIndex();
		// Grouped position and asset rows reserve no drop-down width; other rows measure it with
		// the renderer, which must then be a MultiTextRenderer.
		int dropDownWidth = (rowData instanceof GroupedPositionRow 
						  || rowData instanceof portfolio.asset.AssetRow)
											? 0 
					    					: ColumnDecorator.measureWidth( rowData, (MultiTextRenderer)renderer);
		String text = "";
		if(rowData instanceof TopLevelRow){
			// Top-level rows are offset only by the drop-down width, with no indent.
			text = ((PartitionPage)rowModel).getPartitionRenderer().getStringValue( modelCol, styles, dropDownWidth);
		}
		else{
			// Nested rows are offset by indent plus 5 plus the drop-down width; for example, an
			// indent of 20 and a width of 12 give an offset of 37.
			text = ((PartitionPage)rowModel).getPartitionRenderer().getStringValue( 
					modelCol, 
					styles, 
					((PartitionPage)rowModel).getPartitionRenderer().getIndent( (PartitionRow)rowData) 
					+ 5 
					+ dropDownWidth);
			if(    showAggregation
				&& rowData instanceof AggregatedPageRow){
				// The aggregation decoration is added only for nested aggregated rows, never for
				// top-level rows.
				text = ContractSingleDescColumn.decorateAggregated( (AggregatedPageRow)rowData, text);
			}
		}
		
		if( renderer instanceof MultiTextRenderer) {		
			MultiTextRenderer mLabel = (MultiTextRenderer) renderer;
			mLabel.clear();
			mLabel.setHorizontalAlignment(getAlignment());
			if( text != null){
				mLabel.addText(text);
			}
		}
		else if( renderer instanceof JLabel){
			JLabel jLabel = (JLabel)renderer;
			jLabel.setText(text);
			jLabel.setHorizontalAlignment(getAlignment());
		}

		// Decorators are drawn on every row except grouped position and asset rows, and the
		// renderer is cast to MultiTextRenderer without a check.
		if( ! (rowData instanceof GroupedPositionRow 
				|| rowData instanceof portfolio.asset.AssetRow)) {
			MultiTextRenderer mLabel = (MultiTextRenderer)renderer;
			// Decorators are drawn when there is no owner model, when the view is not compact, or
			// when a compact page is a quote matrix; a compact page that is not a quote matrix
			// gets none.
			if(rowModel == null){
				ColumnDecorator.renderAll(layout, rowData, mLabel);
			}
			
			else if(rowModel.getViewMode() != WintabViewMode.COMPACT){
				ColumnDecorator.renderAll(layout, rowData, mLabel);
			}
			
			else if(rowModel instanceof PageModel && ((PageModel)rowModel).getPageSettings().isQuoteMatrix()){
				ColumnDecorator.renderAll(layout, rowData, mLabel);
			}
			
		}
	}

	@Override
	public TableCellRenderer getCellRenderer( ClientTableModel model) {
		// Non-partition models get the default renderer directly, not the base getCellRenderer
		// result.
		return (model instanceof PartitionPage) 
				? ((PartitionPage)model).getPartitionRenderer()
				: super.getDefaultRenderer();
	}


}
