/*
 * Builds and shows the tooltip's balloon on the Swing event thread, unless the tooltip was
 * dismissed before the task ran.
 */
package nia.gui;

import feature.ui.popup.BalloonPopup;

import java.awt.Font;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JTextPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import trader.common.FontUtil;

class TooltipShowTask implements Runnable
{
    final TooltipPopup tooltip;

    TooltipShowTask( TooltipPopup tooltip )
    {
        this.tooltip = tooltip;
    }

    @Override
    public void run()
    {
        // The anchor's window becomes the balloon's parent and is cast to RootPaneContainer, so
        // the anchor must sit inside a Swing top-level window such as a JFrame or JDialog.
        Window parent = SwingUtilities.getWindowAncestor( tooltip.anchor );

        if( false == TooltipPopup.isDismissed( tooltip) )
        {
            JTextPane pane = new JTextPane();
            pane.setEditable(false);
            pane.setBackground( FontUtil.getTooltipBackground() );
            pane.setText( tooltip.text );
            Font f = pane.getFont();
            // Enlarges the text to 1.4 times the pane's default font size; for example, 12 pt
            // becomes 16.8 pt.
            Font f2 = f.deriveFont( f.getSize()*1.4f );
            pane.setFont( f2 );

            // TooltipHideTask later hides the popup stored here; the remaining arguments are
            // passed to BalloonPopup as given.
            TooltipPopup.setPopup( tooltip, new BalloonPopup( (RootPaneContainer)parent,
                                                              tooltip.anchor,
                                                              pane,
                                                              new Point( 10, 10),
                                                              false,
                                                              8,
                                                              100,
                                                              true) );
            TooltipPopup.getPopup( tooltip).show();
        }
    }
}
