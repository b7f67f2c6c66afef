/*
 * Row selection that does nothing: its queries report NOT_SELECTED or disabled, selectRow returns
 * null, and every change, listener and cleanup call is ignored. It is the shared instance behind
 * TreeRowSelection.DEFAULT, so callers can hold one selection object without checking for null.
 */
package jtable.row;

import feature.selector.TristateCheckBox;
import feature.selector.TristateCheckBox.State;

import java.util.List;

import jclient.ClientContext;

final class NoOpRowSelection implements TreeRowSelection {

    @Override
    public void deselectRow( ClientContext data) {
        
    }

    @Override
    public TristateCheckBox.State getSelectionState( RowModel om) {
        return TristateCheckBox.State.NOT_SELECTED;
    }

    @Override
    public TristateCheckBox.State getRowSelection( ClientContext row) {
        return TristateCheckBox.State.NOT_SELECTED;
    }

    @Override
    public ToggleSelectionEvent selectRow( ClientContext data, TristateCheckBox.State state) {
        // No event is produced, so callers must check for null before they use the result.
        return null;
    }

    @Override
    public void addListener( ToggleSelectionListener l) {
        
    }

    @Override
    public void removeListener( ToggleSelectionListener l) {
        
    }

    @Override
    public void setSelectionForAll( TristateCheckBox.State state, RowModel om, IToggleSelectionModel.SelectedRowType... typesRemoved) {

    }

    @Override
    public void setRowSelection( ClientContext row, TristateCheckBox.State state) {
        
    }

    @Override
    public void destroy() {
        
    }

    @Override
    public void clearAll() {
                
    }

    @Override
    public void selectRows( List<ClientContext> visibleRows) {
        
    }

    @Override
    public boolean isSelectionEnabled() {
        // Reports selection as off, which matches the state queries always answering NOT_SELECTED.
        return false;
    }

    @Override
    public void refreshSelection() {
        
    }

}
