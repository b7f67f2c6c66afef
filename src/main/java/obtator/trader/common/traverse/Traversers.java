package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * Creates traversers over component trees.
 */
public final class Traversers {
    private Traversers() {
    }

    public static Traverser create(ComponentVisitor visitor, Component root) {
        return ComponentTraversal.create(visitor, root);
    }
}
