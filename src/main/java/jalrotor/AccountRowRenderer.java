package jalrotor;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import jalrotor.def.AccountSpec;

/**
 * Paints one account of a selector: its id, with the model after it where the spec names one.
 */
public class AccountRowRenderer extends DefaultListCellRenderer
{
	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index,
			boolean isSelected, boolean cellHasFocus)
	{
		Object text = value instanceof AccountSpec
				? ((AccountSpec) value).toDisplayString(true, false)
				: value;
		return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
	}
}
