/*
 * Menu action bound to one tab index at construction. When fired, it passes its container and that
 * index to DesktopTabContainer.renameTabAtOf and ignores the event.
 */
package feature.tabs;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

@SuppressWarnings("serial")
class TabCloseAction extends TaggedActionHandler {
    final DesktopTabContainer tabs;
    final int index;

    TabCloseAction(DesktopTabContainer tabs, String text, int index) {
        super(text);
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        DesktopTabContainer.renameTabAtOf(tabs, index);
    }
}
