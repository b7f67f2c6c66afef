/*
 * Gives a selector row hover feedback. Entering shows a hand cursor, paints the highlight
 * component in the theme's highlight colour and marks the row highlighted; leaving undoes all
 * three.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 鼠标放到item上面高亮显示
 */
class HoverHandler extends MouseAdapter {
	final Component cursorComponent;
	final Component highlightComponent;
	final Color defaultBackground;
	final SelectorRow row;

	HoverHandler(final SelectorRow row, final Component cursor, final Component highlight, final Color defaultBackground) {
		super();
		this.row = row;
		this.cursorComponent = cursor;
		this.highlightComponent = highlight;
		this.defaultBackground = defaultBackground;
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
		this.cursorComponent.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		if (this.highlightComponent != null) {
			final Color color = this.row.getOwner().getTheme().getHighlightColor();
			// With no theme highlight colour the background is left as it is, but mouseExited
			// still resets it to defaultBackground, the colour captured when the handler was
			// built.
			if (color != null) {
				this.highlightComponent.setBackground(color);
			}
		}
		SelectorRow.applyHighlight(this.row, true);
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		this.cursorComponent.setCursor(Cursor.getDefaultCursor());
		if (this.highlightComponent != null) {
			this.highlightComponent.setBackground(this.defaultBackground);
		}
		SelectorRow.applyHighlight(this.row, false);
	}
}
