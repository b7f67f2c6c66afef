/*
 * Builds a vertical Swing stack of labels in the theme's default font, appended in call order.
 * addBullet counts the item, prefixes a bullet character and passes it to createLabel, which adds
 * the label to the box and returns it for further styling.
 */
package obtator.jconnection.ssl;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JLabel;

class BulletBox extends Box {
   private int bulletCount = 0;
   /**
    * Read once, when the box is created, and reused for every label.
    */
   private final Font font = UiFactory.getTheme().getDefaultFont();

   public int getBulletCount() {
      return this.bulletCount;
   }

   public BulletBox() {
      // Axis 1 is BoxLayout.Y_AXIS, so children stack top to bottom.
      super(1);
   }

   public JLabel createLabel(int sizeDelta, String text) {
      int state = CertificateMismatchException.state;
      JLabel label = new JLabel(text);
      if (state == 0) {
         label.setAlignmentX(Component.LEFT_ALIGNMENT);
         if (sizeDelta != 0) {
            // sizeDelta offsets the point size: a 12pt font with delta 2 gives 14pt, and a zero
            // delta keeps the shared font instance.
            label.setFont(this.font.deriveFont((float)(this.font.getSize() + sizeDelta)));
            if (state != 0) {
               label.setFont(this.font);
            }
         } else {
            label.setFont(this.font);
         }
      } else {
         label.setFont(this.font);
      }

      this.add(label);
      return label;
   }

   public JLabel addBullet(String text) {
      ++this.bulletCount;
      return this.createLabel(0, "\u2022 " + text);
   }

   public void addDivider() {
      this.add(UiFactory.createSeparator());
   }

   public void addVerticalSpace(int height) {
      this.add(Box.createVerticalStrut(height));
   }
}
