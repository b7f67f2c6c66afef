/*
 * Bridges currency, position and portfolio-update events into a PartitionChange, and asks the
 * owning task's refresher for a refresh only when the delegate reports a change. Currency and
 * position events first pass through the owner's account filter, while Swing change events are
 * narrowed to added or modified combo positions.
 */
package feature.partitions;

import feature.combo.position.ComboPosition;

import elradex.LocationSource;

import javax.swing.event.ChangeEvent;

import talrenex.PositionChange;

import portfolio.PortfolioChangeEvent$EventType;
import portfolio.PortfolioItem;
import portfolio.PortfolioUpdateEvent;

class PortfolioChangeListener extends AbstractChangeListener {
	final PartitionChange delegate;
	final PartitionTask owner;

	PortfolioChangeListener(PartitionTask owner, PartitionChange delegate) {
		this.owner = owner;
		this.delegate = delegate;
	}

	@Override
	public void onCurrencyChange(LocationSource currencyChange) {
		boolean guard = Partition.guard;
        // Events for accounts the owner's filter rejects are dropped before they reach the
        // delegate.
        if ((!PartitionTask.getAccountFilter(owner).accepts(currencyChange.getAccountId()) || guard)) {
            return;
		}

		delegate.apply(currencyChange);

		if (guard || delegate.hasChanged()) {
			PartitionTask.getRefresher(this.owner).request();
		}

	}

	@Override
	public void onPositionChange(PositionChange positionChange) {

		if ((!PartitionTask.getAccountFilter(this.owner).accepts(positionChange.getAccountId()) || Partition.guard)) {
			return;
		}

		delegate.apply(positionChange);

		if (Partition.guard || delegate.hasChanged()) {
			PartitionTask.getRefresher(this.owner).request();
		}
	}

	@Override
	public void stateChanged(ChangeEvent e) {

		// The event must be a PortfolioUpdateEvent, or this cast throws ClassCastException.
		PortfolioUpdateEvent event = (PortfolioUpdateEvent) e;

		// With guard unset, only ADD and MODIFY events go on, and every other type returns here.
		if ((event.getType() != PortfolioChangeEvent$EventType.s_ADD && !Partition.guard)
                && (event.getType() != PortfolioChangeEvent$EventType.s_MODIFY || Partition.guard)) {
			return;
		}

		PortfolioItem change = event.getItem();
        if (!(change instanceof ComboPosition) && !Partition.guard) {
            return;
        }

		ComboPosition positionChange = (ComboPosition) event
				.getItem();

		delegate.apply(positionChange);

        if (Partition.guard || !delegate.hasChanged()) {
            return;
		}

		PartitionTask.getRefresher(this.owner).request();

	}
}
