package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;
import feature.font.FontType;

import java.awt.Component;

import jcolumn.Columns;

import scanner.Column;
import scanner.filter.AbstractFilter;

/**
 * Per-column lookups and settings used by the sidecar scanner's column editors.
 */
public interface ColumnContext extends ColumnValueFormatter {

	AbstractFilter filterFor(Column column);
	ScannerSortList sortListFor(Column column);
	String labelFor(Column column);
	boolean isVisible(Column column);

	AbstractTemplate getTemplate();
	LayoutRowSet getSettings();
	void refresh();

	/**
	 * Per-column capability checks. isFixed makes newly added columns disabled.
	 */
	boolean isSortable(Column column);
	boolean isFilterable(Column column);
	boolean isFixed(Column column);
	boolean isHidden(Column column);
	boolean isResizable(Column column);

	<T extends Component> T decorate(T label);
	FontType getFont();
	Columns getColumns();
}
