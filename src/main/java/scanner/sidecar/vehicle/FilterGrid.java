package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import scanner.Column;
import scanner.Columns;

/**
 * The grid of a template's filter columns: one host panel for each visible column, in the order
 * of the template. A column is moved to another place by dragging its name label.
 */
public abstract class FilterGrid extends JPanel {
	private static final long serialVersionUID = 1L;

	private final ColumnContext context;

	private final List<MouseWrapperPanel> wrappers = new ArrayList<MouseWrapperPanel>();

	private final MouseAdapter dragHandler = new MouseAdapter() {
		@Override
		public void mouseReleased(MouseEvent event) {
			moveDragged(event);
		}
	};

	private FilterListener valueListener;

	protected FilterGrid(ColumnContext context) {
		this.context = context;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
		refresh();
	}

	public ColumnContext getModel() {
		return context;
	}

	/** The component that shows the grid's columns: the grid itself. */
	public FilterGrid getView() {
		return this;
	}

	/** The context that tells which columns the grid holds. */
	public ColumnContext getColumnModel() {
		return context;
	}

	public void setValueListener(FilterListener listener) {
		valueListener = listener;
	}

	/** The host panel of a column. */
	protected abstract FormattingHost createHost(ColumnContext context, Column column);

	/** The panel that holds a host in the grid and lets it be dragged by its handle. */
	protected MouseWrapperPanel createWrapper(FormattingHost host) {
		return new MouseWrapperPanel(host, dragHandler);
	}

	/** A wrapped host panel for the column. */
	public Component createColumnComponent(Column column) {
		return createWrapper(createHost(context, column));
	}

	/** Builds the rows again from the template's visible columns. */
	public void refresh() {
		destroyHosts();
		Columns columns = context.getTemplate() == null ? null : context.getTemplate().getColumns();
		if (columns != null) {
			for (Column column : columns) {
				if (context.isVisible(column)) {
					MouseWrapperPanel wrapper = createWrapper(createHost(context, column));
					wrappers.add(wrapper);
					add(wrapper);
				}
			}
		}
		revalidate();
		repaint();
	}

	/**
	 * Moves the column whose handle was dragged to the row where the mouse was let go, in the grid
	 * and in the template.
	 */
	private void moveDragged(MouseEvent event) {
		MouseWrapperPanel source = (MouseWrapperPanel) SwingUtilities.getAncestorOfClass(MouseWrapperPanel.class,
				event.getComponent());
		int from = wrappers.indexOf(source);
		Component target = getComponentAt(SwingUtilities.convertPoint(event.getComponent(), event.getPoint(), this));
		int to = wrappers.indexOf(target);
		if (from < 0 || to < 0 || from == to) {
			return;
		}
		Columns columns = context.getTemplate().getColumns();
		columns.moveColumn(source.getContent().getColumn(), columns.indexOf(
				((MouseWrapperPanel) target).getContent().getColumn()));
		wrappers.remove(from);
		wrappers.add(to, source);
		remove(source);
		add(source, to);
		revalidate();
		repaint();
	}

	private void destroyHosts() {
		for (MouseWrapperPanel wrapper : wrappers) {
			wrapper.getContent().destroy();
		}
		wrappers.clear();
		removeAll();
	}

	/** Releases the host panels. */
	public void destroy() {
		destroyHosts();
	}
}
