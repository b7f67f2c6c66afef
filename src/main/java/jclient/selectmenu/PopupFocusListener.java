/*
 * A popup listener holding a MenuTriggerPair whose two components it makes non-focusable as the
 * popup is about to appear. Other popup events keep the adapter's behaviour.
 */
package jclient.selectmenu;

import javax.swing.event.PopupMenuEvent;

import veldaren.PopupMenuAdapter;

class PopupFocusListener extends PopupMenuAdapter {
    final MenuTriggerPair owner;
    
    PopupFocusListener(MenuTriggerPair owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void popupMenuWillBecomeVisible(
            PopupMenuEvent ev) 
    {
        // stop both components from taking focus once the popup shows
        MenuTriggerPair.getPrimaryComponent(owner).setFocusable(false);
        MenuTriggerPair.getSecondaryComponent(owner).setFocusable(false);
    }
}
