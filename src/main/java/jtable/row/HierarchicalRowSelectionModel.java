/*
 * Tracks tristate checkbox selection for rows arranged in a tree. Fully selected rows are kept in
 * the inherited selected-row set, and rows with only some children selected are kept in
 * partialRows. setRowSelection applies a state to a row and its direct children, then
 * updateParentState walks up through the ancestors, recomputing each one from its visible
 * children. The bulk operations (clearAll, selectRows and setSelectionForAll) also notify
 * listeners with save/restore or begin/end events. Almost every method checks the static
 * RowModel.disabledFlag, which skips most of the tree bookkeeping.
 */
package jtable.row;

import feature.selector.TristateCheckBox;
import feature.selector.TristateCheckBox.State;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import jclient.MarketDataContract;
import jclient.ClientContext;

import jutils.ErrorLog;

public class HierarchicalRowSelectionModel extends AbstractToggleSelectionModel {

	private final TreeRows hierarchy;

	// Rows where only some of the children are selected.
	private HashSet<ClientContext> partialRows = new HashSet<ClientContext>();

	public HierarchicalRowSelectionModel(ToggleSelectionModel.Source source, TreeRows hierarchy) {
		super(source);
		this.hierarchy = hierarchy;
	}

	@Override
	public TristateCheckBox.State getRowSelection(ClientContext row) {
		boolean rs = getSelectedRows().contains(row);
		// When RowModel.disabledFlag is set, a row in the selected set is reported as PARTIAL, and
		// partialRows is not consulted.
		if (!RowModel.disabledFlag) {
			if (rs) { return TristateCheckBox.State.SELECTED; }
			rs = partialRows.contains(row);
		}
		return rs ? TristateCheckBox.State.PARTIAL : TristateCheckBox.State.NOT_SELECTED;
	}

	@Override
	public void deselectRow(ClientContext row) {
		// In normal mode this toggles the row: SELECTED becomes NOT_SELECTED, and PARTIAL or
		// NOT_SELECTED become SELECTED. When the flag is set, the current state is reapplied
		// unchanged.
		TristateCheckBox.State state = getRowSelection(row);
		if (!RowModel.disabledFlag) {
			state = state == TristateCheckBox.State.SELECTED ? TristateCheckBox.State.NOT_SELECTED : TristateCheckBox.State.SELECTED;
		}
		TristateCheckBox.State finalState = state;
		setRowSelection(row, finalState);
	}

	@Override
	public void clearAll() {
		super.clearAll();
		notifyListeners(new ToggleSelectionEvent(ToggleSelectionEvent.Type.SAVE_SELECTION, getSource(), null, MarketDataContract.NONE));
	}

	@Override
	public void selectRows(List<ClientContext> rows) {
		super.selectRows(rows);
		notifyListeners(new ToggleSelectionEvent(ToggleSelectionEvent.Type.RESTORE_SELECTION, getSource(), null, MarketDataContract.NONE));
	}

	@Override
	public void setRowSelection(ClientContext row, TristateCheckBox.State state) {
		boolean disabled = RowModel.disabledFlag;
		// The row is removed from partialRows first, so it ends up in at most one of the two sets.
		// This removal also happens when the flag is set.
		partialRows.remove(row);

		final RowNode rowNode = row.getNode();
		if (disabled) {
			return;
		}

		// Selecting adds the row and each non-hidden direct child. Hidden children keep their
		// state, and deeper descendants are not visited by this loop.
		if (state == TristateCheckBox.State.SELECTED) {
			getSelectedRows().add(row);

			if (rowNode != null && rowNode.hasChildren()) {
				for (final RowNode child : rowNode.getChildren()) {
					boolean isHidden = child.getRow().isHidden();
					if (isHidden) {
						continue;
					}
					partialRows.remove(child.getRow());
					getSelectedRows().add(child.getRow());

					setState(child.getRow(), state);
				}
			}

			setState(row, state);
			// Ancestors are recomputed only after the row and its children are settled, because
			// each parent's state is read back from its children.
			updateParentState(row);
			return;
		}

		// Deselecting removes the row and every direct child, hidden ones included.
		getSelectedRows().remove(row);

		if (rowNode != null && rowNode.hasChildren()) {
			for (final RowNode child : rowNode.getChildren()) {
				partialRows.remove(child.getRow());
				getSelectedRows().remove(child.getRow());

				setState(child.getRow(), state);
			}
		}

		setState(row, state);
		updateParentState(row);
	}

