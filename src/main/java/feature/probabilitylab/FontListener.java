package feature.probabilitylab;

import java.awt.Font;

import jclient.FontChangeListener;

/**
 * Applies a new font of the lab's font type to the lab's selector panel.
 */
class FontListener implements FontChangeListener
{
   final ProbabilityLabPanel panel;

   FontListener(ProbabilityLabPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void fontChanged(Font font)
   {
      panel.applyFonts(font, panel.getFontType().biggerFont());
   }
}
