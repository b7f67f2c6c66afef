package trader.action;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;

import javax.swing.Icon;

import trader.common.HelpPage;
import trader.common.ScalableIcon;

/**
 * Shows a help page.
 */
public class HelpTopicAction extends TaggedActionHandler {
	private final HelpPage m_page;

	public HelpTopicAction(HelpPage page) {
		super(page.getLabel());
		m_page = page;
	}

	@Override
	public void perform(ActionEvent event) {
		m_page.showHelp();
	}

	/** The icon of the action, to be drawn at the size of a font; null when it has none. */
	public ScalableIcon getIcon() {
		Icon icon = (Icon) getValue(SMALL_ICON);
		return icon == null ? null : new SwingIcon(icon);
	}

	/** A plain Swing icon, drawn as it is. */
	private static final class SwingIcon implements ScalableIcon {
		private final Icon m_icon;

		SwingIcon(Icon icon) {
			m_icon = icon;
		}

		@Override
		public void paintIcon(Component c, Graphics g, int x, int y) {
			m_icon.paintIcon(c, g, x, y);
		}

		@Override
		public int getIconWidth() {
			return m_icon.getIconWidth();
		}

		@Override
		public int getIconHeight() {
			return m_icon.getIconHeight();
		}
	}
}