	/**
	 * Recurses up the tree and stops at the first row whose parent is null. The parent's node must
	 * be non-null for the sibling loop to run.
	 */
	private void updateParentState(ClientContext row) {
		boolean disabled = RowModel.disabledFlag;

		final ClientContext parent = hierarchy.getParent(row);
		if (parent == null) {
			return;
		}

		TristateCheckBox.State parentSelectionState;

		boolean hasSelections = false;
		boolean hasUnselections = false;
		boolean isHidden = false;

		// Hidden siblings are ignored. Example: with three visible children, two SELECTED and one
		// NOT_SELECTED, both flags become true and the parent becomes PARTIAL. If every child is
		// hidden, no flag is set and the parent becomes NOT_SELECTED. When the flag is set, the
		// loop stops at the first child after reading whether it is hidden.
		for (final RowNode sibling : parent.getNode().getChildren()) {
			isHidden = sibling.getRow().isHidden();
			if (disabled) {
				break;
			}

			if (isHidden) {
				continue;
			}
			TristateCheckBox.State siblingState = getRowSelection(sibling.getRow());

			if (siblingState == TristateCheckBox.State.NOT_SELECTED) {
				hasUnselections = true;
			} else if (siblingState == TristateCheckBox.State.SELECTED) {
				hasSelections = true;
			} else if (siblingState == TristateCheckBox.State.PARTIAL) {
				hasSelections = true;
			}
		}

		if (!disabled) {
			if (!hasSelections) {
				parentSelectionState = TristateCheckBox.State.NOT_SELECTED;
			} else if (!hasUnselections) {
				parentSelectionState = TristateCheckBox.State.SELECTED;
			} else {
				parentSelectionState = TristateCheckBox.State.PARTIAL;
			}
		} else {
			// When the flag is set, the parent becomes PARTIAL if the first child was hidden and
			// SELECTED otherwise, but neither set is updated.
			parentSelectionState = isHidden ? TristateCheckBox.State.PARTIAL : TristateCheckBox.State.SELECTED;
		}

		if (!disabled) {
			if (parentSelectionState == TristateCheckBox.State.NOT_SELECTED) {
				getSelectedRows().remove(parent);
				partialRows.remove(parent);
			} else if (parentSelectionState == TristateCheckBox.State.SELECTED) {
				getSelectedRows().add(parent);
				partialRows.remove(parent);
			} else if (parentSelectionState == TristateCheckBox.State.PARTIAL) {
				getSelectedRows().remove(parent);
				partialRows.add(parent);
			}
		}

		setState(parent, parentSelectionState);
		updateParentState(parent);
	}

	@Override
	public ToggleSelectionEvent selectRow(ClientContext row, TristateCheckBox.State state) {
		// Only builds the event and does not change any selection set. A PARTIAL state counts as
		// SELECTED except when the flag is set.
		ToggleSelectionEvent.Type type;
		if (!RowModel.disabledFlag) {
			if (state == TristateCheckBox.State.SELECTED) {
				type = ToggleSelectionEvent.Type.SELECTED;
			} else if (state == TristateCheckBox.State.PARTIAL) {
				type = ToggleSelectionEvent.Type.SELECTED;
			} else {
				type = ToggleSelectionEvent.Type.UNSELECTED;
			}
		} else {
			type = state == TristateCheckBox.State.SELECTED ? ToggleSelectionEvent.Type.SELECTED : ToggleSelectionEvent.Type.UNSELECTED;
		}

		return new ToggleSelectionEvent(type, getSource(), row, row.getContract());
	}

	@Override
	public TristateCheckBox.State getSelectionState(RowModel model) {
		boolean disabled = RowModel.disabledFlag;
		// Example in normal mode: with 10 layout rows and 10 selected rows, the result is
		// SELECTED. With 0 selected rows but 2 partial rows, 10 is compared with 0, giving
		// PARTIAL. When the flag is set, the selected count is compared with itself, giving
		// SELECTED.
		int numOfSelectedRows = getSelectedRows().size();
		if (!disabled) {
			if (numOfSelectedRows == 0) {
				numOfSelectedRows = partialRows.size();
				if (numOfSelectedRows == 0) {
					return TristateCheckBox.State.NOT_SELECTED;
				}
			}
			numOfSelectedRows = model.layoutRule().getRows().size();
		}
		return numOfSelectedRows == getSelectedRows().size() ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.PARTIAL;
	}

	@Override
	public void setSelectionForAll(TristateCheckBox.State visibleState, RowModel model, IToggleSelectionModel.SelectedRowType... types) {
		boolean disabled = RowModel.disabledFlag;
		if (!disabled) {
			if (visibleState == TristateCheckBox.State.SELECTED) {
				notifyListeners(new ToggleSelectionEvent(ToggleSelectionEvent.Type.ALL_SELECTION_BEGIN, getSource(), null, MarketDataContract.NONE));
			}
		}
		// The END event is sent from the finally block, so it is sent for SELECTED even if the
		// loop throws.
		try {
			if (!disabled && visibleState == TristateCheckBox.State.NOT_SELECTED) {
				// Matching rows are first gathered into a separate set, so neither set is modified
				// while it is being iterated.
				final HashSet<ClientContext> matchingRows = new HashSet<>();

				for (final ClientContext subRow : getSelectedRows()) {
					if (matches(subRow, types)) {
						matchingRows.add(subRow);
					}
				}

				for (final ClientContext subRow : partialRows) {
					if (matches(subRow, types)) {
						matchingRows.add(subRow);
					}
				}

				for (final ClientContext subRow : matchingRows) {
					setState(subRow, TristateCheckBox.State.NOT_SELECTED);
				}

				partialRows.removeAll(matchingRows);
				getSelectedRows().removeAll(matchingRows);
			} else if (visibleState == TristateCheckBox.State.SELECTED) {
				// The layout rows are copied before iterating. Only matching rows that are not yet
				// selected are added, and partialRows is left as it is.
				final List<ClientContext> modelRows = new ArrayList<ClientContext>(model.layoutRule().getRows());
				for (final ClientContext row : modelRows) {
					if (disabled) {
						return;
					}

					if (matches(row, types) && !getSelectedRows().contains(row)) {
						getSelectedRows().add(row);
						setState(row, TristateCheckBox.State.SELECTED);
					}
				}

				if (disabled) {
					ErrorLog.log("non-supported selection state %s", new Object[] { visibleState });
				}
			} else {
				// Any other state, including PARTIAL, is only logged as unsupported.
				ErrorLog.log("non-supported selection state %s", new Object[] { visibleState });
			}
		} finally {
			if (visibleState == TristateCheckBox.State.SELECTED) {
				notifyListeners(new ToggleSelectionEvent(ToggleSelectionEvent.Type.ALL_SELECTION_END, getSource(), null, MarketDataContract.NONE));
			}
		}

	}

	@Override
	public void refreshSelection() {
		// partialRows is emptied before the inherited refresh runs.
		partialRows.clear();
		super.refreshSelection();
	}
}
