package feature.fyi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves a delivery preference as its checkbox is ticked.
 */
class FyiCheckboxListener implements ActionListener {
    final DeliveryPanel panel;

    FyiCheckboxListener(DeliveryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FyiManager.getInstance().addOrUpdateDeliveryPrefs(DeliveryPanel.getPrefs(panel), DeliveryPanel.getCheckBox(panel).isSelected());
    }
}
