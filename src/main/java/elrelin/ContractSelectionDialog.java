package elrelin;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

import jclient.OrderSession;

import ji18n.Language;

import veldaren.BaseDialog;

import trader.common.tag.TimeTagLabels;

/**
 * Lets the user choose contracts from a table of definitions; the chosen ones go to the host as
 * legs. A subclass sets up what it needs and then calls initialize, which builds the table and the
 * panel that shows it; reload shows other definitions later.
 */
public class ContractSelectionDialog extends BaseDialog
{
	private static final String TITLE = Language.get("Contract_Selection");

	private OrderSession m_session;
	private DialogHost m_host;
	private SelectionTable m_table;

	protected ContractSelectionDialog(Frame parent, SecDefList rows)
	{
		super(getAppContext(), TITLE, parent, null);
	}

	protected ContractSelectionDialog(Dialog parent, SecDefList rows)
	{
		super(getAppContext(), TITLE, parent, null);
	}

	/** The table of the definitions; a subclass makes its own kind. */
	protected SelectionTable createTable()
	{
		return new SelectionTable(this);
	}

	/** The panel that shows the table in the middle of the dialog. */
	protected JComponent createPanel()
	{
		return new JScrollPane(m_table);
	}

	/** Builds the table, the panel and the buttons, and shows the rows. */
	protected void initialize(OrderSession session, SecDefList rows, boolean singleSelect, DialogHost host)
	{
		m_table = createTable();
		getContentPane().add(createPanel(), BorderLayout.CENTER);
		getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
		reload(session, rows, singleSelect, host);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Shows the rows in place of the ones shown so far, and ends the wait for them. */
	protected void reload(OrderSession session, SecDefList rows, boolean singleSelect, DialogHost host)
	{
		m_session = session;
		m_host = host;
		m_table.setSingleSelect(singleSelect);
		m_table.setRows(rows);
		setCursor(Cursor.getDefaultCursor());
	}

	public OrderSession getOrderSession()
	{
		return m_session;
	}

	public SelectionTable getTable()
	{
		return m_table;
	}

	protected TableModel getTableModel()
	{
		return m_table.getModel();
	}

	/** A chosen definition is taken, as OK takes the selected ones. */
	public void onEvent(TableEvent event)
	{
		if (event != null && event.getType() == EventTypes.CONTRACT_CHOSEN)
			onOk();
	}

	private JPanel createButtonPanel()
	{
		JButton ok = new JButton(TimeTagLabels.OK.getText());
		ok.addActionListener(e -> onOk());
		JButton cancel = new JButton(TimeTagLabels.CANCEL.getText());
		cancel.addActionListener(e -> onCancel());
		JPanel buttons = new JPanel(new GridLayout(1, 0, 5, 5));
		buttons.add(ok);
		buttons.add(cancel);
		JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		p.add(buttons);
		p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		return p;
	}

	/** The selected definitions go to the host as legs; with none selected the dialog stays open. */
	private void onOk()
	{
		SecDefList chosen = m_table.getSelectedDefs();
		if (chosen.isEmpty() || m_host == null)
			return;
		m_host.addLegs(m_session != null ? m_session.getContractKey() : null, chosen, m_session);
		dispose();
	}

	private void onCancel()
	{
		dispose();
		if (m_host instanceof CancellableHost)
			((CancellableHost)m_host).onCancel();
	}
}
