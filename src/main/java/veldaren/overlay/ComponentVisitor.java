package veldaren.overlay;

import java.awt.Component;

/**
 * Visits the components of a tree; returning false stops the walk.
 */
public interface ComponentVisitor
{
    boolean visit(Component c);
}
