/*
 * Tristate row selection for a tree table: state per row and per model, selecting one, many or all
 * rows, listeners for toggles, and an enabled flag. DEFAULT is a shared instance that ignores
 * every call.
 */
package jtable.row;

import feature.selector.TristateCheckBox;
import feature.selector.TristateCheckBox.State;

import java.util.List;

import jclient.ClientContext;

import obtator.trader.common.DerivativeManagerHolder;

public interface TreeRowSelection extends DerivativeManagerHolder {
    public static final TreeRowSelection DEFAULT = new NoOpRowSelection();
    TristateCheckBox.State getSelectionState(RowModel om);
    TristateCheckBox.State getRowSelection(ClientContext row);
    void deselectRow( ClientContext row);
    /**
     * Callers must allow a null event, since DEFAULT returns null.
     */
    ToggleSelectionEvent selectRow(ClientContext row, TristateCheckBox.State state);
    void addListener(ToggleSelectionListener l);
    void removeListener(ToggleSelectionListener l);
    void setRowSelection(ClientContext row, TristateCheckBox.State state);
    /**
     * typesRemoved may be left out, giving an empty array.
     */
    void setSelectionForAll(TristateCheckBox.State state, RowModel om, IToggleSelectionModel.SelectedRowType... typesRemoved);
    void clearAll();
    void selectRows( List<ClientContext> visibleRows);
    boolean isSelectionEnabled();
    void refreshSelection();

}
