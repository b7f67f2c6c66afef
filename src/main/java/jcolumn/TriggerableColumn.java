package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import jtable.basic.ClientTableModel;
import jtable.basic.TableRowModel;

/**
 * A column whose cells show the icon of an action; a click on a cell triggers the action unless it
 * has been triggered already. The handler tells the state and icon and runs the action.
 */
public class TriggerableColumn extends Column {
	private final TriggerableHandler m_handler;

	public TriggerableColumn(int id, TriggerableHandler handler) {
		super(id);
		m_handler = handler;
	}

	@Override
	public void configureRenderer(TableRowModel model, Object row, Component component, boolean selected, boolean focus) {
		super.configureRenderer(model, row, component, selected, focus);
		if (component instanceof JLabel) {
			((JLabel) component).setIcon(m_handler.getIcon(this));
		}
	}

	@Override
	public void handleClick(ClientTableModel model, Object row, MouseEvent event) {
		if (!m_handler.isTriggered(this)) {
			m_handler.trigger(this);
		}
	}
}
