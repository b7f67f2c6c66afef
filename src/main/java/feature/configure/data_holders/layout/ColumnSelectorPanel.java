package feature.configure.data_holders.layout;

import com.ib.jolt.util.Iterables;
import com.ib.jolt.util.Predicate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import jclient.AppContext;

import jcolumn.BaseColumnSpec;
import jcolumn.Column;
import jcolumn.ColumnColorDialog;
import jcolumn.ColumnProperty;
import jcolumn.Columns;
import jcolumn.DummyColumn;
import jcolumn.Layout;
import jcolumn.SharedTickerColumn;
import jcolumn.SortKeyList;
import jcolumn.SortableColumnKey;
import jcolumn.StandardSortKey;
import jcolumn.TickerColumns;

import ji18n.Language;

import jtable.layout.ColumnRules;

import veldaren.ButtonBar;
import veldaren.LabelFactory;

import jutils.DesktopMessages;
import jutils.ErrorLog;
import jutils.IdSet;

import trader.common.ActionKeys;
import trader.common.FontUtil;
import trader.common.tag.TagButton;
import trader.common.tag.TaggedCheckBox;
import trader.common.tag.TimeTagLabels;

/**
 * Panel for choosing the shown columns out of the available ones, with buttons
 * to move, configure and filter them.
 */

public class ColumnSelectorPanel extends DualListPanel implements feature.selector.SelectorStateListener {

	/**
	 * Column ids returned by getDefaultColumnIds()
	 */
	private static final List<Integer> defaultColumnIds = ErrorLog.asList(new Integer[] {
			Integer.valueOf(99), Integer.valueOf(3000), Integer.valueOf(3010), Integer.valueOf(3020),
			Integer.valueOf(3004) });

	/**
	 * One comparator instance is shared by all panels.
	 */
	private final static Comparator<Column> columnComparator = new ColumnOrderComparator();

	/**
	 * Used by allMatch; one instance is shared by all panels.
	 */
	private static final Predicate<Column> columnPredicate = new ColumnPredicate();

	private final JButton showDisabledButton = new TagButton("Show_Disabled");

	private final TagButton configureButton = new TagButton("Configure", true, ActionKeys.CONFIGURE);

	private final TaggedCheckBox showColorsCheckBox = new TaggedCheckBox("Show_colors");

	private final TaggedCheckBox headerCheckBox = new TaggedCheckBox();

	/**
	 * May stay null; every use checks for that.
	 */
	private ColumnSelectorPanel linkedTable;

	private final TaggedCheckBox askMirrorsBidCheckBox = new TaggedCheckBox("Ask_mirrors_Bid");

    private final TaggedCheckBox reverseCheckBox = new TaggedCheckBox(TimeTagLabels.REVERSE);

	private final ColorSwatch colorScheme;

	private boolean showAskMirrorsBid;

	private boolean showReverse;

	private final Layout layout;

    private final feature.selector.FeatureSelector selectorModel;

	/**
	 * confirmSelection in canRemove may fill this list. applyPendingConfiguration uses only the
	 * first entry, and onAdd clears it before each add.
	 */
	private final List<String> pendingColumnNames = new ArrayList<String>();

	private final trader.configuration.ConfigurationObserver configurationListener = new ConfigurationListener(this);

	private final PropertyChangeListener propertyListener = new PropertyChangeHandler(this);

	protected obtator.trader.common.DerivativeManagerHolder selectorSubscription;

	private boolean showConfigureButton;

	private boolean configureEnabled = true;

	void setLinkedTable(ColumnSelectorPanel linkedTable) {
		this.linkedTable = linkedTable;
	}

	Color getPrimaryColor() {
		return colorScheme.getPrimaryColor();
	}

	Color getSecondaryColor() {
		return colorScheme.getSecondaryColor();
	}

