/*
 * Runnable that shows the portfolio announcement with no selector state; the cast on null fixes
 * the parameter type to SelectorState.
 */
package feature.ad;

import feature.selector.PortfolioAnnouncement;
import feature.selector.SelectorState;

class AdSelectorNullTask implements Runnable {
   final AdToolDescriptor owner;

   AdSelectorNullTask( AdToolDescriptor owner ) {
      this.owner = owner;
   }

   @Override public void run() {
      PortfolioAnnouncement.showPortfolioAnnouncement( (SelectorState)null );
   }
}
