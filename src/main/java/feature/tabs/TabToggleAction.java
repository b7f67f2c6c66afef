/*
 * Menu action for one tab index that, when fired, passes DesktopTabContainer.closeTabAt the
 * inverse of the app settings' enabled flag.
 */
package feature.tabs;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

@SuppressWarnings("serial")
class TabToggleAction extends TaggedActionHandler {
    final DesktopTabContainer tabs;
    final int index;

    TabToggleAction(DesktopTabContainer tabs, String text, int index) {
        super(text);
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The setting is read at click time rather than at construction, so the value passed
        // follows the current setting.
        boolean state = getApp().getSettings().isEnabled();
        if (!DesktopTabContainer.debugFlag) {
            state = !state;
        }
        DesktopTabContainer.closeTabAt(tabs, index, state);
    }
}
