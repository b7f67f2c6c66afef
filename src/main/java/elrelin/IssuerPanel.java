package elrelin;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

import ji18n.Language;

/**
 * The middle of an issuer selection dialog: a button that picks the issuer, the table of its
 * issues and the number of issues shown.
 */
public class IssuerPanel extends JPanel
{
	private final TableModel m_model;
	private final JLabel m_count = new JLabel();

	public IssuerPanel(ContractSelectionDialog dialog, TableModel model)
	{
		super(new BorderLayout(5, 5));
		m_model = model;
		JButton pick = new JButton(Language.get("Choose_Issuer") + "...");
		// a null issuer name asks the dialog to open the picker
		pick.addActionListener(e -> dialog.onEvent(new TableEvent(EventTypes.ISSUER_SELECTED, null)));
		JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		north.add(pick);
		add(north, BorderLayout.NORTH);
		add(new JScrollPane(dialog.getTable()), BorderLayout.CENTER);
		add(m_count, BorderLayout.SOUTH);
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		model.addTableModelListener(e -> showCount());
		showCount();
	}

	private void showCount()
	{
		m_count.setText(Language.get("Issues") + ": " + m_model.getRowCount());
	}
}
