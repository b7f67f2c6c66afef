package obtator.trader.common.traverse;

import java.awt.Component;
import java.awt.Container;

/**
 * Walks a component and all of its descendants depth first, calling the visitor's visit before
 * and leave after each component's children.
 */
public class ComponentTraversal implements Traverser, Runnable {
    public static final TraverseGroup DEFAULT = TraverseGroup.DEFAULT;

    private final ComponentVisitor m_visitor;
    private final Component m_root;

    private ComponentTraversal(ComponentVisitor visitor, Component root) {
        m_visitor = visitor;
        m_root = root;
    }

    public static ComponentTraversal create(ComponentVisitor visitor, Component root) {
        return new ComponentTraversal(visitor, root);
    }

    @Override
    public void traverse() {
        if (m_root != null)
            walk(m_root);
    }

    @Override
    public void run() {
        traverse();
    }

    private void walk(Component component) {
        m_visitor.visit(component);
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents())
                walk(child);
        }
        m_visitor.leave(component);
    }
}
