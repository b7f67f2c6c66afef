package trader.common;

import jclient.ClientFrame;

/**
 * Picks frames out of the open ones.
 */
public interface FrameFilter {
	boolean accept(ClientFrame frame);
}
