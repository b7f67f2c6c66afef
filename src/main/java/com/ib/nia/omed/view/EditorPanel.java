package com.ib.nia.omed.view;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Edits named values, a row a value: the name and a field with its text. Commit keeps the typed
 * texts as the values; revert shows the kept values again.
 */
class EditorPanel extends JPanel {

	private final Map<String, String> values;
	private final List<EditorRow> rows = new ArrayList<EditorRow>();

	EditorPanel(final Map<String, String> values) {
		super(new GridLayout(0, 2, 4, 2));
		this.values = values;
		for (Map.Entry<String, String> entry : values.entrySet()) {
			final EditorRow row = new EditorRow(this, entry.getKey(), entry.getValue());
			rows.add(row);
			add(new JLabel(entry.getKey()));
			add(row.field);
		}
	}

	/** The values as last committed, by name. */
	Map<String, String> getValues() {
		return values;
	}

	static void commit(final EditorPanel panel) {
		for (EditorRow row : panel.rows) {
			panel.values.put(row.name, row.field.getText());
		}
	}

	static void revert(final EditorPanel panel) {
		for (EditorRow row : panel.rows) {
			row.field.setText(panel.values.get(row.name));
		}
	}
}
