package trader.alert.table.condition;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import belvalio.IContentProvider;

/**
 * The table of an order's conditions. While installed, a row selection enables the toolbar's
 * remove button.
 */
public class ConditionTable extends JTable {
	private final ConditionToolbar m_toolbar;
	private final ListSelectionListener m_selectionListener;

	/**
	 * @param provider the content that the table belongs to
	 */
	public ConditionTable(IContentProvider provider, ConditionToolbar toolbar, ConditionModel model) {
		super(model);
		m_toolbar = toolbar;
		m_selectionListener = e -> m_toolbar.updateButtons();
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public void install() {
		getSelectionModel().addListSelectionListener(m_selectionListener);
	}

	public void destroy() {
		getSelectionModel().removeListSelectionListener(m_selectionListener);
	}
}
