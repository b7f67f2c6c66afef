/*
 * Both hiding and showing the panel trigger the same south-bar update with the flag true; the
 * event itself is not read.
 */
package feature.tabs;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class TabVisibilityListener extends ComponentAdapter {
   final TabbedPanel owner;

   TabVisibilityListener(TabbedPanel owner) {
      this.owner = owner;
   }

   @Override
   public void componentHidden(ComponentEvent e) {
      TabbedPanel.updateSouthBarOf(this.owner, true);
   }

   @Override
   public void componentShown(ComponentEvent e) {
      TabbedPanel.updateSouthBarOf(this.owner, true);
   }
}
