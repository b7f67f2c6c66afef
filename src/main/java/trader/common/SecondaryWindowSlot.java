/*
 * Numbered slot that holds at most one client frame and a reserved flag. Setting a frame moves the
 * slot's single window listener from the old frame to the new one, and clearing the frame also
 * clears the reservation. Several accessors are aliases: getId for getIndex, getName for
 * getSlotName, and getWindow for getFrame.
 */
package trader.common;

import java.awt.event.WindowAdapter;

import jclient.ClientFrame;

public class SecondaryWindowSlot {
	/**
	 * Shared slot with index -9999, whose name is therefore "-9999".
	 */
	public static final SecondaryWindowSlot	DEFAULT	= new SecondaryWindowSlot(-9999);

	private final String										secondaryWindowName;
	private final int											secondaryWindowIndex;
	private ClientFrame										frame;
	private boolean												reserved;

	public String getSlotName() {
		return this.secondaryWindowName;
	}

	public int getIndex() {
		return this.secondaryWindowIndex;
	}

	public ClientFrame getFrame() {
		return this.frame;
	}

	public boolean isReserved() {
		return this.reserved;
	}

	public void setReserved(boolean reserved_) {
		this.reserved = reserved_;
	}

	public SecondaryWindowSlot(int windowIndex_) {
		this.secondaryWindowIndex = windowIndex_;
		// The name is always the decimal text of the index.
		this.secondaryWindowName = ("" + windowIndex_);
	}

	/**
	 * One listener per slot, bound to this slot, that is attached to whichever frame the slot
	 * holds.
	 */
	private final WindowAdapter	listener	= new SlotWindowListener(this);

	public void setFrame(ClientFrame frame_) {
		// Setting the same frame again is a no-op, which keeps the listener from being registered
		// twice.
		if (this.frame == frame_) {
			return;
		} else {
			if (null != this.frame) {
				this.frame.removeWindowListener(listener);
			}
		}

		this.frame = frame_;
		if (null != this.frame)
			this.frame.addWindowListener(listener);
		else {
			// Losing the frame also frees the reservation.
			this.reserved = false;
		}
	}

	public synchronized boolean isDetached() {
		return this.frame == null;
	}

	public int getId() {
		return this.secondaryWindowIndex;
	}

	public String getName() {
		return this.secondaryWindowName;
	}

	public ClientFrame getWindow() {
		return this.frame;
	}

	/** True while no window is in the slot. */
	public boolean isEmpty() {
		return this.frame == null;
	}

	/** An active slot is reserved for a window; releasing it frees the slot. */
	public void setActive(boolean active) {
		setReserved(active);
	}

	/** Detaching the slot lets go of its window. */
	public void setDetached(boolean detached) {
		// Only true has an effect; false leaves the current frame in place.
		if (detached) {
			setFrame(null);
		}
	}

	@Override
	public String toString() {
		return getClass().getName() + " secondaryWindowName=" + this.secondaryWindowName + " frame=" + this.frame + " reserved=" + this.reserved;
	}
}
