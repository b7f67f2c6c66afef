package feature.probabilitylab;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import veldaren.plaf.JtsTextPaneUI;

/**
 * The look of the text panes beside the expiry check boxes of the lab: their text is drawn
 * smoothed, as the rest of the lab's blade is.
 */
class PositionElementsContainer$SmoothTextPaneUI extends JtsTextPaneUI
{
   final ExpiryViewControls owner;

   PositionElementsContainer$SmoothTextPaneUI(ExpiryViewControls owner)
   {
      this.owner = owner;
   }

   @Override
   protected void paintSafely(Graphics g)
   {
      if (g instanceof Graphics2D)
      {
         ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      }
      super.paintSafely(g);
   }
}
