package trader.common;

import javax.swing.JComponent;

import feature.ui.ComponentProvider;

/**
 * Provides a toolbar button as the component of its item.
 */
class ToolbarButtonProvider implements ComponentProvider {
	final JComponent component;

	ToolbarButtonProvider(JComponent component) {
		this.component = component;
	}

	@Override
	public JComponent getComponent() {
		return component;
	}
}
