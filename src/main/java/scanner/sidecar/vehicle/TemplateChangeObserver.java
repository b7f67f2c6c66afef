package scanner.sidecar.vehicle;

/**
* Receives selection changes for the provider UI implementation.
*/
public interface TemplateChangeObserver {
	/**
	* Notify that a selection has changed
	*/
	void notifyItem(TemplateChange evt);
}
