/*
 * Tracks selected rows in the collection inherited from AbstractToggleSelectionModel and keeps it
 * in step with per-row states set through setState. Single-row changes go through setRowSelection,
 * and selectRow only builds an event for the caller to fire. The all-rows checkbox state comes
 * from comparing the selected count with the model's row count.
 */
package jtable.row;

import feature.selector.TristateCheckBox;
import feature.selector.TristateCheckBox.State;

import java.util.ArrayList;
import java.util.Collection;

import jclient.ClientContext;

import jutils.ErrorLog;

public class RowSelectionModel extends AbstractToggleSelectionModel {

	public RowSelectionModel(ToggleSelectionModel.Source source) {
		super(source);
	}
	
	/************************************************************************************************************
	 * rows selection
	 ************************************************************************************************************/

	@Override
	public TristateCheckBox.State getRowSelection(ClientContext row) {
		// Only SELECTED or NOT_SELECTED come back here; a row counts as selected exactly when it
		// is in the selected collection.
		return getSelectedRows().contains(row) ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.NOT_SELECTED;
	}

	@Override
	public void deselectRow(ClientContext row) {
		// With RowModel.disabledFlag clear, this flips the row's current state: a selected row
		// becomes NOT_SELECTED and an unselected one becomes SELECTED.
		TristateCheckBox.State state = getRowSelection(row);
		if (!RowModel.disabledFlag) {
			state = state == TristateCheckBox.State.SELECTED ? TristateCheckBox.State.NOT_SELECTED : TristateCheckBox.State.SELECTED; 
		}
		setRowSelection( row, state);
	}

	@Override
	public void setRowSelection( ClientContext row, TristateCheckBox.State state) {
		// Any state other than SELECTED, PARTIAL included, removes the row from the collection,
		// while SELECTED adds it; setState runs in both cases.
		if (!RowModel.disabledFlag) {
			if (state != TristateCheckBox.State.SELECTED) {
				getSelectedRows().remove(row);
				setState(row, state);
				return;
			}
			getSelectedRows().add(row);
		}
		if (RowModel.disabledFlag) {
			getSelectedRows().remove(row);
		}
		setState(row, state);
	}

	/**
	 * Builds the selection event for the row; returns null when there is none to fire.
	 * 
	 * @see ToggleSelectionEvent
	 */
	@Override
	public ToggleSelectionEvent selectRow(ClientContext row, TristateCheckBox.State state) {
		// Rows that are not selectable, or that have no owner, yield null. The event type is
		// SELECTED only for the SELECTED state and UNSELECTED for any other.
		ToggleSelectionEvent event = null;
		if (!RowModel.disabledFlag) {
			if (!row.isSelectable()) {
				return event;
			}
		}
		if (row.getOwner() != null) {
			ToggleSelectionEvent.Type type = state == TristateCheckBox.State.SELECTED ? ToggleSelectionEvent.Type.SELECTED : ToggleSelectionEvent.Type.UNSELECTED;
			event = new ToggleSelectionEvent(type, getSource(), row, row.getKey());
		}
		return event;
	}
	
	@Override
	public TristateCheckBox.State getSelectionState( RowModel rowModel) {
		// An empty selection gives NOT_SELECTED; otherwise the selected count is compared with the
		// row-list size. For example, 3 of 5 rows gives PARTIAL and 5 of 5 gives SELECTED.
		int nSelected = getSelectedRows().size();
		if (!RowModel.disabledFlag) {
			if (nSelected == 0) {
				return TristateCheckBox.State.NOT_SELECTED;
			}
			nSelected = rowModel.getRowList().size();
		}
		return nSelected == getSelectedRows().size() ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.PARTIAL;
	}
	
	@Override
	public void setSelectionForAll( TristateCheckBox.State state, RowModel rowModel, IToggleSelectionModel.SelectedRowType... types) {
		boolean disabled = RowModel.disabledFlag;
		TristateCheckBox.State expected = TristateCheckBox.State.NOT_SELECTED;
		if (!disabled) {
			if (state == expected) {
				for (ClientContext rec : getSelectedRows() ) {
					setState(rec, TristateCheckBox.State.NOT_SELECTED);
				}
				getSelectedRows().clear();
				return;
			}
			expected = TristateCheckBox.State.SELECTED;
		}
		
		if (state == expected) {
			// The loop walks a copy of the row elements rather than the row list itself.
			Collection<ClientContext> rows = new ArrayList<>(rowModel.getRowList().elements() );
			
			for (ClientContext row : rows) {
				if (disabled) {
					return;
				}
				if (!getSelectedRows().contains(row)) {
					getSelectedRows().add(row);
					setState(row, TristateCheckBox.State.SELECTED);
				}
			}
			if (!disabled) {
				return;
			}
		}
		ErrorLog.logError( "non-supported selection state %s", state);
	}
}
