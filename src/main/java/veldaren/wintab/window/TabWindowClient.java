package veldaren.wintab.window;

import java.awt.Component;

import veldaren.wintab.ComponentLayout;
import veldaren.wintab.WintabTab;

import trader.action.ActionHandler;
import trader.common.HelpPage;
import trader.common.Style;
import trader.tab.MultiTabFrame;

/**
 * A tab that is shown in a tab window. The window asks it for its layout, title, theme and
 * colors, and lets it set up the frame once the tab is ready.
 */
public interface TabWindowClient extends WintabTab
{
    /** The name of the layout of the tab's controls. */
    String getLayoutName();

    /** The actions that the tab adds to its window; null when it adds none. */
    ActionHandler getActionSet();

    /** The layout that follows the font changes of the tab. */
    ComponentLayout getFontListener();

    /** The layout of the tab is the one that follows its fonts. */
    @Override
    default ComponentLayout getComponentLayout()
    {
        return getFontListener();
    }

    HelpPage getTheme();

    Style getColorScheme();

    /** Called when a component is added to the tab's view. */
    void onComponentAttached(Component component);

    String getName();

    /** The title of the window that shows the tab. */
    String getWindowTitle();

    /** Sets the tab up in its window once it is ready. */
    void initTab(boolean ready);

    /** Puts the tab's controls into the frame. */
    void configureTabable(MultiTabFrame frame);
}
