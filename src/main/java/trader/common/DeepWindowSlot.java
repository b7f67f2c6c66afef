/*
 * Window slot that adds a deep-slot key and a restore flag to a secondary window slot. The key is
 * cleared when the slot's frame is taken away, and both values appear in toString.
 */
package trader.common;

import feature.subscription.SubscriptionContext;
import jclient.ClientFrame;

public class DeepWindowSlot extends SecondaryWindowSlot {

	/**
	 * This can be an object or integer.
	 */
	private Object	deepSlotKey;

	public Object getDeepSlotKey() {
		return this.deepSlotKey;
	}

	public boolean isRestoreFlag() {
		return this.restoreFlag;
	}

	public boolean hasDeepSlotKey() {
		// Compares by reference against the NONE marker, not with equals.
		return this.deepSlotKey != SubscriptionContext.NONE;
	}

	public void setDeepSlotKey(Object deepSlotKey) {
		this.deepSlotKey = deepSlotKey;
	}

	public void setRestoreFlag(boolean restoreFlag) {
		this.restoreFlag = restoreFlag;
	}

	/**
	 * The key is given as an Integer here, but the setter accepts any object.
	 */
	public DeepWindowSlot(int windowIndex, Integer deepSlotKey) {
		super(windowIndex);
		this.deepSlotKey = deepSlotKey;
	}

	/**
	 * Primarily to capture the frame removed event.
	 */
	@Override
	public void setFrame(ClientFrame frame_) {
		// A null frame means the window left the slot, so its key is dropped before the base class
		// releases the frame and clears the reservation.
		if (frame_ == null) {
			this.deepSlotKey = null;
		}
		super.setFrame(frame_);
	}

	private boolean	restoreFlag;

	@Override
	public String toString() {
		return super.toString() + " deepSlotKey=" + this.deepSlotKey + " restoreFlag=" + this.restoreFlag;
	}
}
