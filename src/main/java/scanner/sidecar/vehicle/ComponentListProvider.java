/*
 * Lays out a container with the components listed by a ComponentListPanel rather than the
 * container's own children; the spacing value goes straight to ComponentListLayout.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import scanner.sidecar.ComponentListLayout;

class ComponentListProvider extends ComponentListLayout {
    final  ComponentListPanel owner;

    ComponentListProvider(ComponentListPanel owner,final int spacing) {
        super(spacing);
        this.owner = owner;
    }

    @Override
    protected List<? extends Component> getLayoutComponents(final Container container) {
        // The container argument is ignored, so the laid-out set always follows the owner's listed
        // components.
        return ComponentListPanel.getListedComponents(this.owner);
    }
}
