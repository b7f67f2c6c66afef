package scanner.sidecar.vehicle;

import scanner.DisplayType;

/**
 * Hears about the columns that a column editor removes, adds and moves.
 */
public interface ColumnEditListener {
	default void columnRemoved(int columnId) {
		removeColumn(columnId);
	}

	default void columnAdded(int columnId, int index, DisplayType displayType) {
		addColumn(columnId, index, displayType);
	}

	default void columnMoved(int columnId, int targetIndex) {
		moveColumn(columnId, targetIndex);
	}

	/*
	 * The portfolio builder's column editor hears the same edits under other names. Each name
	 * reaches its pair; an implementation overrides one name of each pair.
	 */

	default void removeColumn(int columnId) {
		columnRemoved(columnId);
	}

	default void addColumn(int columnId, int index, DisplayType displayType) {
		columnAdded(columnId, index, displayType);
	}

	default void moveColumn(int columnId, int targetIndex) {
		columnMoved(columnId, targetIndex);
	}
}
