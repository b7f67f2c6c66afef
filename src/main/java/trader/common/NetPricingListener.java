/*
 * Forwards each net pricing configuration change to PricingDisplay.handleNetPricingChange for the
 * display given at construction.
 */
package trader.common;

import jclient.record.NetPricingConfigListener;

class NetPricingListener implements NetPricingConfigListener {
  final PricingDisplay owner;

  NetPricingListener(PricingDisplay display) {
    owner = display;
  }

  @Override
  public void onNetPricingConfigChanged() {
    PricingDisplay.handleNetPricingChange(owner);

  }
}