	/**
	 * Constructor with the specified columns
	 * 
	 * @param colors
	 *            Colors passed to the column configuration dialog
	 * @param showConfigureButton
	 *            Should the configure button and the show colors box be shown
	 * @param showAskMirrorsBid
	 *            Should the Ask mirrors Bid box be shown
	 * @param showReverse
	 *            Should the reverse box be shown
	 * @param configureEnabled
	 *            Passed to the column configuration dialog
	 */
	public ColumnSelectorPanel(Columns orig, Columns shown, Columns shared, ColorSwatch colors, boolean showConfigureButton, boolean showAskMirrorsBid, boolean showReverse, boolean configureEnabled) {
		// The shared comparator goes to the base panel, which uses it to order the column lists.
		super(orig, shown, shared, columnComparator);
		this.colorScheme = colors;
		// The selector may be null; every method that reads selectorModel checks for that first.
		selectorModel = getContext().getFeatureSelector();
		shownList.setCellRenderer(new ColumnRenderer(this, selectorModel));
		// Layout stays null when there are no original columns, and layoutPanels then skips the
		// header check box. The loop below still sets that null layout on every column.
		layout = ((Columns) originalColumns).isEmpty() ? null : ((Columns) originalColumns).get(0).getLayout();
		// All columns take the layout of the first original column
		for (Column c : (Columns) allColumns)
			c.setLayout(layout);

		// These flags must be set before layoutPanels below, which reads showConfigureButton,
		// showAskMirrorsBid and showReverse.
		this.showConfigureButton = showConfigureButton;
		this.configureEnabled = configureEnabled;
		this.showAskMirrorsBid = showAskMirrorsBid;
		this.showReverse = showReverse;

		layoutPanels("ShownColumns", "AvailableColumns");
		// Listeners are added only after the panels exist. The subscription and observers made
		// here are released only by unregisterListeners.
		addListeners();
	}

	/**
	 * Layout both panes and buttons
	 * 
	 * @param title1
	 *            title for the left list
	 * @param title2
	 *            title for the right list
	 */
	@Override
	public void layoutPanels(String title1, String title2) {
		JPanel southPanel = new JPanel(new GridLayout(1, 2));
		southPanel.add(flatButton);
		southPanel.add(groupedButton);

		JPanel buttonPanel = new JPanel(new GridLayout(0, 1, 5, 5));
		buttonPanel.add(addButton);
		buttonPanel.add(removeButton);
		buttonPanel.setPreferredSize(new Dimension(25, 25));

		// The list on the left, shown columns and buttons beside it
		// ----------------------------------------------------------
		JScrollPane scrollPane = new JScrollPane(shownList);
		JPanel buttonsPanel = new JPanel(new BorderLayout());
		buttonsPanel.setBorder(BorderFactory.createCompoundBorder(
                /* borderTitle    */ FontUtil.createTitledBorder(title1),
                /* marginToRightOf */ new EmptyBorder(0, 0, 0, 12)));
		buttonsPanel.add(scrollPane);
		if (showConfigureButton)
			buttonsPanel.add(showColorsCheckBox, BorderLayout.SOUTH);
		buttonsPanel.add(buttonPanel, BorderLayout.EAST);

		// The list on the right, available columns and buttons below it
		// --------------------------------------------------------------
		JScrollPane scrollPane2 = new JScrollPane(availableList);
		JPanel containerPanel = new JPanel();
		containerPanel.setLayout(new BoxLayout(containerPanel, BoxLayout.PAGE_AXIS));
		containerPanel.add(filterComponent);
		containerPanel.add(Box.createVerticalStrut(10));

		JPanel selectedColumnsPanel = new JPanel(new BorderLayout());
		selectedColumnsPanel.setBorder(FontUtil.createTitledBorder(title2));
		selectedColumnsPanel.add(containerPanel, BorderLayout.NORTH);
		selectedColumnsPanel.add(Box.createVerticalStrut(40));
		selectedColumnsPanel.add(scrollPane2);
		selectedColumnsPanel.add(southPanel, BorderLayout.SOUTH);

		// The middle column, upper buttons
		// --------------------------------
		ButtonBar sortButtonsPanel = new ButtonBar();
		sortButtonsPanel.addGap();
		sortButtonsPanel.addGap();
		sortButtonsPanel.addGap();
		sortButtonsPanel.addGap();
		sortButtonsPanel.addItem(resetButton);
		sortButtonsPanel.addItem(clearButton);
		sortButtonsPanel.addGap();
		sortButtonsPanel.addGap();
		if (showConfigureButton)
			sortButtonsPanel.addItem(configureButton);

		JPanel sortPanel = new JPanel(new BorderLayout());
		sortPanel.setBorder(FontUtil.createSectionBorder(""));
		sortPanel.add(sortButtonsPanel);

		// The middle column, lower buttons
		// --------------------------------
		ButtonBar upDownPanel = new ButtonBar();
		upDownPanel.addItem(moveUpButton);
		upDownPanel.addItem(moveDownButton);
		upDownPanel.addItem(showDisabledButton);
		upDownPanel.addGap();
		upDownPanel.addItem(defaultsButton);

		moveUpButton.setIcon(ActionKeys.MOVE_UP.getIcon());
		moveDownButton.setIcon(ActionKeys.MOVE_DOWN.getIcon());

		sortPanel.add(upDownPanel, BorderLayout.SOUTH);

		// The super panel with three columns
		// ----------------------------------
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new ColumnLayout());
		mainPanel.add(buttonsPanel);
		mainPanel.add(sortPanel);
		mainPanel.add(selectedColumnsPanel);
		setLayout(new BorderLayout());
		add(mainPanel, BorderLayout.CENTER);

