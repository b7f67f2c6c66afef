/*
 * Paints JLabel renderers with horizontal bands behind the text. A band is either four stacked
 * vertical gradients giving a raised look, or one flat fill. It covers a percentage of the label's
 * width from the left edge, or the rest of the width from that point. Subclasses supply the five
 * shades, from highlight to dark, derived from one base colour. paintEnabledText draws a
 * full-width gradient behind selected labels, then the text and any icon. PercentageLabelUI reuses
 * the band painters for partial fills. The static Renderer3D.renderMode selects between the layout
 * used when it is 0 and a different one.
 */
package jtable.basic.ui3d;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicLabelUI;

import jtable.basic.SelectableRenderer;

import obtator.veldaren.plaf.TextPainter;
import obtator.jutils.ExceptionCauses;

public abstract class GradientLabelUI extends BasicLabelUI {
   /**
    * Shades are used top to bottom, each band blending from one into the next: highlight to light,
    * light to mid, mid to shadow, shadow to dark.
    */
   protected abstract Color highlightColor(Color color);

   protected abstract Color lightColor(Color color);

   protected abstract Color midColor(Color color);

   protected abstract Color shadowColor(Color color);

   protected abstract Color darkColor(Color color);

   @Override
   public void update(Graphics graphics, JComponent jComponent) {
      super.update(graphics, jComponent);
   }

   @Override
   protected void paintEnabledText(JLabel label, Graphics graphics, String text, int x, int y) {
      if (Renderer3D.renderMode == 0) {
         if (isSelected(label)) {
            Graphics2D g2d = (Graphics2D)graphics;
            this.paint3DBands(new Rectangle(label.getSize()), g2d, 100.0, true, label.getBackground());
         }

         paintLabelText(label, graphics, text, x, y);
      }

      Icon icon = label.getIcon();
      if (icon != null) {
         paintLabelIcon(label, graphics, icon);
      }
   }

   static void paintLabelText(JLabel jLabel, Graphics graphics, String text, int x, int y) {
      graphics.setColor(jLabel.getForeground());
      TextPainter.drawString(graphics, text, x, y);
   }

   private static void paintLabelIcon(JLabel label, Graphics graphics, Icon icon) {
      // With renderMode 0 the icon sits 3 pixels in from the left edge when the text is on its
      // right. Otherwise it sits 3 pixels in from the right edge. Example: a 100-pixel label with
      // a 16-pixel icon puts it at x = 81.
      int iconPaintingX;
      if (Renderer3D.renderMode == 0) {
         // text on the right puts the icon at the left edge, otherwise at the right edge
         if (label.getHorizontalTextPosition() == SwingConstants.RIGHT) {
            iconPaintingX = 3;
         } else {
            iconPaintingX = label.getWidth() - icon.getIconWidth() - 3;
         }
      } else {
         iconPaintingX = label.getHorizontalTextPosition() - 4;
      }

      // The icon is centred vertically. Example: a 20-pixel-high label and a 16-pixel icon give y
      // = 10 - 8 = 2.
      icon.paintIcon(label, graphics, iconPaintingX, label.getHeight() / 2 - icon.getIconHeight() / 2);
   }

   /**
    * With renderMode 0, converts a 0 to 100 percentage into pixels of the rectangle's width, and
    * exactly 100 returns the full width. Example: 25 percent of 200 gives 50.0. In other modes it
    * returns percent times 100.
    */
   private static double percentToWidth(Rectangle rectangle, double percent) {
      if (Renderer3D.renderMode != 0) {
         return percent * 100.0;
      }

      return percent != 100.0 ? percent / 100.0 * rectangle.getWidth() : rectangle.getWidth();
   }

   /**
    * With fromStart, paints from the left edge up to the percentage point. Otherwise it starts at
    * that point and uses the rectangle's full width, so it reaches at least the right edge.
    * Example: width 200 at 25 percent gives a filled part over x 0 to 50, with the remainder
    * starting at 50.
    */
   public void paint3DBands(Rectangle rectangle, Graphics2D g2d, double percent, boolean fromStart, Color color) {
      int mode = Renderer3D.renderMode;
      double startX = fromStart ? 0.0 : percentToWidth(rectangle, percent);
      double width = fromStart ? percentToWidth(rectangle, percent) : rectangle.getWidth();
      // The height is split into four equal bands stacked from the top. Example: height 20 gives
      // bands at y offsets 0, 5, 10 and 15.
      double bandHeight = rectangle.getHeight() / 4.0;
      Rectangle2D.Double bounds = new Rectangle2D.Double(
         startX + (double)rectangle.x, rectangle.y, width, bandHeight
      );
      fillGradientBand(g2d, this.highlightColor(color), this.lightColor(color), bounds);
      bounds = new Rectangle2D.Double(startX + (double)rectangle.x, (double)rectangle.y + bandHeight, width, bandHeight);
      fillGradientBand(g2d, this.lightColor(color), this.midColor(color), bounds);
      bounds = new Rectangle2D.Double(
         startX + (double)rectangle.x, (double)rectangle.y + bandHeight * 2.0, width, bandHeight
      );
      fillGradientBand(g2d, this.midColor(color), this.shadowColor(color), bounds);
      bounds = new Rectangle2D.Double(
         startX + (double)rectangle.x, (double)rectangle.y + bandHeight * 3.0, width, bandHeight
      );
      fillGradientBand(g2d, this.shadowColor(color), this.darkColor(color), bounds);
      // The shared ExceptionCauses.counter is incremented only when renderMode is nonzero.
      if (mode != 0) {
         ExceptionCauses.counter++;
      }
   }

   /**
    * One flat band with the same horizontal geometry as paint3DBands and no gradient.
    */
   static void paintBand(Rectangle rectangle, Graphics graphics, double percent, boolean fromStart, Color color) {
      int mode = Renderer3D.renderMode;
      double startX = fromStart ? 0.0 : percentToWidth(rectangle, percent);
      double width = fromStart ? percentToWidth(rectangle, percent) : rectangle.getWidth();
      Rectangle2D.Double bounds = new Rectangle2D.Double(
         startX + (double)rectangle.x, rectangle.y, width, rectangle.getHeight()
      );
      fillBand(graphics, color, bounds);
      // While ExceptionCauses.counter is nonzero, each call advances the shared renderMode by one.
      if (ExceptionCauses.counter != 0) {
         Renderer3D.renderMode = mode + 1;
      }
   }

   protected static boolean isSelected(JLabel label) {
      // The label must implement SelectableRenderer, or the cast throws ClassCastException.
      return ((SelectableRenderer)label).selected();
   }

   protected static void fillGradientBand(Graphics2D g2d, Color color, Color endColor, Rectangle2D.Double bounds) {
      // The gradient runs from the band's top edge to its bottom edge at a constant x, so colour
      // changes only with height.
      GradientPaint gp = new GradientPaint(
         (float)bounds.x,
         (float)bounds.y,
         color,
         (float)bounds.x,
         (float)(bounds.y + bounds.height),
         endColor
      );
      g2d.setPaint(gp);
      g2d.fill(bounds);
   }

   protected static void fillBand(Graphics graphics, Color color, Rectangle2D.Double bounds) {
      graphics.setColor(color);
      // The int casts truncate position and size to whole pixels.
      graphics.fillRect((int)bounds.x, (int)bounds.y, (int)bounds.width, (int)bounds.height);
   }
}
