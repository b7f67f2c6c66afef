/*
 * Runs on the Swing event thread after a dismiss; with depth zero, it hides the tooltip's balloon
 * if one was shown and clears it, so a second hide does nothing.
 */
package nia.gui;

import feature.ui.popup.BalloonPopup;

class TooltipHideTask implements Runnable
{
    final TooltipPopup tooltip;

    TooltipHideTask( TooltipPopup tooltip )
    {
        this.tooltip = tooltip;
    }

    @Override
    public void run()
    {
        BalloonPopup popupRf = TooltipPopup.getPopup(tooltip);

        if( 0 == OptionModelEditorFactory.depth && null != popupRf)
        {
            TooltipPopup.getPopup(tooltip).hide();
            TooltipPopup.setPopup( tooltip, null);
        }
    }
}
