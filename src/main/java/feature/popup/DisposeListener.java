/*
 * ActionListener that disposes the given dialog; show() registers it as the root pane's close
 * action, so closing runs the dispose override.
 */
package feature.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeListener implements ActionListener
{
    final FeaturePopupDialog dialog;
    
    DisposeListener(FeaturePopupDialog dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        dialog.dispose();
    }
}
