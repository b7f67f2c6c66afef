package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import scanner.Column;
import scanner.DisplayType;
import scanner.filter.AbstractFilter;

/**
 * The panel of one column of a filter grid. It shows the column's name label, by which the
 * column is also dragged to another place in the grid, and a component with the column's filter.
 */
public abstract class FormattingHost extends JPanel {
	private static final long serialVersionUID = 1L;

	private final ColumnContext context;

	private final Column column;

	private JLabel nameLabel;

	private JLabel valueComponent;

	protected FormattingHost(ColumnContext context, Column column) {
		this.context = context;
		this.column = column;
	}

	public ColumnContext getContext() {
		return context;
	}

	public Column getColumn() {
		return column;
	}

	/** How the column shows its value; a disabled column's filter is disabled too. */
	public DisplayType getFilterMode() {
		return column.getDisplayType();
	}

	/** The label with the column's name, made on first use. */
	public JLabel getNameLabel() {
		if (nameLabel == null) {
			nameLabel = createLabel(context.labelFor(column));
		}
		return nameLabel;
	}

	/** The label of the column's name, styled by the context. */
	protected JLabel createLabel(String text) {
		return context.decorate(new JLabel(text));
	}

	/** The component that shows the description of the column's filter, made on first use. */
	public Component getValueComponent() {
		if (valueComponent == null) {
			AbstractFilter filter = context.filterFor(column);
			valueComponent = context.decorate(new JLabel(filter == null ? "" : filter.getDescription()));
		}
		return valueComponent;
	}

	/** The component by which the column is dragged: its name label. */
	public JComponent getDragHandle() {
		return getNameLabel();
	}

	/** Releases what the panel holds once it leaves the grid. */
	public abstract void destroy();
}
