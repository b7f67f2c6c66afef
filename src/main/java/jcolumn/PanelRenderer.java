package jcolumn;

import javax.swing.JComponent;
import javax.swing.UIManager;

import feature.ui.MenuRenderer;

/**
 * Gives menu items the colours and font of a panel rather than those of a menu.
 */
class PanelRenderer implements MenuRenderer {

	@Override
	public void render(JComponent item) {
		item.setOpaque(true);
		item.setBackground(UIManager.getColor("Panel.background"));
		item.setForeground(UIManager.getColor("Panel.foreground"));
		item.setFont(UIManager.getFont("Panel.font"));
	}
}
