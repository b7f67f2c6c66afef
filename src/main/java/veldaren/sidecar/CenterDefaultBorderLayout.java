/*
 * A BorderLayout owned by a SidecarHeader that swaps a null constraint for CENTER before
 * delegating.
 */
package veldaren.sidecar;

import java.awt.BorderLayout;
import java.awt.Component;

class CenterDefaultBorderLayout extends BorderLayout {

    final SidecarHeader owner;

    CenterDefaultBorderLayout(SidecarHeader owner) {
        super();
        this.owner = owner;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.BorderLayout#addLayoutComponent(java.awt.Component,
     * java.lang.Object)
     */
    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
        // For example, add(comp) without a constraint lands in CENTER. Any non-null constraint is
        // passed through unchanged.
        super.addLayoutComponent(comp, 
                (constraints == null) ? BorderLayout.CENTER : constraints);
    }
}
