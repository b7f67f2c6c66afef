/*
 * Observer that stores the state source's isActive value in the display's active field and calls
 * PricingDisplay.handleStateChange only when that value has flipped, so notifications that change
 * nothing are ignored.
 */
package trader.common;

import java.util.Observable;
import java.util.Observer;

class StateChangeObserver implements Observer {
  final PricingDisplay owner;

  StateChangeObserver(PricingDisplay display) {
    owner = display;
  }

  @Override
  public void update(Observable ob, Object obj) {
    boolean z = false;

    if (owner.active != PricingDisplay.stateSource(owner).isActive()) {
      owner.active = PricingDisplay.stateSource(owner).isActive();
      z = true;
    }

    if (z) {
      PricingDisplay.handleStateChange(owner);
    }
  }
}
