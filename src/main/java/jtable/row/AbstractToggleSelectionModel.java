/*
 * Tracks which tree rows are toggled and sends each resulting event to the registered listeners.
 * It can also save the selection as keys and reapply it to a new list of rows. setState passes a
 * row and a state to selectRow, and listeners hear of it only when that call returns an event.
 * clearAll records the selection keys of the currently selected rows. A later selectRows selects
 * each unselected row in its list whose key was recorded, then drops the keys, so each saved
 * selection is reapplied once.
 */
package jtable.row;

import feature.selector.TristateCheckBox;
import feature.selector.TristateCheckBox.State;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.ClientContext;

import jutils.ErrorLog;

public abstract class AbstractToggleSelectionModel implements TreeRowSelection {
    private final ToggleSelectionModel.Source source;
    private HashSet<ClientContext> selectedRows = new HashSet<ClientContext>();

    protected ToggleSelectionModel.Source getSource() {
        return source;
    }

    /**
     * Returns the live set, so subclasses that add or remove rows change the selection that
     * clearAll reads keys from.
     */
    protected Set<ClientContext> getSelectedRows() {
        return selectedRows;
    }

    /**
     * Keys saved by clearAll; null or empty means there is nothing to restore.
     */
    private HashSet<String> selectedKeys;

    public AbstractToggleSelectionModel(ToggleSelectionModel.Source source) {
        this.source = source;
    }

    /**
     * Copy-on-write lets a listener add or remove listeners while an event is being delivered.
     */
    private Set<ToggleSelectionListener> listeners = new CopyOnWriteArraySet<ToggleSelectionListener>();

    @Override
    public void addListener(ToggleSelectionListener l) {
        listeners.add(l);
    }

    @Override
    public void removeListener(ToggleSelectionListener l) {
        listeners.remove(l);
    }

    @Override
    public void destroy() {
        listeners.clear();
    }

    public void setState(ClientContext row, TristateCheckBox.State state) {
        ToggleSelectionEvent resultingEvent;
        resultingEvent = selectRow(row, state);
        if (resultingEvent != null) {
            notifyListeners(resultingEvent);
        }
    }

    protected void notifyListeners(ToggleSelectionEvent evt) {
        // One try wraps the whole loop, so a listener that throws is logged and the listeners
        // after it miss this event.
        try {
            for (ToggleSelectionListener l : listeners) {
                    l.selectionToggled(evt);
            }
        } catch (Exception e) {
            ErrorLog.logError("toggle selection model, notification failed", e);
        }
    }

    protected boolean matches(ClientContext row, IToggleSelectionModel.SelectedRowType ... acceptableTypes) {
        for (IToggleSelectionModel.SelectedRowType type : acceptableTypes) {
            if (type.accept(row)) {                                            // check if matching
                return true;
            }
        }
        // Also reached when acceptableTypes is empty.
        return false;
    }

    private String keyOf(ClientContext row) {
        // Rows that are not TreeRow all share one key, so one selected row of that kind
        // matches all of them.
        return (row instanceof TreeRow ? ((TreeRow) row).getSelectionKey() : "");
    }

    @Override
    public void clearAll() {
        // A fresh set replaces any keys saved before, and selectedRows itself is left as is.
        // Example: selected rows with keys a and b give selectedKeys {a, b}.
        selectedKeys = new HashSet<String>();
        for (ClientContext r : selectedRows) {
            selectedKeys.add(keyOf(r));
        }
    }

    @Override
    public void selectRows(List<ClientContext> rows) {
        if (selectedKeys != null && selectedKeys.size() > 0) {
            for (ClientContext row : rows) {
                final String key = keyOf(row);
                // Example: with saved keys {a}, a row with key a that is not yet selected gets
                // selected, and a row with key b is skipped.
                if (selectedRows.contains(row) == false && selectedKeys.contains(key)) {
                    setRowSelection(row, TristateCheckBox.State.SELECTED);
                }
            }
            // Dropping the keys makes isSelectionEnabled false until the next clearAll.
            selectedKeys = null;
        }
    }

    @Override
    public boolean isSelectionEnabled() {
        return (selectedKeys != null && selectedKeys.size() > 0);
    }

    @Override
    public void refreshSelection() {
        selectedRows.clear();
        if (selectedKeys != null) {
            selectedKeys.clear();
        }
    }

}