		// The south panel is added only when at least one box can appear. With a null layout, only
		// the first two flags count.
		if (showAskMirrorsBid || showReverse || layout != null && layout.getType().hasHeaderColumn()) {
			JPanel checkBoxPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

			if (showAskMirrorsBid)
				checkBoxPanel.add(askMirrorsBidCheckBox);
			if (showReverse)
				checkBoxPanel.add(reverseCheckBox);
			// A negative header id skips the header row. The south panel may then be added empty
			// if neither other box is shown.
			if (layout != null && layout.getType().hasHeaderColumn() && layout.getHeaderColumnId() >= 0) {
				String headerText = TickerColumns.REGISTRY.byId(layout.getHeaderColumnId()).getHeaderText();
				headerCheckBox.setSelected(layout.isHeaderColumnShown());
				headerCheckBox.setText(TimeTagLabels.SHOW_HEADER_COLUMN.format(new String[] { headerText }));
				// Fixed and locked header types show the current state but cannot be toggled.
				if (layout.getType() == BaseColumnSpec.HEADER_FIXED
						|| layout.getType() == BaseColumnSpec.HEADER_LOCKED)
					headerCheckBox.setEnabled(false);
				JPanel headerPanel = FontUtil.createRowPanel(3, FlowLayout.LEFT, 0, new Component[] {
						headerCheckBox,
						LabelFactory.createLabel(TimeTagLabels.HEADER_COLUMN_NOTE.format(new String[] { headerText }))
				});
				checkBoxPanel.add(headerPanel);
			}

			add(checkBoxPanel, BorderLayout.SOUTH);
		}

