package jcolumn;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/**
 * A titled list that the user picks items of type C from, for a value of type T that the
 * subclass keeps. The list shows the rows of its model; subclasses set the model.
 *
 * @param <T> the value that the picks make
 * @param <C> the items of the list
 */
public class SelectableListPanel<T, C> extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JList<C> m_list = new JList<C>();

	/**
	 * @param title             the title over the list
	 * @param multipleSelection true to let the user pick several items at once
	 * @param dragEnabled       true to let the user drag the picked items out of the list
	 */
	public SelectableListPanel(String title, boolean multipleSelection, boolean dragEnabled) {
		super(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder(title));
		m_list.setSelectionMode(multipleSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
		m_list.setDragEnabled(dragEnabled);
		add(new JScrollPane(m_list), BorderLayout.CENTER);
	}

	public ListModel<C> getModel() {
		return m_list.getModel();
	}

	public void setModel(ListModel<C> model) {
		m_list.setModel(model);
	}

	/** How many rows the list shows without scrolling. */
	public void setVisibleRows(int rows) {
		m_list.setVisibleRowCount(rows);
	}
}
