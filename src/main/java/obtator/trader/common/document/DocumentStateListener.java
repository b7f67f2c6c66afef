package obtator.trader.common.document;

/**
 * Told when the state of an input document changes.
 */
public interface DocumentStateListener {
    void onStateChanged(DocumentState state);
}
