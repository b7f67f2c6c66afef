package trader.tab;

/**
 * How tabs are opened for contracts.
 */
public enum OpenMode {
	/** In the frame that shows tabs of the kind, else in a new frame. */
	DEFAULT;
}
