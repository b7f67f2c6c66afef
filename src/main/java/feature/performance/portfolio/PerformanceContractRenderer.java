/*
 * Renders a table cell as a left-aligned row of leading controls followed by the normal styled
 * content, for tables whose model supports tree mode. The leading controls are an optional
 * selection check box or spacer strut, then one or two drill-down glyph labels. Static click
 * handlers toggle a row's selection or its expansion in the row hierarchy, and then schedule a
 * table refresh. Static helpers work out a row's glyph code from its group, parent and last-child
 * state, and the width the leading controls take. The container, glyph icon and labels are reused
 * for every cell, so each render rebuilds the container from empty.
 */
package feature.performance.portfolio;

import feature.activitymonitor.ui.ActivityMonitorTableModel;
import feature.benchmarker.performance.BenchmarkRow;
import feature.pb.ui.tile_composition.TileGroupRow;
import feature.pb.ui.tile_composition.TileRow;
import feature.performance.portfolio.trades.TradesTableModel;
import feature.selector.TristateCheckBox;

import jalrotor.GlyphIcon;
import jalrotor.position.PositionGroup;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import jclient.ClientContext;
import jclient.Contract;
import jclient.GroupRow;
import jclient.GroupedTableModel;
import jclient.PositionRow;

import jcolumn.quotedetails.ContextMouseEvent;
import jcolumn.style.StyleDecoratedRenderer;

import talrenex.ui.DrillDownLabelUI;

import jtable.basic.BasicTable;
import jtable.basic.ClientTableModel;
import jtable.basic.RowList;
import jtable.row.RowHierarchy;
import jtable.row.RowModel;

import veldaren.table.header.RowLayout;

import trader.common.data.table.LayoutTableBase;

public class PerformanceContractRenderer extends StyleDecoratedRenderer
{
	/**
	 * Both labels are static, so all renderer instances share and reconfigure them, and
	 * expandIconLabel carries one shared click listener.
	 */
	private static final JLabel expandIconLabel = new JLabel("  ");
	private static final JLabel drillDownLabel = new JLabel("  ");
	private static final MouseAdapter drillDownListener = new MouseAdapter()
	{
		@Override
		public void mouseClicked(MouseEvent e)
		{
			onDrillDownClicked(e);
		}
	};

	/**
	 * Shared by every instance. Its listener toggles the selection of the clicked row.
	 */
	private static final TristateCheckBox sharedCheckBox = new TristateCheckBox(new MouseAdapter()
	{
		@Override
		public void mouseClicked(MouseEvent e)
		{
			onCheckBoxClicked(e);
		}
	});
	private final JPanel m_container;
	/**
	 * Stays null until a cell is rendered with selection enabled. renderSelectionState and
	 * requiredIconWidth skip the check box while it is null.
	 */
	private TristateCheckBox m_tristateCheckBox;
	/**
	 * One glyph icon per renderer. It is reconfigured to the current row height on each label
	 * render and is set on both labels.
	 */
	private final GlyphIcon m_icon = new GlyphIcon(0, "", null);
	// each click is handled only once
	private static long lastDrillDownWhen = 0;

	public JPanel container()
	{
		return m_container;
	}

	public TristateCheckBox tristateCheckBox()
	{
		return m_tristateCheckBox;
	}

	public GlyphIcon expandCollapseIcon()
	{
		return m_icon;
	}

	public PerformanceContractRenderer()
	{
		expandIconLabel.setUI(new DrillDownLabelUI(false));
		expandIconLabel.setBorder(null);
		expandIconLabel.setForeground(Color.WHITE);
		expandIconLabel.setHorizontalAlignment(SwingConstants.LEFT);
		// Removing the listener first keeps a single copy on the shared label, since every new
		// renderer runs this code on the same static label.
		expandIconLabel.removeMouseListener(drillDownListener);
		expandIconLabel.addMouseListener(drillDownListener);
		expandIconLabel.putClientProperty("doHandleTableMouseEvent", true);

		sharedCheckBox.putClientProperty("doHandleTableMouseEvent", true);

		drillDownLabel.setUI(new DrillDownLabelUI(false));
		drillDownLabel.setBorder(null);
		drillDownLabel.setForeground(Color.WHITE);
		drillDownLabel.setHorizontalAlignment(SwingConstants.LEFT);

		// m_container is null until this point, so the overrides below send any earlier calls only
		// to the superclass.
		m_container = new JPanel();
		m_container.setLayout(new RowLayout(FlowLayout.LEFT, true));
		addEndSpace(true);
	}

