package obtator.trader.common.traverse;

import java.awt.Component;

/**
 * Called by a ComponentTraversal for each component of a tree: visit on the way down, leave after
 * the component's children were visited.
 */
public interface ComponentVisitor {
    void visit(Component component);

    void leave(Component component);
}
