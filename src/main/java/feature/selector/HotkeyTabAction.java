package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The link of the hotkey tab: it selects the default hotkeys, once the data they need is there.
 */
class HotkeyTabAction implements ActionListener {
    final HotkeyTab owner;

    HotkeyTabAction(HotkeyTab owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SelectorPanelBase.handleAction(e);
        HotkeyTab.runWhenReady();
    }
}
