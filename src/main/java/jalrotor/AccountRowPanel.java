package jalrotor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import jalrotor.def.AccountSpec;
import veldaren.ThemeSource;

/**
 * Shows the selected account of a model as one row; when selectable, the row drops down the other
 * accounts and a pick selects it in the model. A subclass that is a ThemeSource gives the row its
 * colours and font; a null colour leaves the row's own.
 */
public class AccountRowPanel extends JPanel
{
	private final AccountListModel m_model;
	private final JComboBox<AccountSpec> m_combo;

	public AccountRowPanel(AccountListModel model, final AccountRowRenderer renderer, boolean selectable)
	{
		super(new BorderLayout());
		m_model = model;
		m_combo = new JComboBox<AccountSpec>(model.getAccounts().toArray(new AccountSpec[0]));
		m_combo.setSelectedItem(model.getSelected());
		m_combo.setEnabled(selectable);
		m_combo.setRenderer(new ListCellRenderer<AccountSpec>()
		{
			@Override
			public Component getListCellRendererComponent(JList<? extends AccountSpec> list,
					AccountSpec value, int index, boolean isSelected, boolean cellHasFocus)
			{
				Component row = renderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				applyTheme(row, isSelected);
				return row;
			}
		});
		m_combo.addActionListener(e -> m_model.setSelected((AccountSpec) m_combo.getSelectedItem()));
		m_model.addChangeListener(e -> {
			if (m_combo.getSelectedItem() != m_model.getSelected())
				m_combo.setSelectedItem(m_model.getSelected());
		});
		add(m_combo, BorderLayout.CENTER);
	}

	@Override
	public void setFont(Font font)
	{
		super.setFont(font);
		if (m_combo != null)
			m_combo.setFont(font);
	}

	private void applyTheme(Component row, boolean selected)
	{
		if (!(this instanceof ThemeSource))
			return;
		ThemeSource theme = (ThemeSource) this;
		Color foreground = selected ? theme.getSelectedForegroundColor() : theme.getForegroundColor();
		Color background = selected ? theme.getSelectedBackgroundColor() : theme.getBackgroundColor();
		if (foreground != null)
			row.setForeground(foreground);
		if (background != null)
			row.setBackground(background);
		Font font = theme.getThemeFont();
		if (font != null)
			row.setFont(theme.isBold() ? font.deriveFont(Font.BOLD) : font);
	}
}
