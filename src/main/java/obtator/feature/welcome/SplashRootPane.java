/*
 * Paints the splash background: the splash image at its top-left corner when one exists, with a
 * translucent white layer over it while the splash is dimmed, or otherwise a fill in the splash's
 * background colour. The content is then painted on top by the superclass. updateUI always
 * installs the basic root pane UI.
 */
package obtator.feature.welcome;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JRootPane;
import javax.swing.plaf.basic.BasicRootPaneUI;

class SplashRootPane extends JRootPane {
   final SplashFrame splash;

   SplashRootPane(SplashFrame splash) {
      this.splash = splash;
   }

   @Override
   protected void paintComponent(Graphics g) {
      int guard = WelcomeStatus.guard;
      if (guard == 0) {
         // Restart splashes have no image, so the whole pane is filled with the mode-dependent
         // background colour.
         if (SplashFrame.getSplashImage(this.splash) == null) {
            g.setColor(SplashFrame.getBackgroundColor(this.splash));
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
         } else {
            g.drawImage(SplashFrame.getSplashImage(this.splash), 0, 0, null);
            if (guard == 0) {
               if (SplashFrame.isDimmed(this.splash)) {
                  // translucent white overlay over the splash image
                  Graphics overlay = g.create();
                  overlay.setColor(new Color(255, 255, 255, 200));
                  overlay.fillRect(0, 0, this.getWidth(), this.getHeight());
                  overlay.dispose();
                  if (guard != 0) {
                     g.setColor(SplashFrame.getBackgroundColor(this.splash));
                     g.fillRect(0, 0, this.getWidth(), this.getHeight());
                  }
               }
            }
         }
      } else {
         g.fillRect(0, 0, this.getWidth(), this.getHeight());
      }

      super.paintComponent(g);
   }

   /**
    * Installs BasicRootPaneUI in place of the current look and feel's root pane UI.
    */
   @Override
   public void updateUI() {
      this.setUI(BasicRootPaneUI.createUI(this));
   }
}
