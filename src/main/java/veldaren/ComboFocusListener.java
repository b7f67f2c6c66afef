/*
 * Focus listener for a BladeComboEditor that moves its combo box to EDIT mode when focus arrives
 * and back to VIEW when it leaves, reaching the combo box, popup button and linked components
 * through static BladeComboEditor accessors.
 */
package veldaren;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JRootPane;

class ComboFocusListener extends FocusAdapter {
    final BladeComboEditor combo;

    ComboFocusListener(BladeComboEditor combo) {
        this.combo = combo;
    }

    @Override
    public void focusGained(FocusEvent e) {
        Component oppo = e.getOppositeComponent();
        // Focus from no component or from a showing one permits editing; a hidden opposite
        // component blocks it.
        boolean enableCombo = oppo == null || oppo.isShowing();
        if (!BladeComboEditor.getComboBox(combo).isPopupVisible()) {
            if (BladeComboEditor.getComboBox(combo).isValueValid() && enableCombo) {
                BladeComboEditor.getComboBox(combo).setMode(BladeEditableComboMode.EDIT);
            }
        }
        if (BladeComboEditor.getComboBox(combo).isPopupVisible()) {
            return;
        }
        // Focus arriving from a linked component while the popup is closed marks the focus as
        // entered.
        boolean b = BladeComboEditor.getLinkedComponents(combo).contains(e.getOppositeComponent());
		if (!b) {
            return;
        } 
        BladeComboEditor.setFocusEntered(combo, true);
    }

    @Override
    public void focusLost(FocusEvent event) {
        Component opposite = event.getOppositeComponent();
        // Focus moving to the popup button, a linked component or a root pane keeps the current
        // mode.
        if (opposite == BladeComboEditor.getPopupButton(combo)) {
            return;
        }
        if (BladeComboEditor.getLinkedComponents(combo).contains(opposite)) {
            return;
        }
        if (opposite instanceof JRootPane) {
            return;
        }
        BladeComboEditor.getComboBox(combo).setMode(BladeEditableComboMode.VIEW);
        // After leaving EDIT, the mode is re-evaluated against the mouse position.
        BladeComboEditor.getComboBox(combo).updateMouseMode();
    }
}
