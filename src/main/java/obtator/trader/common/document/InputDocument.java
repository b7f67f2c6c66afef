package obtator.trader.common.document;

/**
 * The document of an input field that knows whether its entry is finished.
 */
public interface InputDocument {
    boolean isComplete();
}
