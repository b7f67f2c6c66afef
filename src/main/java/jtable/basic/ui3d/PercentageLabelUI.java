/*
 * Shows a percentage as a bar behind a label's text. The part up to the percentage uses the filled
 * palette's colour and the rest uses the remainder palette's colour. Selected labels get 3D
 * gradient bands and others get flat bands. The label must implement PercentageSource and, when
 * selection is checked, SelectableRenderer.
 */
package jtable.basic.ui3d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JLabel;

import jtable.basic.PercentageSource;

import veldaren.plaf.ColorPalette;

class PercentageLabelUI extends AbstractRenderer3DUI {
   private static double getPercentage(JLabel label) {
      return ((PercentageSource)label).percentage();
   }

   @Override
   protected void paintEnabledText(JLabel label, Graphics graphics, String str, int x, int y) {
      int mode = Renderer3D.renderMode;
      double percentage = getPercentage(label);
      // With renderMode 0 at exactly 100 percent, the inherited label painting draws everything.
      if (mode == 0 && percentage == 100.0) {
         super.paintEnabledText(label, graphics, str, x, y);
         return;
      }

      // the filled part runs up to the percentage, the remainder fills the rest
      Dimension size = label.getSize();
      // A selected label gets gradient filled and remainder bands plus text, then returns. An
      // unselected one gets a flat filled band, then the flat remainder band over the right side.
      if (mode == 0) {
         if (isSelected(label)) {
            Graphics2D g2d = (Graphics2D)graphics;
            paint3DBands(new Rectangle(size), g2d, percentage, true, ColorPalette.filledPalette().fillColor());
            paint3DBands(new Rectangle(size), g2d, percentage, false, ColorPalette.remainderPalette().remainderColor());
            paintLabelText(label, graphics, str, x, y);
            return;
         }

         paintBand(new Rectangle(size), graphics, percentage, true, ColorPalette.filledPalette().fillColor());
      }

      // Outside renderMode 0, only the remainder band is drawn before the text.
      paintBand(new Rectangle(size), graphics, percentage, false, ColorPalette.remainderPalette().remainderColor());
      paintLabelText(label, graphics, str, x, y);
   }

   private PercentageLabelUI() {
   }
}