		updateButtonVisibility();
		onRefreshButtons();
	}

	public void loadCheckBoxes(Layout layout) {
		askMirrorsBidCheckBox.setSelected(layout.isAskMirrorsBid());
		// The check box shows "reverse", which is the opposite of the layout's forward flag.
		reverseCheckBox.setSelected(!layout.isForward());
	}

	public void saveCheckBoxes(Layout layout) {
		layout.setAskMirrorsBid(askMirrorsBidCheckBox.isSelected());
		// Ask-mirrors-bid is always written; forward is written only for types that support
		// reversing.
		if (layout.getType().supportsReverse())
			layout.setForward(!reverseCheckBox.isSelected());
	}

	boolean isShowColors() {
		return showColorsCheckBox.isSelected();
	}

	public JCheckBox getHeaderCheckBox() {
		return headerCheckBox;
	}

	// ------------------------------------------------------------------------

	/**
	 * The show disabled button is only enabled while no transition runs
	 */
	@Override
	protected void refreshEnabledState() {
		// A null runningTransition means no transition is running.
		boolean inactive = runningTransition == null;
		showDisabledButton.setEnabled(inactive);
		super.refreshEnabledState();
	}

	/**
	 * Update the text to match the current mode
	 */
	protected void updateShowDisabledText() {
		// The descending flag doubles as the show-disabled mode. When it is true, disabled columns
		// are shown and the button offers to hide them.
		if (descending)
			showDisabledButton.setText(Language.get("Hide_Disabled"));
		else
			showDisabledButton.setText(Language.get("Show_Disabled"));
	}

	@Override
	protected void addListeners() {
		super.addListeners();
		showDisabledButton.addActionListener(new ShowDisabledListener(this));
		configureButton.addActionListener(new ConfigureListener(this));
		shownList.addMouseListener(new MouseClickListener(this));
		showColorsCheckBox.addActionListener(new ShowColorsListener(this));
		// With no selector the subscription stays null, and it is still handed to dispose on
		// unregister.
		if (selectorModel != null)
			selectorSubscription = selectorModel.subscribe(feature.selector.FeatureKey.COLUMNS, this);
		getContext().addConfigurationObserver("Configuration", configurationListener);
		getContext().getChangeSupport().addListener(propertyListener);
	}

	public void unregisterListeners() {
		getContext().removeConfigurationObserver("Configuration", configurationListener);
		getContext().getChangeSupport().removeListener(propertyListener);
        ErrorLog.dispose(selectorSubscription);
	}

	/**
	 * This is the implementation of the show disabled button invocation
	 */
	protected void onShowDisabled() {
		// The flag is toggled first, so the text and the transition below see the new mode.
		descending = !descending;

		updateShowDisabledText();

		// The grouped view animates through a collapse. The flat view only rechecks the groups.
		if (groupedButton.isSelected()) {
            CollapseAction collapser = new CollapseAction(this);
            CompletionCallback callback = new CompletionCallback();
			collapser.setCallback(callback);
			// When showing, items are regrouped before the transition and the callback ends it.
			// When hiding, HideDisabledTask runs at the end and is given the callback.
			if (descending) {
				regroup();
				collapser.setOnFinish((Runnable) callback);
			} else
				collapser.setOnFinish(new HideDisabledTask(this, callback));
			runTransition(collapser, descending);
		} else
			setGroupsChecked(!descending);
	}

	/**
	 * Adds a column to the shown columns, taking the shared colors from another
	 * shown column and adding the columns it requires. Model columns are also
	 * selected in the linked table.
	 * 
	 * @param column
	 *            The column to add
	 */
	protected void addColumnToShown(Column column) {
		// Copies colors from the first other color-sharing shown column so the sharing group stays
		// uniform. With none, the column keeps its own colors.
		if (column.sharesColors()) {
            for (Column col : (Columns) shownColumns) {
                if (col.sharesColors() && col != column) {
                    column.setBackgroundColor(col.getBackgroundColor());
                    column.setForegroundColor(col.getForegroundColor());
                    break;
                }
            }
		}

		column.attachTo((Columns) shownColumns);
		int[] requiredIds = column.getRequiredIds();
		// Required ids may be null, but replaced ids are iterated with no null check. containsId
		// keeps the required columns from being added twice.
		if (requiredIds != null)
			for (int key : requiredIds)
				if (!((Columns) shownColumns).containsId(key))
					((Columns) shownColumns).addById(key);
		// Replacements are removed after the required columns are added, so an id that is both
		// required and replaced ends up removed.
		for (int key : column.getReplacedIds())
			((Columns) shownColumns).removeById(key);

		if (!isModelColumn(column))
			return;

		// Model columns linked to this pane are selected at the
		// corresponding group level
		if (linkedTable != null) {
			SortKeyList sortKeys = column.getSortKeys();
            // An empty sort key list skips the group lookup.
            SortableColumnKey firstKey = sortKeys.size() > 0 ? sortKeys.get(0) : null;
			if (firstKey != null) {
				GroupNode group = linkedTable.findGroup(firstKey);
				if (group != null) {
					// The group is expanded so that the entry selected next is in the visible
					// list.
					if (!group.isExpanded())
						group.setExpanded(true);
				}

				// With append set, selectIndex clears the selection first, so onAdd below adds
				// only this column.
				linkedTable.selectAvailableColumn((SharedTickerColumn) column, true);
			} else
				linkedTable.selectAvailableColumn((SharedTickerColumn) column, true);

			// Runs even when no matching entry was found and nothing is selected.
			linkedTable.onAdd();
		}
	}

	/**
	 * Refreshes the shown list when the show colors option changes
	 */
	private void onShowColors() {
        entryModel.refresh();
	}

	/**
	 * Updates the configure and show disabled buttons for the selected column
	 */
	protected void updateButtonStates(Column column, int[] newIndices) {
		super.onColumnsChanged(column, newIndices);
		// With no selected column, configure is disabled.
		configureButton.setEnabled(column == null ? false : column.isConfigurable());
		// refreshEnabledState also sets this button, so whichever runs last decides.
		showDisabledButton.setEnabled(!availableEntries.isEmpty());
	}

	/**
	 * An entry can be selected if it holds a column with no equivalent among the
	 * shown columns
	 */
	@Override
	protected boolean canSelect(ListEntry item) {
        // Entries that are not column entries can never be selected.
        Column col = item instanceof ColumnEntry ?
                (Column) ((ColumnEntry) item).getValue() : null;
		if (col == null)
			return false;
        return !ColumnRules.containsEquivalent(col, (Columns) shownColumns);
	}

	/**
	 * True when the collection holds a column not accepted by the column
	 * predicate
	 */
	@Override
	protected boolean allMatch(Collection sel) {
		// Null or empty gives false. Otherwise the result is true as soon as one element fails the
		// predicate.
		return sel == null || sel.isEmpty() ?
                false :
                !Iterables.all(sel, columnPredicate);
	}

	/**
	 * Clears the pending column names before adding
	 */
	@Override
	public void onAdd() {
		// Clears names left over from an earlier confirmation so they cannot pick the wrong
		// configuration item.
		pendingColumnNames.clear();
		super.onAdd();
	}

	/**
	 * After applying, selects the configuration item named by the first pending
	 * column name, if any
	 */
	@Override
	protected void applyPendingConfiguration(List sub, Runnable continuation) {
		// The base method runs first. The first pending name is then used once and the list is
		// cleared. An unknown name shows no message.
		super.applyPendingConfiguration(sub, continuation);
		if (pendingColumnNames.isEmpty()) {
			return;
		}
		String columnName = pendingColumnNames.get(0);
		pendingColumnNames.clear();
		final feature.configure.ConfigurationManager manager = getContext().getConfigurationManager();
		final feature.configure.ConfigurationItem item = manager.findItem(columnName);
		if (item == null) {
			return;
		}

		DesktopMessages.showMessage(AppContext.getMainFrame(), TimeTagLabels.COLUMN_ADDED.getText(), null, true);
		manager.getSelection().select(item);
	}

	/**
	 * Remove the selected columns from the shown list; model columns are removed
	 * from the linked table as well
	 */
	@Override
	protected void removeSelectedColumns(boolean fromDrop) {
		// Indices come in ascending order, so sel[0] is the topmost selected row.
		int[] sel = shownList.getSelectedIndices();

		List modelColumns = new ArrayList();
        List removedColumns = new ArrayList();

		// An empty selection changes nothing.
		if (sel.length == 0)
			return;

		// Collect the selected columns, last one first
		Column first = ((Columns) shownColumns).columnAt(sel[0]);
		for (int i = sel.length - 1; i >= 0; --i) {
			int selIndex = sel[i];
			removedColumns.add(((Columns) shownColumns).columnAt(selIndex));
		}

		for (Iterator iter = removedColumns.iterator(); iter.hasNext();) {
			Column col = (Column) iter.next();
			// Required columns stay shown
			if (col.isRequired()) {
				continue;
			}
			((Columns) shownColumns).remove(col);
            ((Columns) shownColumns).removeByIds(col.getRequiredIds());
            // Model columns are collected only when a linked table exists, so N > 0 below implies
            // linkedTable is set.
            if (isModelColumn(col) && linkedTable != null)
				modelColumns.add((SharedTickerColumn) col);
		}

		final int N = modelColumns.size();
		if (N > 0) {
			linkedTable.selectColumns(modelColumns);
			// Removal in the linked table runs with fromDrop set.
			linkedTable.removeSelectedColumns(true);
		}

        entryModel.refresh();
		// After the refresh the old index is kept only if it still falls within the shrunken list.
		int index = shownList.getSelectedIndex();
		if (index < 0)
			shownList.clearSelection();
		else {
			if (index < ((Columns) shownColumns).size())
				shownList.setSelectedIndex(index);
			else
				shownList.clearSelection();
		}

		updateButtonVisibility();
		revealItem(fromDrop, first, null);
		selectInAvailable(first);

		onRefreshButtons();
	}

	/**
	 * Opens the configuration dialog for the selected shown column; columns
	 * sharing colors take over its new colors
	 */
	public void onConfigure() {
		int index = shownList.getSelectedIndex();
		// -1 means no selection.
		if (index == -1) {
			DesktopMessages.showWarning(this, TimeTagLabels.NO_COLUMN_SELECTED);
			return;
		}
		Column col = ((Columns) shownColumns).columnAt(index);
		if (col == null)
			return;
		if (!col.isConfigurable())
			return;
		// A cancelled dialog leaves all colors unchanged.
		if (!ColumnColorDialog.show(this, colorScheme.getPrimaryColor(), colorScheme.getSecondaryColor(), col, configureEnabled)
				.isAccepted()) {
			return;
		}
		// New colors spread to every other color-sharing shown column.
		if (col.sharesColors()) {
			for (int i = 0; i < ((Columns) shownColumns).size(); i++) {
				Column column = ((Columns) shownColumns).columnAt(i);
				if (column.sharesColors()) {
					if (col != column) {
						column.setForegroundColor(col.getForegroundColor());
						column.setBackgroundColor(col.getBackgroundColor());
					}
				}
			}
		}
		entryModel.refresh();
		onRefreshButtons();
	}

	/**
	 * Selects the given columns in the shown list
	 * 
	 * @param columns
	 *            The columns to select
	 */
	protected void selectColumns(List<SharedTickerColumn> columns) {
		shownList.clearSelection();
		for (SharedTickerColumn column : columns)
			selectShownColumn(column, false);
	}

	/**
	 * Selects the shown column with the same shared id in the shown list
	 * 
	 * @param column
	 *            The column to select
	 */
	protected void selectShownColumn(SharedTickerColumn column, boolean append) {
		// The shared id is matched against column ids among the shown columns. Append is false
		// here, so the selection is extended.
		selectIndex(findAvailableIndex(column.getSharedId()), shownList, append);
	}

	/**
	 * Selects the entry with the same shared id in the available list
	 * 
	 * @param column
	 *            The column to select
	 */
	protected void selectAvailableColumn(SharedTickerColumn column, boolean append) {
		// The shared id is matched against column ids among the available entries.
		selectIndex(findShownIndex(column.getSharedId()), availableList, append);
	}

	/**
	 * Selects the index in the list
	 * 
	 * @param index
	 *            The index, ignored when negative
	 * @param table
	 *            The list
	 * @param append
	 *            When set, the selection is cleared first
	 */
	protected void selectIndex(final int index, JList table, boolean append) {
		// A negative index is ignored. With append set the selection is replaced; otherwise it is
		// extended.
		if (index < 0)
			return;
		if (append)
			table.clearSelection();
		table.addSelectionInterval(index, index);
	}

	/**
	 * @return true when a shown column id is not among the original column ids
	 */
	public boolean hasChanges() {
		// Only added ids count, so removing or reordering columns gives false. Example: original
		// {1,2,3} with shown {1,3} gives false, and shown {1,4} gives true.
		IdSet firstSet = ((Columns) originalColumns).collect(ColumnProperty.ID);
        IdSet secondSet = ((Columns) shownColumns).collect(ColumnProperty.ID);
        secondSet.removeAll(firstSet);
		return secondSet.size() > 0;
	}

	/**
	 * Runs the continuation at once if the column is shown, otherwise reveals the
	 * column first
	 * 
	 * @param column
	 *            The column
	 */
	public void ensureVisibleAndRun(Column column, Runnable continuation) {
		// -1 means not in the shown list; revealItem then receives the continuation to run later.
		final int index = entryModel.indexOf(column);
		if (index != -1) {
			continuation.run();
			return;
		}

		revealItem(false, column, continuation);
	}

	/**
	 * Calculate the rectangle of the column's cell in the available or shown
	 * list, relative to this panel
	 * 
	 * @param column
	 *            The column
	 * @return the bounds, or null when the column is in neither list
	 */
	public Rectangle getCellBounds(Column column) {
		Rectangle rect = null;

		// The available list is checked first. Both branches scroll the cell into view as a side
		// effect.
		final int index = indexOfItem((GroupedItem) column);
		if (index >= 0) {
			rect = availableList.getCellBounds(index, index);
			availableList.scrollRectToVisible(rect);
			Point sp = SwingUtilities.convertPoint(availableList, rect.getLocation(), this);
			rect = new Rectangle(sp, rect.getSize());

			return rect;
		}

		final int model = entryModel.indexOf(column);
		// Returns null when the column is in neither list.
		if (model < 0)
			return rect;

		// Calculate the cell bounds
		// --------------------------
		rect = shownList.getCellBounds(model, model);

		shownList.scrollRectToVisible(rect); // scroll if necessary

		// Convert the cell location from the list to this panel
		// ------------------------------------------------------
		Point sp = SwingUtilities.convertPoint(shownList, rect.getLocation(), this);

		// Compute the new rectangle. It has the same size as the cell and starts
		// with the converted point
		// ------------------------
		rect = new Rectangle(sp, rect.getSize());

		return rect;
	}

	/**
	 * The show disabled button is only visible when the feature selector filters
	 * out some of the items
	 */
	@Override
	protected void updateButtonVisibility() {
		super.updateButtonVisibility();

		// The button is visible only when the filter drops some items. For example, 10 items with
		// 8 enabled makes it visible. With no selector, visibility is left as the base method set
		// it.
		final int filteredCount = items.size();

		if (selectorModel != null) {
            int enabledCount = selectorModel.getColumnFilter().filter(items).size();
            showDisabledButton.setVisible(filteredCount != enabledCount);
		}

		updateShowDisabledText();
	}

	/**
	 * Find the index of the entry in the available entries which holds the column
	 * with the given id
	 * 
	 * @param index
	 *            The column id
	 * @return the entry index or -1
	 */
	protected int findShownIndex(int index) {
		// Entries that are not column entries are skipped.
		for (int i = 0; i < availableEntries.size(); i++) {
			ListEntry item = (ListEntry) availableEntries.get(i);
            if (item instanceof ColumnEntry) {
                if (index == ((Column) ((ColumnEntry) item).getValue()).getId())
                    return i;
            }
		}

		return -1;
	}

	/**
	 * Find the index of the column with the given id in the shown columns
	 * 
	 * @param index
	 *            The column id
	 * @return the column index or -1
	 */
	protected int findAvailableIndex(int index) {
		for (int i = 0; i < ((Columns) shownColumns).size(); i++) {
			Column item = ((Columns) shownColumns).get(i);
			if (index == item.getId())
				return i;
		}

		return -1;
	}

	/**
	 * Selects a column in the available list if it is there
	 * 
	 * @param column
	 *            The column
	 */
	protected void selectInAvailable(Column column) {
		final int index = indexOfItem((GroupedItem) column);
		if (index >= 0)
			availableList.setSelectedIndex(index);
	}

	/**
	 * Model columns are shared ticker columns with a shared id
	 * 
	 * @param column
	 *            The column
	 */
    protected boolean isModelColumn(Column column) {
		boolean shared = column instanceof SharedTickerColumn;
		if (!shared)
			return false;

        // -1 marks a column with no shared id.
        final int intellicell = ((SharedTickerColumn) column).getSharedId();
        return intellicell != -1;
	}

	/**
	 * Applies the source columns to the destination
	 * 
	 * @param dest
	 *            The destination columns
	 * @param src
	 *            The source columns
	 */
	protected void moveColumns(final Columns dest, final Columns src) {
		dest.setAll(src);
	}

	/**
	 * Create a copy of columns
	 * 
	 * @param src
	 *            The columns to copy
	 */
	protected Columns copyColumns(final Columns src) {
		return src.copy();
	}

	/**
	 * The column must confirm and no equivalent column may already be shown
	 */
	protected boolean canRemove(Column column, final Runnable continuation) {
		// confirmSelection may take the continuation and add to pendingColumnNames. A false result
		// stops here.
		if (!column.confirmSelection(this, selectorModel, continuation, pendingColumnNames))
			return false;

		// An equivalent column that is already shown also blocks the move.
		return !ColumnRules.containsEquivalent(column, (Columns) shownColumns);
	}

	/**
	 * Dummy columns are never removable
	 */
	protected boolean isRemovable(Column column) {
		// The base rule is checked first; dummy columns are excluded on top of it.
		if (!super.isColumnRemovable(column))
			return false;
        return !(column instanceof DummyColumn);
	}

	/**
	 * Only columns not disabled by the feature selector are allowed
	 */
	@Override
	protected boolean isColumnAllowed(Object column) {
		// With no selector, no column is allowed and canAddColumn also returns false.
		if (selectorModel == null)
			return false;
		if (!(column instanceof Column))
			return false;
		if (!selectorModel.getColumnFilter().isDisabled((Column) column))
			return true;
		return false;
	}

	/**
	 * The feature selector must allow the column
	 */
	protected boolean canAddColumn(Column column) {
		if (selectorModel == null)
			return false;
		if (selectorModel.getColumnFilter().isAllowed(column))
			return true;
		return false;
	}

	/**
	 * The default sort key is always allowed
	 */
	protected boolean isLayoutAllowed(SortableColumnKey sortColumn) {
        // The default key passes even when the base rule rejects it.
        return super.isComparableAllowed(sortColumn)
				|| sortColumn == StandardSortKey.DEFAULT;
    }

	/**
	 * Refreshes shortly after the selector state changed
	 */
	@Override
	public void onSelectorChanged(feature.selector.SelectorState state) {
		// The refresh is deferred by 10 through the scheduler rather than run inline on the
		// notification.
		obtator.jutils.thread.Scheduler.runLater(10, new SelectorTask(this));
	}

	/**
	 * Reapplies the feature selector to the shown columns and refreshes the lists
	 */
	protected void refreshAll() {
		if (selectorModel != null)
			selectorModel.getColumnFilter().filter((Columns) shownColumns);
		updateButtonVisibility();
        entryModel.refresh();
		// The selection is cleared because filtering may shift the shown indices.
		shownList.clearSelection();
		onRefreshButtons();
	}

	@Override
	protected void onColumnsChanged(GroupedItem column, int[] sel) {
		updateButtonStates((Column) column, sel);
	}

	@Override
	protected boolean isColumnRemovable(GroupedItem column) {
		return isRemovable((Column) column);
	}

	@Override
	protected void onColumnAdded(GroupedItem column) {
		addColumnToShown((Column) column);
	}

	@Override
	protected List copyList(final List src) {
		return copyColumns((Columns) src);
	}

	@Override
	protected void moveList(final List dest, final List src) {
		moveColumns((Columns) dest, (Columns) src);
	}

	@Override
	protected boolean isComparableAllowed(Comparable sortColumn) {
		return isLayoutAllowed((SortableColumnKey) sortColumn);
	}

	@Override
	protected boolean canAddRow(GroupedItem row) {
		return canAddColumn((Column) row);
	}

	@Override
	protected boolean canRemoveRow(GroupedItem row, Runnable continuation) {
		return canRemove((Column) row, continuation);
	}

    static List getDefaultColumnIds() {
        return defaultColumnIds;
    }

    static boolean isConfigureEnabled(ColumnSelectorPanel panel) {
        // Returns whether the configure button is shown, not the configureEnabled flag given to
        // the dialog.
        return panel.showConfigureButton;
    }

    static void triggerShowColors(ColumnSelectorPanel panel) {
        panel.onShowColors();
    }

}
