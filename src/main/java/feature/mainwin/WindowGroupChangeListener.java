/*
 * Copies the window group chosen in the group selector onto the settings button.
 */
package feature.mainwin;

import belvalio.WindowGroup;

import trader.common.GroupMenuButton;

class WindowGroupChangeListener implements feature.group.GroupChangeListener {
    final GroupMenuButton settings;
    final ToolbarPanel owner;

    WindowGroupChangeListener(ToolbarPanel owner, GroupMenuButton settings) {
       this.owner = owner;
       this.settings = settings;
    }

    /**
     * Works as the reverse of SelectionChangeListener. The button is updated only when its group
     * differs from the new group, unless simple mode is on.
     */
    @Override
    public void groupChanged(feature.group.GroupSelector widget, WindowGroup oldGroup, WindowGroup newGroup) {
       if (MainWinType.isSimple || settings.getGroup() != newGroup) {
          settings.setGroup(newGroup);
       }
    }
 }