	@Override
	protected Component getCellComponentForToolTipRendering(JTable table, int row, int column)
	{
		// Tooltips reuse the full cell layout, rendered with an empty value.
		return getTableCellRendererComponent(table, "", false, false, row, column);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column)
	{
		// The container is reused for every cell, so the previous cell's controls are cleared
		// first.
		m_container.removeAll();

		Component contentRenderer = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		LayoutTableBase columnTable = (LayoutTableBase) table;

		RowModel rowModel = columnTable.dataTableModel();

		boolean isSelectionEnabled = isSelectionEnabled(rowModel);
		boolean isExpandable = isExpandable(rowModel);
		// Without tree mode the plain styled content is returned, and the emptied container goes
		// unused.
		if (!isTreeModeEnabled(rowModel))
			return contentRenderer;

		ClientContext contractContext = rowModel.contextAt(row, column);
		boolean clearBorder;

		// A position row gets a strut where the check box would be, then a connector label, then
		// the regular expand label.
		if (contractContext.isPositionRow())
		{
			PositionRow contractPosition = (PositionRow) contractContext;
			if (isSelectionEnabled)
			{
				m_container.add(Box.createHorizontalStrut(sharedCheckBox.getPreferredSize().width));
			}

			// 32 when the position is the last one under its contract row, 104 otherwise. Only
			// this choice feeds drillDownLabel; the second label takes its code from
			// drillDownState.
			char ch = (char) (isLastSubRow(rowModel, contractPosition.contractRow()) ? 32 : 104);
			String drillDownState = "" + ch;

			m_container.add(renderExpandCollapseIcon(drillDownLabel, drillDownState, columnTable, rowModel, contractPosition, row));
			m_container.add(renderExpandCollapseIcon(columnTable, rowModel, contractPosition, row));

			clearBorder = resetBorder(rowModel, contractPosition);
		} else if (allowCheckBox(contractContext))
		{

			// Reached for rows that are selectable and not locked. When selection is on, the
			// shared check box is adopted and its icon font follows the table.
			if (isSelectionEnabled)
			{
				TristateCheckBox checkBox = m_tristateCheckBox = sharedCheckBox;
				checkBox.icon().setFontType(columnTable.getFontType());
			}

			// A parent row places the check box first and the expand label after it. A child row
			// places an indent strut first and the check box after the label, so with selection on
			// it reads: strut, label, check box, content.
			if (isParentRow(rowModel, contractContext))
			{

				if (isSelectionEnabled)
				{
					m_container.add(m_tristateCheckBox);
				}

				// Both branches reset the border the same way; expandability only decides whether
				// the expand label is added.
				if (!isExpandable)
				{
					clearBorder = resetBorder(rowModel, contractContext);
				} else
				{
					m_container.add(renderExpandCollapseIcon(columnTable, rowModel, contractContext, row));
					clearBorder = resetBorder(rowModel, contractContext);
				}
			} else
			{

				if (isSelectionEnabled)
				{
					m_container.add(Box.createHorizontalStrut(m_tristateCheckBox.getPreferredSize().width));
				} else
				{
					// Without selection, child rows get a fixed 5-pixel indent.
					m_container.add(Box.createHorizontalStrut(5));
				}

				m_container.add(renderExpandCollapseIcon(columnTable, rowModel, contractContext, row));

				if (isSelectionEnabled)
				{
					m_container.add(m_tristateCheckBox);
				}

				clearBorder = resetBorder(rowModel, contractContext);
			}

		} else
		{
			// Locked or unselectable rows get no leading controls.
			clearBorder = resetBorder(rowModel, contractContext);
		}

		// A false result leaves whatever border the container already has, for example one applied
		// through setBorder.
		if (clearBorder)
		{
			m_container.setBorder(null);
		}

		// The content is added last so it follows the leading controls in the row layout.
		m_container.add(contentRenderer);

		return m_container;
	}

	private static boolean isParentRow(RowModel rowModel, ClientContext contractContext)
	{
		// Top-level rows count as parents even when the hierarchy reports a parent for them.
		return contractContext.isTopLevel() || !hasParent(rowModel, contractContext);
	}

	private boolean allowCheckBox(ClientContext contractContext)
	{
		return contractContext != null && contractContext.isSelectable() && !contractContext.isLocked();
	}

	public static boolean isSelectionEnabled(ClientTableModel tableModel)
	{
		// Check boxes appear only for these two model types.
		return tableModel instanceof ActivityMonitorTableModel || tableModel instanceof TradesTableModel;
	}

	/**
	 * Returns true only for rows that have a parent and either carry a contract that is not valid
	 * or are tile rows. Position rows always have a parent, so they qualify whenever their
	 * contract is not valid.
	 */
	private static boolean resetBorder(RowModel rowModel, ClientContext contractContext)
	{
		if (!hasParent(rowModel, contractContext))
			return false;

		if (!Contract.isValid(contractContext.contract()))
			return true;

		if (contractContext instanceof TileRow)
			return true;

		return false;
	}

