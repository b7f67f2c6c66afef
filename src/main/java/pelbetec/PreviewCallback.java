/*
 * Callback interface through which order preview results are delivered to onPreview.
 */
package pelbetec;

public interface PreviewCallback {

	void onPreview(OrderPreview results);
	
}
