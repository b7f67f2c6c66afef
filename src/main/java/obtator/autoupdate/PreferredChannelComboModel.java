/*
 * Lists only the enabled preferred channels, in enum declaration order, and preselects the channel
 * the current auto-update service reports.
 */
package obtator.autoupdate;

import javax.swing.DefaultComboBoxModel;

public class PreferredChannelComboModel extends DefaultComboBoxModel {
    public PreferredChannelComboModel() {
        super();
        for (PreferredChannel preferredChannel : PreferredChannel.values()) {
            if (preferredChannel.isEnabled()) {
                addElement(preferredChannel);
            }
        }
        setSelectedItem(AutoUpdateServiceHolder.getService().getPreferredChannel());
    }
}
