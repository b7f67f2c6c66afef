/*
 * Swing action that disposes its dialog when fired, which runs the dialog's dispose override.
 */
package feature.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CloseAction extends AbstractAction
{
    final FeaturePopupDialog dialog;

    CloseAction(FeaturePopupDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        dialog.dispose();
    }
}
