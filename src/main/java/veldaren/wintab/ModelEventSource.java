package veldaren.wintab;

/**
 * Source of model events
 */
public interface ModelEventSource {

    /**
     * Add an EC change listener to this broadcaster
     * @param callback  callback for processing contract changes
     */
    public void addListener (WintabCallback callback);
    
    /**
     * Remove an EC change listener from this broadcaster
     * @param callback  the callback to remove
     */
    public void removeListener (WintabCallback callback);

}
