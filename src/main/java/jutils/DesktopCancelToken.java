package jutils;

/**
 * The cancel token of a batch of work done for the desktop: destroy calls the work off.
 */
public class DesktopCancelToken extends CancelToken {

	public void destroy() {
		cancel();
	}
}
