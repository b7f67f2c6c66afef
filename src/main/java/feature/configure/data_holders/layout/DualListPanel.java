package feature.configure.data_holders.layout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import jclient.AppContext;

import trader.common.FontUtil;
import trader.common.tag.TagButton;

/**
 * Two lists side by side: the shown items, in their order, and the available items, grouped or
 * sorted, with buttons to add, remove and move items and to go back to the original or default
 * list. Subclasses decide which items may be added, removed and shown.
 */
public abstract class DualListPanel<Group extends Comparable<Group>, Item extends GroupedItem<Group>>
    extends GroupedList<Group, Item> implements FilterModel
{
    private static final long serialVersionUID = 1L;

    /** The shown items as they were when the panel was opened. */
    protected final List originalColumns;

    /** The shown items, as the user edits them. */
    protected final List shownColumns;

    /** Every item that can be shown. */
    protected final List allColumns;

    protected final EntryModel entryModel;
    protected final JList shownList;
    protected final JList availableList = list;
    protected final List availableEntries = entriesView;
    protected final JRadioButton flatButton = sortButton;
    protected final JRadioButton groupedButton = groupButton;
    protected final JComponent filterComponent = searchField;
    protected final JButton addButton = new TagButton("Add");
    protected final JButton removeButton = new TagButton("Remove");
    protected final JButton resetButton = new TagButton("Reset");
    protected final JButton clearButton = new TagButton("Clear");
    protected final JButton moveUpButton = new TagButton("Move_Up");
    protected final JButton moveDownButton = new TagButton("Move_Down");
    protected final JButton defaultsButton = new TagButton("Defaults");

    /** The transition that is running, null when none is. */
    protected Transition runningTransition;

    protected DualListPanel(List original, List shown, List all, Comparator<Item> comparator) {
        super(all, comparator);
        this.originalColumns = original;
        this.shownColumns = shown;
        this.allColumns = all;
        this.entryModel = new EntryModel(shown);
        this.shownList = new JList(entryModel);
    }

    /** Lays the shown list, the buttons and the available list out side by side. */
    public void layoutPanels(String title1, String title2) {
        JPanel buttons = new JPanel(new GridLayout(0, 1, 5, 5));
        for (JButton button : new JButton[] {addButton, removeButton, moveUpButton, moveDownButton, resetButton,
            clearButton, defaultsButton})
        {
            buttons.add(button);
        }
        JPanel shown = new JPanel(new BorderLayout());
        shown.setBorder(FontUtil.createTitledBorder(title1));
        shown.add(new JScrollPane(shownList), BorderLayout.CENTER);
        JPanel main = new JPanel(new ColumnLayout());
        main.add(shown);
        main.add(buttons);
        main.add(createAvailablePanel(title2));
        setLayout(new BorderLayout());
        add(main, BorderLayout.CENTER);
        updateButtonVisibility();
        onRefreshButtons();
    }

    private JPanel createAvailablePanel(String title) {
        JPanel available = new JPanel(new BorderLayout());
        available.setBorder(FontUtil.createTitledBorder(title));
        available.add(filterComponent, BorderLayout.NORTH);
        available.add(new JScrollPane(availableList), BorderLayout.CENTER);
        JPanel modes = new JPanel(new GridLayout(1, 2));
        modes.add(flatButton);
        modes.add(groupedButton);
        available.add(modes, BorderLayout.SOUTH);
        return available;
    }

    protected void addListeners() {
        attachListeners();
        addButton.addActionListener(e -> onAdd());
        removeButton.addActionListener(e -> removeSelectedColumns(false));
        moveUpButton.addActionListener(e -> moveSelected(-1));
        moveDownButton.addActionListener(e -> moveSelected(1));
        resetButton.addActionListener(e -> replaceShown(originalColumns));
        defaultsButton.addActionListener(e -> replaceShown(originalColumns));
        clearButton.addActionListener(e -> clearShown());
        shownList.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                int index = shownList.getSelectedIndex();
                onColumnsChanged(index < 0 ? null : (GroupedItem) shownColumns.get(index), shownList.getSelectedIndices());
            }
        });
        availableList.addListSelectionListener(e -> onRefreshButtons());
    }

    protected AppContext getContext() {
        return AppContext.getInstance();
    }

    /** Enables the buttons that apply to the current selections. */
    protected void refreshEnabledState() {
        boolean idle = runningTransition == null && !busy;
        List selected = selectedShown();
        addButton.setEnabled(idle && hasSelectableAvailable());
        removeButton.setEnabled(idle && !selected.isEmpty() && !allMatch(selected));
        int[] indices = shownList.getSelectedIndices();
        moveUpButton.setEnabled(idle && indices.length == 1 && indices[0] > 0);
        moveDownButton.setEnabled(idle && indices.length == 1 && indices[0] < shownColumns.size() - 1);
        clearButton.setEnabled(idle && !shownColumns.isEmpty());
    }

    private boolean hasSelectableAvailable() {
        for (int index : availableList.getSelectedIndices()) {
            if (index < availableEntries.size() && canSelect((ListEntry) availableEntries.get(index))) {
                return true;
            }
        }
        return false;
    }

    private List selectedShown() {
        List selected = new ArrayList();
        for (int index : shownList.getSelectedIndices()) {
            if (index < shownColumns.size()) {
                selected.add(shownColumns.get(index));
            }
        }
        return selected;
    }

    /** The group and sort buttons are offered only when some item has a group. */
    protected void updateButtonVisibility() {
        boolean grouped = false;
        for (Object item : items) {
            grouped |= ((GroupedItem) item).hasGroups();
        }
        groupedButton.setVisible(grouped);
        flatButton.setVisible(grouped);
    }

    protected void onRefreshButtons() {
        refreshEnabledState();
    }

    /** The selection of the shown list changed. */
    protected void onColumnsChanged(GroupedItem column, int[] selection) {
        onRefreshButtons();
    }

    /** Whether the row of the available list may be added. */
    protected boolean canSelect(ListEntry entry) {
        return entry instanceof ColumnEntry;
    }

    /** Whether the selected shown items must all stay, which blocks removing them. */
    protected boolean allMatch(Collection selection) {
        return false;
    }

    @Override
    protected void applyToItems(List toApply, Runnable onDone) {
        applyPendingConfiguration(toApply, onDone);
    }

    /** Adds the items to the shown ones; a check that asks the user first runs the action later. */
    protected void applyPendingConfiguration(List toApply, Runnable continuation) {
        super.applyToItems(toApply, continuation);
        entryModel.refresh();
        onRefreshButtons();
    }

    /** The transition is the running one until it completes. */
    @Override
    protected void runTransition(Transition transition, boolean expand) {
        runningTransition = transition;
        transition.getCallback().addTask(() -> {
            if (runningTransition == transition) {
                runningTransition = null;
            }
            onRefreshButtons();
        });
        onRefreshButtons();
        super.runTransition(transition, expand);
    }

    @Override
    protected boolean canAdd(Item item, Runnable onDone) {
        return canAddRow(item) && canRemoveRow(item, onDone);
    }

    @Override
    protected void onItemSelected(Item item) {
        onColumnAdded(item);
    }

    /** Items that the subclass does not allow are listed faded, or hidden when not shown. */
    @Override
    protected boolean isIncluded(Object item) {
        return !isColumnAllowed(item);
    }

    @Override
    protected boolean isNullGroup(Group group) {
        return group == null || !isComparableAllowed(group);
    }

    /** Takes the selected shown items out, those that may be removed. */
    protected void removeSelectedColumns(boolean fromDrop) {
        for (Object item : selectedShown()) {
            if (isColumnRemovable((GroupedItem) item)) {
                shownColumns.remove(item);
            }
        }
        shownList.clearSelection();
        entryModel.refresh();
        onRefreshButtons();
    }

    private void moveSelected(int by) {
        int index = shownList.getSelectedIndex();
        int target = index + by;
        if (index < 0 || target < 0 || target >= shownColumns.size()) {
            return;
        }
        Object item = shownColumns.remove(index);
        shownColumns.add(target, item);
        entryModel.refresh();
        shownList.setSelectedIndex(target);
    }

    private void replaceShown(List source) {
        moveList(shownColumns, copyList(source));
        entryModel.refresh();
        onRefreshButtons();
    }

    private void clearShown() {
        for (Object item : new ArrayList(shownColumns)) {
            if (isColumnRemovable((GroupedItem) item)) {
                shownColumns.remove(item);
            }
        }
        entryModel.refresh();
        onRefreshButtons();
    }

    /**
     * Shows the item in the available list: its group is opened, at once unless the item comes
     * from a drop, and the action runs after that.
     */
    protected void revealItem(boolean fromDrop, GroupedItem item, Runnable continuation) {
        if (item == null) {
            if (continuation != null) {
                continuation.run();
            }
            return;
        }
        toggleItemGroup(!fromDrop, (Item) item, continuation);
        int index = indexOfItem((Item) item);
        if (index >= 0) {
            availableList.ensureIndexIsVisible(index);
        }
    }

    protected boolean isColumnRemovable(GroupedItem item) {
        return true;
    }

    protected boolean isColumnAllowed(Object item) {
        return true;
    }

    protected boolean isComparableAllowed(Comparable group) {
        return true;
    }

    protected void onColumnAdded(GroupedItem item) {
        shownColumns.add(item);
    }

    protected List copyList(List source) {
        return new ArrayList(source);
    }

    protected void moveList(List destination, List source) {
        destination.clear();
        destination.addAll(source);
    }

    protected boolean canAddRow(GroupedItem item) {
        return true;
    }

    protected boolean canRemoveRow(GroupedItem item, Runnable continuation) {
        return true;
    }

    /**
     * The model of the shown list, over the live list of shown items.
     */
    protected static final class EntryModel extends AbstractListModel {

        private static final long serialVersionUID = 1L;

        private final List items;

        EntryModel(List items) {
            this.items = items;
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public Object getElementAt(int index) {
            return items.get(index);
        }

        public int indexOf(Object item) {
            return items.indexOf(item);
        }

        /** The shown items changed. */
        public void refresh() {
            fireContentsChanged(this, 0, Math.max(0, items.size() - 1));
        }
    }
}
