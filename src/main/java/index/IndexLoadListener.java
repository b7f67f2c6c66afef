package index;

/**
 * Told how loading index data goes.
 */
public interface IndexLoadListener {
    /** @param percent how much is loaded, 0 to 100 */
    void onProgress(int percent);

    /**
     * @param detail the data on success, the reason on error
     */
    void onStatus(IndexDataProcessor.STATUS status, Object detail);
}
