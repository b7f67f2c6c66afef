package feature.tape.columns;

import qmor.tickdot.TickDotDecorator;
import qmor.tickdot.TickDotLocation;

/**
 * The tick dot at the ask side of an NBBO cell; it shows while the cell has an ask size.
 */
class RightTickDot extends TickDotDecorator {

	final NbboSizeCellRenderer owner;

	RightTickDot(NbboSizeCellRenderer owner, TickDotLocation location) {
		super(location);
		this.owner = owner;
	}

	@Override
	protected boolean isActive() {
		String text = NbboSizeCellRenderer.askRendererOf(owner).getText();
		return text != null && !text.isEmpty();
	}
}
