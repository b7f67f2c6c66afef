/*
 * Runnable that opens the selector panel through the static SelectorPanel.open call.
 */
package feature.ad;

import feature.selector.SelectorPanel;

class AdSelectorOpenTask implements Runnable {
   final AdToolDescriptor owner;

   AdSelectorOpenTask( AdToolDescriptor owner ) {
      this.owner = owner;
   }

   @Override public void run() {
      SelectorPanel.open();
   }
}
