package feature.optionselector.strikepulldown;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ordered rows of a strike pulldown. Observers are told whenever selectRow changes the selection.
 */
public class StrikesRowModel<E extends Enum<E>> {
    private List<StrikesRowEntry<E>> rows = new ArrayList();
    /**
     * Copy-on-write lets an observer add or remove observers while being notified without
     * ConcurrentModificationException.
     */
    private List<ComboChangeObserver> listeners = new CopyOnWriteArrayList();

    /**
     * Returns the live list, not a copy, so changes go straight into the model.
     */
    List<StrikesRowEntry<E>> getRows() {
        return rows;
    }

    private void addRow(StrikesRowEntry<E> strikesRowEntry) {
        rows.add(strikesRowEntry);
    }

    public void addListener(ComboChangeObserver comboChangeObserver) {
        listeners.add(comboChangeObserver);
    }

    public void removeListener(ComboChangeObserver comboChangeObserver) {
        listeners.remove(comboChangeObserver);
    }

    void notifyListeners() {
        for (ComboChangeObserver comboChangeObserver : listeners) {
            comboChangeObserver.onComboChanged();
        }
    }

    void selectRow(StrikesRowEntry<E> strikesRowEntry) {
        for (StrikesRowEntry entry : rows) {
            // Entries are compared by identity, so an entry not in the list, or null, clears every
            // selection. Listeners are notified in either case.
            entry.setSelected(entry == strikesRowEntry);
        }
        notifyListeners();
    }

    void addDivider(String s, E e) {
        this.addRow(new StrikesRowEntry<E>(StrikesRowEntry.RowType.DIVIDER, s, e));
    }

    void addLabel(String s, E e) {
        this.addRow(new StrikesRowEntry<E>(StrikesRowEntry.RowType.LABEL, s, e));
    }

    void addLabelWithFlag(String s, E e, boolean b) {
        this.addRow(new StrikesRowEntry<E>(StrikesRowEntry.RowType.LABEL, s, e, b));
    }

    void addEditRow(String s, E e, String s2, Class<?> c) {
        // Edit rows added here always pass false for the flag.
        this.addRow(new EditRowEntry(StrikesRowEntry.RowType.EDIT, s, e, false, s2, c));
    }

    void addEditRowWithFlag(String s, E e, String s2, boolean bl,
                                            Class<?> c) {
        this.addRow(new EditRowEntry(StrikesRowEntry.RowType.EDIT, s, e, bl, s2, c));
    }

    public StrikesRowEntry<E> getSelectedRow() {
        // Returns the first selected row in list order, or null when none is selected.
        for (StrikesRowEntry<E> entry : rows) {
            if (!entry.isSelected()) continue;
            return entry;
        }
        return null;
    }
}
