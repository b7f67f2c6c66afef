package jcolumn.composite;

import java.awt.Component;
import java.awt.Dimension;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * The cell of a composite column: its parts side by side, the last one taking the room left.
 */
public class CompositeRenderer extends JPanel implements TableCellRenderer {
	private static final long serialVersionUID = 1L;

	public CompositeRenderer(List<CompositePart> parts) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		for (int i = 0; i < parts.size(); i++) {
			CompositePart part = parts.get(i);
			if (i == parts.size() - 1) {
				part.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
			}
			add(part);
		}
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused,
			int row, int column) {
		setBackground(selected ? table.getSelectionBackground() : table.getBackground());
		setForeground(selected ? table.getSelectionForeground() : table.getForeground());
		return this;
	}
}