	public static boolean isExpandable(ClientTableModel tableModel)
	{
		return tableModel != null && tableModel.supportsExpansion();

	}

	public static boolean isTreeModeEnabled(ClientTableModel tableModel)
	{
		return tableModel != null && tableModel.supportsTreeMode();
	}

	private static void onCheckBoxClicked(MouseEvent event)
	{
		// Only context-carrying events identify a row; other events are ignored.
		if (!(event instanceof ContextMouseEvent))
			return;

		ContextMouseEvent qde = (ContextMouseEvent) event;
		ClientContext context = qde.context();

		context.toggleSelection();
	}

	private static void onDrillDownClicked(MouseEvent event)
	{
		// The timestamp is recorded before the type check, so a non-context event also blocks a
		// later event with the same time.
		if (event.getWhen() == lastDrillDownWhen)
			return;
		lastDrillDownWhen = event.getWhen();

		if (!(event instanceof ContextMouseEvent))
			return;

		ContextMouseEvent qde = (ContextMouseEvent) event;
		ClientContext context = qde.context();
		ClientTableModel tableModel = context.tableModel();
		RowList rowSource = tableModel.rowSource();

		// Flat row lists have nothing to expand.
		if (!(rowSource instanceof RowHierarchy))
			return;

		RowHierarchy hierarchy = (RowHierarchy) rowSource;

		// Group rows are toggled by the grouped model, and no refresh is posted here. Rows with
		// children flip their expansion, and benchmark rows handle the click themselves; both of
		// those branches post a refresh.
		if (context.isGroupRow())
		{
			((GroupedTableModel) tableModel).toggleGroup(context);
		} else if (hierarchy.hasChildren(context))
		{
			boolean isExpanded = hierarchy.isExpanded(context);
			hierarchy.setExpanded(context, !isExpanded);
			fireTableDataChanged(tableModel);
		} else if (context instanceof BenchmarkRow)
		{
			((BenchmarkRow) context).onDrillDownClicked();
			fireTableDataChanged(tableModel);
		}
	}

	private static void fireTableDataChanged(final ClientTableModel tableModel)
	{
		// invokeLater runs the refresh on the event dispatch thread after the click handler has
		// returned.
		SwingUtilities.invokeLater(new TableDataChangedTask(tableModel));
	}

	public static void renderSelectionState(Component component, RowSelection selectionState)
	{
		// Only a renderer that has adopted the check box receives a state, and that state lands on
		// the shared check box.
		if (selectionState != null && (component instanceof PerformanceContractRenderer))
		{
			TristateCheckBox checkBox = ((PerformanceContractRenderer) component).tristateCheckBox();

			if (checkBox != null)
			{
				checkBox.setState(selectionState.state());
			}
		}
	}

	@Override
	public void setBorder(Border border)
	{
		// Borders go on the container, which is the component returned for tree-mode cells.
		if (m_container != null)
		{
			m_container.setBorder(border);
		} else
			super.setBorder(border);
	}

	@Override
	public void setBackground(Color bg)
	{
		// Colors, bounds and layout are mirrored onto the container so it matches the styled
		// content.
		super.setBackground(bg);

		if (m_container != null)
		{
			m_container.setBackground(bg);
		}
	}

	@Override
	public void setForeground(Color fg)
	{
		super.setForeground(fg);

		if (m_container != null)
		{
			m_container.setForeground(fg);
		}
	}

	@Override
	public void setBounds(Rectangle bounds)
	{
		super.setBounds(bounds);

		if (m_container != null)
		{
			m_container.setBounds(bounds);
		}
	}

	@Override
	public void doLayout()
	{
		super.doLayout();

		if (m_container != null)
		{
			m_container.doLayout();
		}
	}

	private JLabel renderExpandCollapseIcon(BasicTable table, RowModel rowModel, ClientContext contractContext, int row)
	{
		return renderExpandCollapseIcon(expandIconLabel, drillDownState(rowModel, contractContext), table, rowModel, contractContext, row);
	}

	private JLabel renderExpandCollapseIcon(JLabel component, String drillDownState, BasicTable table, RowModel rowModel, ClientContext contractContext, int row)
	{
		// The glyph is sized to this row's height. The code is passed as the "drilldown.text"
		// client property rather than as label text.
		int rowHeight = table.getRowHeight(row);

		m_icon.configure(4, "", Color.WHITE, true, rowHeight);
		component.putClientProperty("drilldown.text", drillDownState);
		component.setIcon(m_icon);

		return component;
	}

	public static boolean hasParent(RowModel rowModel, ClientContext contractContext)
	{
		// Position rows always count as having a parent. Other rows count only when a hierarchy
		// reports one, so rows in flat lists never do.
		if (contractContext.isPositionRow())
			return true;

		RowList rowSource = rowModel.rowSource();

		if (rowSource instanceof RowHierarchy)
			return ((RowHierarchy) rowSource).parentOf(contractContext) != null;

		return false;
	}

