/*
 * Wrapper panel whose component is created by the application's component factory for this panel,
 * with a hierarchy listener on the panel.
 */
package veldaren;

import javax.swing.JComponent;

import jclient.AppContext;

public class ComponentWrapper extends WrapperPanel {

    private final JComponent component;

    {
        AppContext context = AppContext.getInstance();
        component = context.getServices().getComponentFactory().createComponent(this);
        addHierarchyListener(new WrapperHierarchyListener(this));
    }

    public JComponent getComponent() {
        return component;
    }

}
