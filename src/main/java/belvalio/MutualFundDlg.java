package belvalio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import ji18n.Language;

/**
 * The lookup dialog of the fund comparison: the user types the symbol of a mutual fund or an
 * exchange traded fund, and OK hands the symbol on.
 */
public class MutualFundDlg extends JDialog
{
	private static final long serialVersionUID = 1L;

	private final JTextField m_symbol = new JTextField(10);
	private final Consumer<String> m_onSymbol;

	public MutualFundDlg(Component owner, Consumer<String> onSymbol)
	{
		super(SwingUtilities.getWindowAncestor(owner), Language.get("Mutual_Fund_Lookup"));
		m_onSymbol = onSymbol;
		AbstractAction ok = new AbstractAction(Language.get("OK"))
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				confirm();
			}
		};
		m_symbol.addActionListener(ok);
		JPanel input = new JPanel(new FlowLayout(FlowLayout.LEFT));
		input.add(new JLabel(Language.get("Symbol")));
		input.add(m_symbol);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(new JButton(ok));
		buttons.add(new JButton(new AbstractAction(Language.get("Cancel"))
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		}));
		getContentPane().add(input, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	/** The typed symbol, trimmed and in upper case, goes on; an empty one closes the dialog only. */
	private void confirm()
	{
		String symbol = m_symbol.getText().trim().toUpperCase();
		dispose();
		if (!symbol.isEmpty())
			m_onSymbol.accept(symbol);
	}
}
