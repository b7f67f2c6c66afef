/*
 * Holds the ordered rows of a strike pulldown, each tagged with an enum key, and a single
 * selection among them. The add methods append dividers, labels and edit rows in call order.
 * selectRow marks one row and then notifies every registered ComboChangeObserver, which can read
 * the choice back with getSelectedRow.
 */
package feature.optionselector.strikepulldown;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StrikesRowModel<E extends Enum<E>> {
    /**
     * getRows returns this list itself, so callers see the live rows.
     */
    private List<StrikesRowEntry<E>> rows = new ArrayList();
    /**
     * Copy-on-write, so notifyListeners loops over a snapshot and an observer that adds or removes
     * listeners while being notified does not break the loop.
     */
    private List<ComboChangeObserver> listeners = new CopyOnWriteArrayList();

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
            // Compared by identity: every row is flagged or cleared, so afterwards only the passed
            // row is selected, and null or a row not in the list clears them all.
            entry.setSelected(entry == strikesRowEntry);
        }
        notifyListeners();
    }

    void addDivider(String value, E key) {
        this.addRow(new StrikesRowEntry<E>(StrikesRowEntry.RowType.DIVIDER, value, key));
    }

    void addLabel(String value, E key) {
        this.addRow(new StrikesRowEntry<E>(StrikesRowEntry.RowType.LABEL, value, key));
    }

    void addLabelWithFlag(String value, E key, boolean marked) {
        this.addRow(new StrikesRowEntry<E>(StrikesRowEntry.RowType.LABEL, value, key, marked));
    }

    void addEditRow(String label, E key, String editedValue, Class<?> valueClass) {
        // Without a flag argument the edit row is created with marked set to false.
        this.addRow(new EditRowEntry(StrikesRowEntry.RowType.EDIT, label, key, false, editedValue, valueClass));
    }

    void addEditRowWithFlag(String label, E key, String editedValue, boolean marked,
                                            Class<?> valueClass) {
        this.addRow(new EditRowEntry(StrikesRowEntry.RowType.EDIT, label, key, marked, editedValue, valueClass));
    }

    public StrikesRowEntry<E> getSelectedRow() {
        for (StrikesRowEntry<E> entry : rows) {
            // Returns the first selected row in list order, or null when none is selected.
            if (!entry.isSelected()) continue;
            return entry;
        }
        return null;
    }
}
