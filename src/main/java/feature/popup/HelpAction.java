/*
 * Action behind the dialog's helper button. For MORE_INFO popups with a non-empty help link, it
 * opens that link in HelpBrowser. Otherwise it opens the feature page with the dialog's options.
 */
package feature.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jhelp.HelpBrowser;

import jutils.ErrorLog;

class HelpAction extends AbstractAction
{
    final FeaturePopupDialog dialog;

    HelpAction(FeaturePopupDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Other button styles never use the help link, so link stays null and the feature page
        // opens.
        String link = FeaturePopupDialog.getPopup(dialog).buttonStyle() == FeaturePopup.ButtonStyle.MORE_INFO
            ? FeaturePopupDialog.getPopup(dialog).getHelpLink()
            : null;

        if (ErrorLog.isNotEmpty(link))
        {
            HelpBrowser.getInstance().open(link);
        }
        else
        {
            // Use default behavior
            FeaturePopupDialog.getPopup(dialog).openFeaturePage(FeaturePopupDialog.getOptions(dialog));
        }
        // Disposes in both branches, which also runs onClose when the checkbox is ticked.
        dialog.dispose();
    }
}
