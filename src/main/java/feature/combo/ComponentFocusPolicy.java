/*
 * Defines focus order as the order in which components were added. Forward and backward moves
 * return null at the ends or for an unlisted component. The default focus goes to the first field
 * until its input document is complete, then to the second. The first component must be a
 * JTextField whose document is an InputDocument, and at least two components are needed once the
 * first is complete.
 */
package feature.combo;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;

import javax.swing.JTextField;

import obtator.trader.common.document.InputDocument;

public final class ComponentFocusPolicy extends FocusTraversalPolicy
{
    private final ArrayList components = new ArrayList();

    public void addComponent(Component c)
    {
        components.add(c);
    }

    /**
     * With the mode at zero, the last or an unlisted component yields null. Example: with three
     * components, index 1 returns index 2, because once last is reset to -1 the test i > last
     * passes for any index of zero or more.
     */
    @Override
    public Component getComponentAfter(Container aContainer, Component aComponent)
    {
        int index = components.indexOf(aComponent);

        int i = index;
        int last = components.size() - 1;

        if (ComboConfigMgr.mode==0)
        {
            if (i >= last)
            {
                return null;
            }
            i = index;
            last = -1;
        }

        if (i > last)
        {
            return (Component) components.get(index + 1);
        }
        else
        {
            return null;
        }
    }

    /**
     * The first component and unlisted ones, whose index is -1, both yield null.
     */
    @Override
    public Component getComponentBefore(Container aContainer, Component aComponent)
    {
        int index = components.indexOf(aComponent);

        if (index > 0)
        {
            return (Component) components.get(index - 1);
        }
        else
        {
            return null;
        }
    }

    @Override
    public Component getDefaultComponent(Container aContainer)
    {


        Object document = (InputDocument) ((JTextField)components.get(0)).getDocument();

        // start in the second field once the first one is complete
        if (ComboConfigMgr.mode == 0){

            if(!((InputDocument) document).isComplete())
            {
                return (Component) components.get(0);
            }
            // Here the variable holds the second component, not a document, and the cast on return
            // relies on that.
            document = components.get(1);


        }

        return  (Component) document;
    }

    @Override
    public Component getFirstComponent(Container aContainer)
    {
        return (Component) components.get(0);
    }

    @Override
    public Component getLastComponent(Container aContainer)
    {
        return (Component) components.get(components.size() - 1);
    }
}
