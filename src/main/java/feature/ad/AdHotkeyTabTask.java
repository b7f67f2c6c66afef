/*
 * Runnable that calls HotkeyTab.runWhenReady when it runs.
 */
package feature.ad;

import feature.selector.HotkeyTab;

class AdHotkeyTabTask implements Runnable {
   final AdToolDescriptor owner;

   AdHotkeyTabTask( AdToolDescriptor owner ) {
      this.owner = owner;
   }

   @Override public void run() {
      HotkeyTab.runWhenReady();
   }
}
