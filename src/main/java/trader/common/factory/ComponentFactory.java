package trader.common.factory;

import java.awt.Component;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * Asks before a tool is opened into a window that already shows one.
 */
public final class ComponentFactory
{
    private static final ComponentFactory INSTANCE = new ComponentFactory();

    private ComponentFactory()
    {
    }

    public static ComponentFactory getInstance()
    {
        return INSTANCE;
    }

    /** Asks whether to open the tool into the window; true when the user agrees. */
    public boolean confirmOpen(ActionTag tool, Component window)
    {
        return DialogFactory.getInstance().confirm(new ActionTag(tool.getKey(),
            TimeTagLabels.OPEN.getText() + " " + tool.getText() + "?"), window);
    }
}
