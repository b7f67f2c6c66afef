/*
 * Each value change queues the container's refresher on the Swing event thread; the value itself
 * is not used.
 */
package feature.tabs;

import javax.swing.SwingUtilities;

import veldaren.plaf.blade.TabBlade;

class TabLayoutListener implements TabBlade {
   final DesktopTabContainer owner;

   TabLayoutListener(DesktopTabContainer owner) {
      this.owner = owner;
   }

   @Override
   public void valueChanged(int i) {
      SwingUtilities.invokeLater(DesktopTabContainer.getRefresher(this.owner));
   }
}
