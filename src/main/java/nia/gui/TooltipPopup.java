/*
 * Tooltip that shows a balloon popup near an anchor component, with both showing and hiding done
 * in tasks queued on the Swing event thread. The dismissed flag is set before the hide task is
 * queued, so a show task that runs after a dismiss builds nothing.
 */
package nia.gui;

import com.ib.nia.omed.Tooltip;

import feature.ui.popup.BalloonPopup;

import java.awt.Component;

import javax.swing.SwingUtilities;

class TooltipPopup implements Tooltip
{
    private BalloonPopup popup;
    /**
     * Set by dismiss and never cleared, so a dismissed tooltip cannot be shown later.
     */
    private boolean dismissed;

    final Component anchor;
    final String text;
    final GuiToolsFactory factory;

    TooltipPopup( GuiToolsFactory f,
                  Component anchor,
                  String text )
    {
        factory = f;
        this.anchor = anchor;
        this.text = text;
        popup = null;
        dismissed = false;
        SwingUtilities.invokeLater( new TooltipShowTask(this) );
    }

    @Override
    public void dismiss()
    {
        dismissed = true;
        SwingUtilities.invokeLater( new TooltipHideTask( this) );
    }

    static boolean isDismissed( TooltipPopup tooltip )
    {
        return tooltip.dismissed;
    }

    /**
     * The static accessors let the show and hide tasks read and replace the popup; setPopup
     * returns the value it stored.
     */
    static BalloonPopup setPopup( TooltipPopup tooltip, BalloonPopup newPopup )
    {
        tooltip.popup = newPopup;
        return newPopup;
    }

    static BalloonPopup getPopup( TooltipPopup tooltip )
    {
        return tooltip.popup;
    }
}
