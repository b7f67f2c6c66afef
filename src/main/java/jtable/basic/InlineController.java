package jtable.basic;

import java.util.HashMap;
import java.util.Map;

import jtable.inline.InlinePanel;
import jtable.jtsrow.ExpandableRow;

/**
 * Keeps the inline panels of the rows of a table that are expanded.
 */
public class InlineController {
	private final Map<ExpandableRow, InlinePanel> m_panels = new HashMap<ExpandableRow, InlinePanel>();

	public boolean isExpanded(ExpandableRow row) {
		return m_panels.containsKey(row);
	}

	/** The panel shown under the row, or null when the row is collapsed. */
	public InlinePanel getComponent(ClientTableModel<?> model, ExpandableRow row) {
		return m_panels.get(row);
	}

	public void expand(ExpandableRow row, InlinePanel panel) {
		m_panels.put(row, panel);
	}

	public void collapse(ExpandableRow row) {
		m_panels.remove(row);
	}
}
