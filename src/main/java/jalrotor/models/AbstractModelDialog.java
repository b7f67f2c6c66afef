package jalrotor.models;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A dialog that asks for the name and the code of a model. OK is enabled only while both are
 * valid; subclasses lay the two fields out in the content and tell which values are valid.
 */
public abstract class AbstractModelDialog extends JDialog
{
	private static final long serialVersionUID = 1L;

	protected final JTextField nameField = new JTextField(20);
	protected final JTextField codeField = new JTextField(10);
	private final JPanel m_content = new JPanel(new BorderLayout());
	private final JButton m_ok = new JButton("OK");
	private boolean m_confirmed;

	protected AbstractModelDialog(Window owner, String title)
	{
		super(owner, title, ModalityType.APPLICATION_MODAL);
		setResizable(isResizeAllowed());
		JLabel header = new JLabel(getHeaderText());
		header.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		JButton cancel = new JButton("Cancel");
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(m_ok);
		buttons.add(cancel);
		JPanel root = new JPanel(new BorderLayout());
		root.add(header, BorderLayout.NORTH);
		root.add(m_content, BorderLayout.CENTER);
		root.add(buttons, BorderLayout.SOUTH);
		setContentPane(root);

		// Both buttons close the dialog; the fields keep what was entered, and only OK confirms it.
		ActionListener close = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				m_confirmed = e.getSource() == m_ok;
				dispose();
			}
		};
		m_ok.addActionListener(close);
		cancel.addActionListener(close);
		m_ok.setEnabled(false);
		DocumentListener validation = new DocumentListener()
		{
			@Override
			public void insertUpdate(DocumentEvent e)
			{
				validateFields();
			}

			@Override
			public void removeUpdate(DocumentEvent e)
			{
				validateFields();
			}

			@Override
			public void changedUpdate(DocumentEvent e)
			{
				validateFields();
			}
		};
		nameField.getDocument().addDocumentListener(validation);
		codeField.getDocument().addDocumentListener(validation);
	}

	private void validateFields()
	{
		m_ok.setEnabled(isNameValid(nameField.getText().trim()) && isCodeValid(codeField.getText().trim()));
	}

	/** Tells whether the dialog was closed with OK. */
	public boolean isConfirmed()
	{
		return m_confirmed;
	}

	/** Puts the component that holds the fields in the middle of the dialog. */
	protected void setContent(JComponent content)
	{
		m_content.removeAll();
		m_content.add(content, BorderLayout.CENTER);
		m_content.revalidate();
	}

	protected abstract String getHeaderText();

	protected abstract boolean isResizeAllowed();

	protected abstract boolean isNameValid(String name);

	protected abstract boolean isCodeValid(String code);
}
