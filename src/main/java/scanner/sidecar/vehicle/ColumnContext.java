package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;
import feature.font.FontType;

import java.awt.Component;

import javax.swing.JLabel;

import jcolumn.Columns;

import scanner.Column;
import scanner.filter.AbstractFilter;

/**
 * Per-column lookups and settings used by the sidecar scanner's column editors.
 */
public interface ColumnContext extends ColumnValueFormatter {

	default AbstractFilter filterFor(Column column) {
		return getFilter(column);
	}
	default ScannerSortList sortListFor(Column column) {
		return getSortList(column);
	}
	default String labelFor(Column column) {
		return getHeaderText(column);
	}
	default boolean isVisible(Column column) {
		return hasColumn(column);
	}

	AbstractTemplate getTemplate();
	default LayoutState getSettings() {
		return getLayoutNotifier();
	}
	default void refresh() {
		reload();
	}

	/**
	 * Per-column capability checks. isFixed makes newly added columns disabled.
	 */
	boolean isSortable(Column column);
	boolean isFilterable(Column column);
	default boolean isFixed(Column column) {
		return isPinned(column);
	}
	default boolean isHidden(Column column) {
		return isLocked(column);
	}
	default boolean isResizable(Column column) {
		return isExpanded(column);
	}

	<T extends Component> T decorate(T label);

	/** Styles the label of a column's name as the other labels of the context. */
	default JLabel styleLabel(JLabel label) {
		return decorate(label);
	}

	/** A hidden column's row shows no name label. */
	default boolean hidesLabel(Column column) {
		return isHidden(column);
	}
	FontType getFont();
	Columns getColumns();

	/*
	 * The portfolio builder's sidecar implements this interface under other names. Each of the
	 * methods above that it leaves out reaches its name for the same thing, and each of its names
	 * reaches the method above; an implementation overrides one name of each pair.
	 */

	default AbstractFilter getFilter(Column column) {
		return filterFor(column);
	}

	default ScannerSortList getSortList(Column column) {
		return sortListFor(column);
	}

	default String getHeaderText(Column column) {
		return labelFor(column);
	}

	default LayoutState getLayoutNotifier() {
		return getSettings();
	}

	default void reload() {
		refresh();
	}

	default boolean isPinned(Column column) {
		return isFixed(column);
	}

	default boolean hasColumn(Column column) {
		return isVisible(column);
	}

	default boolean containsColumn(Column column) {
		return hasColumn(column);
	}

	default boolean isExpanded(Column column) {
		return isResizable(column);
	}

	default boolean isLocked(Column column) {
		return isHidden(column);
	}
}
