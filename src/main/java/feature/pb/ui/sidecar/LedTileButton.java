/*
 * LED button panel whose rounded button uses one fixed colour. When enabled, it draws a gradient
 * from that colour to a darker shade with the themed LED text colour; when disabled, it is dark
 * grey with grey text.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.portfolio_builder.ui.tile_control.LedButtonPanel;

import java.awt.Color;

import veldaren.plaf.UIColors;
import veldaren.plaf.buttons.RoundedButton;

import trader.action.ActionHandler;

final class LedTileButton extends LedButtonPanel {

	LedTileButton(ActionHandler action, boolean b, boolean c,
			FontType font, Color co) {
		super(action, b, c, font);
		color = co;
	}

	final Color color;

	@Override
	protected void updateColors() {
		final RoundedButton btn = getButton();
		if (btn.isEnabled()) {
			btn.setGradientColors(color, color.darker());
			btn.setTextColor(UIColors.getColor("MosaicUIColors.ledTextColor"));
			return;
		}
		btn.setGradientColors(Color.DARK_GRAY, Color.DARK_GRAY);
		btn.setTextColor(Color.GRAY);
	}
}
