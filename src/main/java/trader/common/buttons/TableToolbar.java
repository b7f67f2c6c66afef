package trader.common.buttons;

import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableModel;

import ji18n.Language;

/**
 * The toolbar of a table panel: copies the whole table as text.
 */
public class TableToolbar extends JPanel {
	private static final long serialVersionUID = 1L;
	private static final String COPY_KEY = "copyAll";

	private TableToolbar(final TableModel model) {
		super(new FlowLayout(FlowLayout.RIGHT, 2, 0));
		setOpaque(false);
		add(new JButton(new AbstractAction(Language.get("Copy")) {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				copy(model);
			}
		}));
	}

	/** A toolbar for the table model. */
	public static TableToolbar create(TableModel model) {
		return new TableToolbar(model);
	}

	/** Ctrl+C on the table copies all its rows, whatever is selected. */
	public static void install(final JTable table) {
		table.getInputMap(JComponent.WHEN_FOCUSED).put(
				KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK), COPY_KEY);
		table.getActionMap().put(COPY_KEY, new AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				copy(table.getModel());
			}
		});
	}

	/** Puts the column names and the rows on the clipboard, a line a row, cells split by tabs. */
	static void copy(TableModel model) {
		StringBuilder text = new StringBuilder();
		for (int col = 0; col < model.getColumnCount(); col++)
			text.append(col == 0 ? "" : "\t").append(model.getColumnName(col));
		for (int row = 0; row < model.getRowCount(); row++) {
			text.append('\n');
			for (int col = 0; col < model.getColumnCount(); col++) {
				Object value = model.getValueAt(row, col);
				text.append(col == 0 ? "" : "\t").append(value == null ? "" : value);
			}
		}
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text.toString()), null);
	}
}
