package jutils;

/**
 * Told when a window is shown or hidden.
 */
public interface ShowListener {

	void onShow(boolean show);
}
