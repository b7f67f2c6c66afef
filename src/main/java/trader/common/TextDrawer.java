package trader.common;

import javax.swing.JComponent;

import feature.ui.ComponentProvider;

/**
 * Provides a toolbar button as the component of its item.
 */
class TextDrawer implements ComponentProvider {
	final JComponent component;

	TextDrawer(JComponent component) {
		this.component = component;
	}

	@Override
	public JComponent getComponent() {
		return component;
	}
}
