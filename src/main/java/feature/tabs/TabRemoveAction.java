/*
 * Menu action bound to a single tab index. Firing it calls DesktopTabContainer.copyTabAt with its
 * container and that index and ignores the event.
 */
package feature.tabs;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

@SuppressWarnings("serial")
class TabRemoveAction extends TaggedActionHandler {
    final DesktopTabContainer tabs;
    final int index;

    TabRemoveAction(DesktopTabContainer tabs, String text, int index) {
        super(text);
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        DesktopTabContainer.copyTabAt(tabs, index);
    }
}
