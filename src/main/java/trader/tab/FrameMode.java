package trader.tab;

/**
 * How a new tab frame opens.
 */
public enum FrameMode {
	/** A free window of normal size. */
	DEFAULT,
	/** Docked into the desktop that opened it. */
	DOCKED;
}
