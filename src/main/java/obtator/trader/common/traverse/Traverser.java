package obtator.trader.common.traverse;

/**
 * Walks a tree of components once per call.
 */
public interface Traverser {
    void traverse();
}
