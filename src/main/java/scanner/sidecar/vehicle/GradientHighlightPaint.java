package scanner.sidecar.vehicle;

import java.awt.GradientPaint;
import java.awt.Paint;

import veldaren.sidecar.ActionButton;
import veldaren.sidecar.SidecarButtonUI;
import jutils.ColorConstants;

/**
 * Highlighted button background.
 */
class GradientHighlightPaint extends SidecarButtonUI {
	/**
	 * Constructor.
	 *
	 * @param owner  owning component
	 * @param button button being rendered
	 */
	GradientHighlightPaint(final HighlightHost owner, final ActionButton button) {
		super(button);
        this.owner = owner;
	}

	/**
	 * Returns gradient.
	 *
	 * @param highlight true if selected
	 * @return colored paint
	 */
	@Override protected Paint getBackgroundPaint(final boolean highlight) {
		// Vertical gradient from y 0 to 18. GradientPaint is acyclic here, so a taller button
		// keeps the end colour below 18 px.
		if (highlight) {
			return new GradientPaint(0, 0, darkGreen.brighter(), 0, 18, ColorConstants.GRADIENT_END);
		}
		// Unhighlighted buttons use the base UI paint.
		return super.getBackgroundPaint(highlight);
	}

	final HighlightHost owner;
}
