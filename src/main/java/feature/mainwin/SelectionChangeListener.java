/*
 * Pushes the settings button's selected window group onto the main frame.
 */
package feature.mainwin;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import trader.common.GroupMenuButton;

class SelectionChangeListener implements ChangeListener {
    final ToolbarPanel owner;
    final GroupMenuButton settings;
    
    SelectionChangeListener(ToolbarPanel owner, GroupMenuButton settings) {
       this.owner = owner;
       this.settings = settings;
    }

    /**
     * The main frame's group is set only when it differs from the button's group, unless simple
     * mode is on. This keeps an equal value from being set again.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
       if (MainWinType.isSimple || MainFrameSizeControls.getMainFrame(owner.sizeControls).getWindowGroup() != settings.getGroup()) {
          MainFrameSizeControls.getMainFrame(owner.sizeControls).setWindowGroup(settings.getGroup());
       }
    }
 }
