package talrenex.ui;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import talrenex.DrilldownTableModel;
import talrenex.DrilldownNode;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

/**
	This class renders table cells, drawing tree prefixes in the drilldown column.
*/
public class DrilldownCellRenderer
extends DefaultTableCellRenderer
{
	/**
	 * Shared instance; its label renderer gets the prefix-painting UI once, in the constructor.
	 */
	static public final DrilldownCellRenderer INSTANCE = new DrilldownCellRenderer();
	
	private final DefaultTableCellRenderer labelRenderer = new DefaultTableCellRenderer();
	
	public DrilldownCellRenderer()
	{
		labelRenderer.setUI(new DrilldownLabelUI());
	}
	
	/**
	 * One overlay serves every highlighted cell, so it is reinstalled on each call.
	 */
	static public final OverlayComponent emptyRenderer = new OverlayComponent();

	/**
		This method generates a custom renderer for cells in the column that
		holds a tree view (a depiction of hierarchical data).
	*/
	@Override
	public Component getTableCellRendererComponent(JTable table,Object data,boolean isSelected,boolean hasFocus,int row,int column)
	{boolean toggled = DrilldownLabelUI.toggled;

	DrilldownTableModel model = (DrilldownTableModel)table.getModel();
	String nameCol = table.getColumnName(column);
	boolean labelCol = TimeTagLabels.DRILLDOWN.tagName().equals(nameCol);
	boolean highlightCol = false;

	Component cell =
		(labelCol?
			labelRenderer.getTableCellRendererComponent(table,data,isSelected,hasFocus,row,column):
		super.getTableCellRendererComponent(table,data,isSelected,hasFocus,row,column));
				
		// Builds at most three prefix characters, innermost first, so the text ends up as
		// great-grandparent level, grandparent level, node level, then the label. A null or
		// non-branch parent at any level stops the prefix there.
		if (labelCol && !toggled)
			{JLabel label = (JLabel)cell;
			DrilldownNode node = model.getNode(row);
			String wholeString = label.getText();		// At first, just the node label
					
				DrilldownNode parent = node.getParent();
				
					if (parent != null)
						if (!parent.isBranch())
							label.setText(wholeString);
						else	{boolean nodeHasChild = node.isBranch();
							
							// A branch is last if the first row after its subtree is outside
							// parent; a leaf is last if the next row's parent is outside parent's
							// subtree. E.g. rows P, A, B with leaves A and B under P: A gets BAR,
							// B gets LAST.
							boolean last =
								((nodeHasChild)?
									isLastSubtree(row,node,parent,model):
									isLastAtLevel(row,parent,model));
							
							wholeString = String.valueOf(last? DrilldownLabelUI.LAST: DrilldownLabelUI.BAR) + wholeString;
							
								DrilldownNode grandParent = parent.getParent();
								
								if (grandParent != null)
								if (!grandParent.isBranch())
										label.setText(wholeString);
									else	{
											last = isLastSubtree(row,parent,grandParent,model);
											// Outer levels use SPACE once their subtree has ended,
											// so no vertical line continues below it.
											wholeString = String.valueOf(last? DrilldownLabelUI.SPACE: DrilldownLabelUI.BAR) + wholeString;
										
											DrilldownNode greatGrandParent = grandParent.getParent();
											
												if (greatGrandParent != null)
												if (!greatGrandParent.isBranch())
														label.setText(wholeString);
													else	{
															last = isLastSubtree(row,grandParent,greatGrandParent,model);
															wholeString = String.valueOf(last? DrilldownLabelUI.SPACE: DrilldownLabelUI.BAR) + wholeString;
														}
												
											label.setText(wholeString);
										}
									else label.setText(wholeString);
							}
						else label.setText(wholeString);
				
				return (model.decorate(table,cell,row,column,isSelected));
				}
		
			highlightCol = (TimeTagLabels.HIGHLIGHT.tagName().equals(nameCol));
		
		if (!highlightCol)
			return (model.decorate(table,cell,row,column,isSelected));
		
	// Highlight text is overlaid only when its own column is hidden; otherwise the cell is
	// decorated as usual.
	int highlightColNum = model.getColumnSet().viewIndexOf(TimeTagLabels.HIGHLIGHT_TEXT.tagName());
	
		if (highlightColNum < 0)
		{Object rawVal = model.getCellValue(row,model.getColumnSet().modelIndexOf(TimeTagLabels.HIGHLIGHT_TEXT.tagName()));
			
			String dataVal = ErrorLog.asString(rawVal);
			
			if (ErrorLog.hasText(dataVal))
			{
				model.decorate(table,cell,row,column,isSelected);
				
				// The wrapped cell loses its border, and the overlay's inner component is
				// decorated for this row instead.
				if (cell instanceof JComponent) ((JComponent)cell).setBorder(null);
				model.decorate(table,OverlayComponent.innerComponent(emptyRenderer),row,column,isSelected);
				OverlayComponent.install(emptyRenderer,cell,dataVal);
				
				return (emptyRenderer);
			}
		}
		
		return (model.decorate(table,cell,row,column,isSelected));
	}
	
	
	/**
		This method returns whether the specified row is the last row below
		the given node, i.e. whether it is the final row of the table or the
		next row's parent lies outside that node's subtree.
	*/
	private boolean isLastAtLevel(int row,DrilldownNode node,DrilldownTableModel model)
	{boolean flag = DrilldownLabelUI.toggled;

		// The final row has no next row, so it always counts as last.
		if (row < model.getRowCount()-1)
		{DrilldownNode nextNode = model.getNode(row+1);
		
			flag = isAncestorOrSelf(nextNode.getParent(),node);
			if (flag) return (false);
		}
		
		return (true);
	}
	
	
	private boolean isLastSubtree(int row,DrilldownNode node,DrilldownNode parent,DrilldownTableModel model)
	{boolean flag = DrilldownLabelUI.toggled;

		// On the last row, or past it, nothing follows, so the subtree is last.
		if (row >= model.getRowCount()-1) return (true);
		
	int n = model.getRowCount();
		
		// Stops at the first row outside node's subtree; if every remaining row is inside it, node
		// is last.
		for(int i=row+1; i<n; ++i)
		{DrilldownNode nextNode = model.getNode(i);
		
			flag = isAncestorOrSelf(nextNode,node);
			if (!flag)	// First row outside node's subtree: not last if it is still in parent's subtree
				return (!isAncestorOrSelf(nextNode,parent));
		}
		
		return (true);
	}
	
	/**
		This method tests for an ancestor or self relation in a hierarchical tree.
	*/
	private static boolean isAncestorOrSelf(DrilldownNode node,DrilldownNode ancestor)
	{boolean flag = DrilldownLabelUI.toggled;

		// Walks parents up to the root, comparing by identity; reaching null means no match.
		if (node == null) return (false);
		if (node == ancestor) return (true);
		
		return (isAncestorOrSelf(node.getParent(),ancestor));
	}
}
