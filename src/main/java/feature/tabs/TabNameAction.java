/*
 * Menu action holding a container, a tab index and a name. When fired, it hands all three to
 * DesktopTabContainer.revertTabAt and ignores the event itself.
 */
package feature.tabs;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

@SuppressWarnings("serial")
class TabNameAction extends TaggedActionHandler {
    final DesktopTabContainer tabs;
    final int index;
    final String name;

    TabNameAction(DesktopTabContainer tabs, String text, int index, String name) {
        super(text);
        this.tabs = tabs;
        this.index = index;
        this.name = name;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        DesktopTabContainer.revertTabAt(tabs, index, name);
    }
}
