/*
 * Wraps another list renderer for the login form, and changes only how a combo box's current value
 * is drawn.
 */
package obtator.jclient;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

import obtator.jclient.login.DisplayItem;

class ItemCellRenderer implements ListCellRenderer {
	final ListCellRenderer delegate;
	final LoginForm form;

	ItemCellRenderer(final LoginForm form, final ListCellRenderer delegate) {
		this.form = form;
		this.delegate = delegate;
	}

	@Override
	public Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
		// Swing draws a combo box's current value with index -1. Only in that case is the value
		// cast to DisplayItem and replaced by getDisplayValue(), so the value there must be a
		// DisplayItem.
		return (index != -1) ? delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus) : delegate.getListCellRendererComponent(list, ((DisplayItem) value).getDisplayValue(), index, isSelected, cellHasFocus);
	}
}
