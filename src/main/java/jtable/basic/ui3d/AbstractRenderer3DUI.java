package jtable.basic.ui3d;

import java.awt.Color;

/**
 * 3D look whose band colours are shades of the base colour, lightest at the top.
 */
public abstract class AbstractRenderer3DUI extends GradientLabelUI {

   @Override
   protected Color highlightColor(Color color) {
      return blend(color, Color.WHITE, 0.6);
   }

   @Override
   protected Color lightColor(Color color) {
      return blend(color, Color.WHITE, 0.3);
   }

   @Override
   protected Color midColor(Color color) {
      return color;
   }

   @Override
   protected Color shadowColor(Color color) {
      return blend(color, Color.BLACK, 0.15);
   }

   @Override
   protected Color darkColor(Color color) {
      return blend(color, Color.BLACK, 0.3);
   }

   /** Mixes the given share of the second colour into the first. */
   private static Color blend(Color color, Color other, double share) {
      double keep = 1.0 - share;
      return new Color(
         (int)Math.round(color.getRed() * keep + other.getRed() * share),
         (int)Math.round(color.getGreen() * keep + other.getGreen() * share),
         (int)Math.round(color.getBlue() * keep + other.getBlue() * share),
         color.getAlpha()
      );
   }
}
