/*
 * OffsetChange that carries a change type and a value for an OffsetEditor. getValue unboxes the
 * Double, so a null value throws a NullPointerException when it is read.
 */
package com.ib.nia.omed.view;

import com.ib.nia.model.data.OffsetChange;
import com.ib.nia.model.data.OffsetDecorator;

class OffsetChangeEvent extends OffsetChange {
	
	final OffsetDecorator.ChangeType changeType;
	final Double value;
	final OffsetEditor owner;

	OffsetChangeEvent(final OffsetEditor owner,
			final OffsetDecorator.ChangeType changeType, final Double value) {
		this.owner = owner;
		this.changeType = changeType;
		this.value = value;
	}

	@Override
	public OffsetDecorator.ChangeType getChangeType() {
		return changeType;
	}

	@Override
	public double getValue() {
		return value;
	}
}
