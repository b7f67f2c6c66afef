/*
 * PopupLauncherButton styled with PopupButtonUI and labelled with the given text; the text is set
 * after super(action), so it replaces any name from the action.
 */
package feature.popup;

import javax.swing.AbstractAction;

import obtator.veldaren.PopupLauncherButton;
import obtator.veldaren.plaf.PopupButtonUI;

class PopupButton extends PopupLauncherButton
{
    final FeaturePopupDialog dialog;

    public PopupButton(FeaturePopupDialog dialog, AbstractAction action, String text)
    {
        super(action);
        this.dialog = dialog;
        setUI(PopupButtonUI.createUI(this));
        setText(text);
    }
}
