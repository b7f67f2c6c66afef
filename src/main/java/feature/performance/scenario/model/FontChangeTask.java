package feature.performance.scenario.model;

import java.awt.Font;

/**
 * Applies a changed font to the scenario window on the UI thread.
 */
class FontChangeTask implements Runnable {
   final Font font;
   final FontChangeListener listener;

   FontChangeTask(FontChangeListener listener, Font font) {
      this.listener = listener;
      this.font = font;
   }

   @Override
   public void run() {
      this.listener.context.setFont(this.font);
   }
}
