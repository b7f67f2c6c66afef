/*
 * Button UI for the retry button that paints disabled text in the button's own foreground color
 * instead of a separate disabled shade.
 */
package obtator.feature.welcome;

import java.awt.Color;

import obtator.veldaren.plaf.PopupButtonUI;

class DisabledTextColorPlaf extends PopupButtonUI {
   final SplashFrame splash;
   final RetryButton button;

   DisabledTextColorPlaf(RetryButton button, SplashFrame splash) {
      this.button = button;
      this.splash = splash;
   }

   @Override
   protected Color getDisabledTextColor() {
      return this.button.getForeground();
   }
}
