package scanner.sidecar.vehicle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;


/**
 * Requests focus for the owner's view when the mouse is pressed.
 */
class FocusOnPressListener extends MouseAdapter {
	final HistogramPane owner;

	/** Constructor. */
	FocusOnPressListener(final HistogramPane histogram) {
		super();
        owner = histogram;
    }

	@Override
	public void mousePressed(final MouseEvent ev) {
		HistogramPane.histogramViewOf(owner).getView().requestFocusInWindow();
	}
}
