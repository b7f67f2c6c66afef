package trader.option.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.SwingUtilities;

/**
 * Hears the filters of the chain change what they let through: the strip is laid out again and
 * the chain is shown again through the filters.
 */
class OptionsRefresher implements PropertyChangeListener {
	private final Box m_filters;

	OptionsRefresher(Box filters) {
		m_filters = filters;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		m_filters.revalidate();
		m_filters.repaint();
		OptionPanelBase panel = (OptionPanelBase) SwingUtilities.getAncestorOfClass(OptionPanelBase.class, m_filters);
		if (panel != null) {
			panel.update();
		}
	}
}