	public static String drillDownState(RowModel rowModel, ClientContext contractContext)
	{
		// The result stays 32 for flat lists, and for leaf rows that have no parent and are not
		// benchmark rows.
		int drillDownState = 32;

		if (rowModel.rowSource() instanceof RowHierarchy)
		{
			RowHierarchy hierarchy = (RowHierarchy) rowModel.rowSource();

			if (contractContext.isGroupRow())
			{
				// Group rows get one of six codes from three tests: expanded or collapsed, has a
				// parent or not, and last child or not. For example, a collapsed group under a
				// parent that is not the last child gives 97, and an expanded top-level group
				// gives 102.
				drillDownState = ((GroupRow) contractContext).isGroupExpanded() ? (hasParent(rowModel, contractContext)
						? (isLastSubRow(rowModel, contractContext) ? 103 : 98) : 102)
						: (hasParent(rowModel, contractContext) ? (isLastSubRow(rowModel, contractContext) ? 100 : 97) : 99);
			} else if (hierarchy.hasChildren(contractContext))
			{
				// A non-group row with children gets 45 when expanded and 43 when collapsed.
				drillDownState = hierarchy.isExpanded(contractContext) ? 45 : 43;
			} else if (hasParent(rowModel, contractContext))
			{
				drillDownState = isLastSubRow(rowModel, contractContext) ? 108 : 101;
			} else if (contractContext instanceof BenchmarkRow)
			{
				drillDownState = ((BenchmarkRow) contractContext).drillDownGlyph();
			}

			// Tile group rows swap those two codes for the top-level group ones: 45 becomes 102
			// and 43 becomes 99.
			if (contractContext instanceof TileGroupRow)
			{

				if (45 == drillDownState)
				{
					drillDownState = 102;
				} else if (43 == drillDownState)
				{
					drillDownState = 99;
				}
			}

		}

		// The code is cast to a char and returned as a one-character string.
		return "" + (char) drillDownState;
	}

	private static boolean isLastSubRow(RowModel rowModel, ClientContext contractContext)
	{
		// Flat lists always report false.
		boolean isLastSubPosition = false;

		if (rowModel.rowSource() instanceof RowHierarchy)
		{
			RowHierarchy hierarchy = (RowHierarchy) rowModel.rowSource();

			if (contractContext.isPositionRow())
			{
				// A position row is last when its position equals the final entry of the group's
				// positions; an empty group gives false.
				PositionRow opg = (PositionRow) contractContext;
				PositionGroup op = (PositionGroup) opg.position();

				List positions = op.positions();
				final int rc = positions.size();

				if (rc >= 1)
				{
					isLastSubPosition = positions.get(rc - 1).equals(opg.position());
				}

			} else
			{
				ClientContext parent = hierarchy.parentOf(contractContext);

				// A row with no parent, or whose parent lists no children, counts as last.
				if (null == parent)
				{
					isLastSubPosition = true;
				} else
				{
					RowList sp = RowHierarchy.childrenOf(parent);

					final int rowCount = sp.size();

					if (rowCount >= 1)
					{
						ClientContext lastSubContract = (ClientContext) sp.get(rowCount - 1);

						isLastSubPosition = contractContext.equals(lastSubContract);

						// When the last child is a position row, the contract row that position
						// belongs to also counts as last.
						if (!isLastSubPosition && lastSubContract.isPositionRow())
						{
							isLastSubPosition = contractContext.equals(((PositionRow) lastSubContract).contractRow());
						}

					} else
					{
						isLastSubPosition = true;
					}
				}
			}
		}

		return isLastSubPosition;
	}

	public static int requiredIconWidth(Component component, RowModel rowModel, ClientContext context)
	{
		int iconWidth = 0;
		if (context != null && component instanceof PerformanceContractRenderer)
		{
			PerformanceContractRenderer renderer = (PerformanceContractRenderer) component;
			TristateCheckBox checkbox = renderer.tristateCheckBox();
			GlyphIcon icon = renderer.expandCollapseIcon();

			if (checkbox != null)
			{
				// Child rows count the check box width twice, matching their strut plus check box,
				// so a 16-pixel box adds 32. Parent rows count it once.
				iconWidth += isParentRow(rowModel, context) ? checkbox.getPreferredSize().width : 2 * checkbox.getPreferredSize().width;
			}

			if (icon != null)
			{
				// Measuring sets the icon on the shared expand label, the same label used for
				// rendering.
				expandIconLabel.setIcon(icon);
				iconWidth += expandIconLabel.getPreferredSize().width;
			}

		}

		return iconWidth;
	}
}
