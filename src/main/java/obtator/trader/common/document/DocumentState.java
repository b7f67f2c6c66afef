package obtator.trader.common.document;

/**
 * Whether the input that a document or form holds can be accepted.
 */
public interface DocumentState {
    boolean isValid();
}
