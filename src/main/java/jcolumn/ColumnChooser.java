package jcolumn;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import trader.common.tag.TagKey;

/**
 * Lists the chosen columns of a layout in their order; the selected column can be moved up. The
 * order is kept in the list model that the chooser is given.
 */
public class ColumnChooser extends JPanel {
	private final DefaultListModel<Column> m_columns;
	private final JList<Column> m_list;
	private final MoveUpAction m_moveUp;

	public ColumnChooser(DefaultListModel<Column> columns) {
		super(new BorderLayout());
		m_columns = columns;
		m_list = new JList<Column>(columns);
		m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_moveUp = new MoveUpAction(this, new TagKey("Move up"));
		m_columns.addListDataListener(new ListRefreshListener(this));
		m_list.addListSelectionListener(e -> refresh(this));
		add(new JScrollPane(m_list), BorderLayout.CENTER);
		add(new JButton(m_moveUp), BorderLayout.SOUTH);
		refresh(this);
	}

	/** Moves the selected column one place up and keeps it selected. */
	void onMoveUp() {
		int index = m_list.getSelectedIndex();
		if (index <= 0) {
			return;
		}
		Column column = m_columns.remove(index);
		m_columns.add(index - 1, column);
		m_list.setSelectedIndex(index - 1);
	}

	/** Enables moving up only for a selected column below the first, and repaints the list. */
	static void refresh(ColumnChooser owner) {
		owner.m_moveUp.setEnabled(owner.m_list.getSelectedIndex() > 0);
		owner.m_list.repaint();
	}
}
