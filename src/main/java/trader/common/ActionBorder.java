package trader.common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

import trader.action.ActionHandler;

/**
 * A border that carries a toolbar of actions at its top edge.
 */
public final class ActionBorder implements Border {
	private final ToolbarPopupBorder border;

	private ActionBorder(ToolbarPopupBorder border) {
		this.border = border;
	}

	public static ActionBorder createWithActions(ActionHandler[] actions, boolean compact, boolean autoSize) {
		return new ActionBorder(ToolbarPopupBorder.createWithActions(actions, compact, autoSize));
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		border.paintBorder(c, g, x, y, width, height);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return border.getBorderInsets(c);
	}

	@Override
	public boolean isBorderOpaque() {
		return border.isBorderOpaque();
	}
}
