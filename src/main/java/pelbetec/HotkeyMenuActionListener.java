package pelbetec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

/**
 * Records that the user worked with the feature of the hotkey action a menu entry ran.
 */
class HotkeyMenuActionListener implements ActionListener {
    final HotkeyMenuAction owner;

    HotkeyMenuActionListener(HotkeyMenuAction owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SelectorFeature feature = owner.getHotkeyAction().getSelectorFeature();
        if (feature instanceof FeatureKey) {
            HotkeyAction.getMainApp().getFeatureSelector().markUsed((FeatureKey) feature);
        }
    }
}
