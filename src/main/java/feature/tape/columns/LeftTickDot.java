package feature.tape.columns;

import qmor.tickdot.TickDotDecorator;
import qmor.tickdot.TickDotLocation;

/**
 * The tick dot at the bid side of an NBBO cell; it shows while the cell has a bid size.
 */
class LeftTickDot extends TickDotDecorator {

	final NbboSizeCellRenderer owner;

	LeftTickDot(NbboSizeCellRenderer owner, TickDotLocation location) {
		super(location);
		this.owner = owner;
	}

	@Override
	protected boolean isActive() {
		String text = NbboSizeCellRenderer.bidRendererOf(owner).getText();
		return text != null && !text.isEmpty();
	}
}
