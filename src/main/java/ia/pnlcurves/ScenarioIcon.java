/*
 * Check box icon that paints a coloured square behind the standard check box icon and takes its
 * size from that icon. Filled icons use their fill colour and unfilled ones use black, while the
 * border always uses the border colour.
 */
package ia.pnlcurves;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

import trader.common.ActionKeys;

final class ScenarioIcon implements Icon {

   private static final Icon BASE_ICON = ActionKeys.CHECK_BOX.getIcon();

   private final boolean filled;
   private final Color fillColor;
   private final Color borderColor;

   public ScenarioIcon( boolean filled, Color fillColor, Color borderColor)
   {
      this.filled       = filled;
      this.fillColor    = fillColor;
      this.borderColor = borderColor;
   }

   @Override public void paintIcon(Component c, Graphics g, int x, int y) {

      Graphics2D g2d = (Graphics2D) g;
      g2d.setColor(filled
            ? fillColor
            : ScenarioCheckBoxRenderer.getBlackColor()
      );

      // The square is one pixel narrower and two pixels shorter than the base icon; for a 16 by 16
      // base icon, fillRect covers 15 by 14 pixels and drawRect outlines 16 by 15.
      g2d.fillRect(x, y, getIconWidth() - 1, getIconHeight() - 2);
      g2d.setColor(borderColor);

      g2d.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 2);
      // The base icon is painted last, on top of the square.
      BASE_ICON.paintIcon(c, g, x, y);

   }

   @Override public int getIconWidth() {
      return BASE_ICON.getIconWidth();
   }

   @Override public int getIconHeight() {
      return BASE_ICON.getIconHeight();
   }
}
