package jclient;

/** An interface that listens for view events. */
public interface ViewListener {
	void onSelect(PageView view);
	/**
	 * Receives the new width and height of the view.
	 */
	void onSize(int width, int height);
	boolean isValid();
}
