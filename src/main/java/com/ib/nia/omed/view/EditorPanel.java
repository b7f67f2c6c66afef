package com.ib.nia.omed.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Edits named values, a row a value: the name and a field with its text. Commit, or Enter in a
 * field, keeps the typed texts as the values; revert shows the kept values again.
 */
class EditorPanel extends JPanel {

	private final Map<String, String> values;
	private final List<EditorRow> rows = new ArrayList<EditorRow>();

	EditorPanel(final Map<String, String> values) {
		super(new BorderLayout());
		this.values = values;
		final JPanel grid = new JPanel(new GridLayout(0, 2, 4, 2));
		for (Map.Entry<String, String> entry : values.entrySet()) {
			final EditorRow row = new EditorRow(this, entry.getKey(), entry.getValue());
			row.field.addKeyListener(new EnterKeyListener(row, this));
			rows.add(row);
			grid.add(new JLabel(entry.getKey()));
			grid.add(row.field);
		}
		final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(new JButton(new CommitEditorAction(this, "Apply")));
		buttons.add(new JButton(new RevertEditorAction(this, "Revert")));
		add(grid, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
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
