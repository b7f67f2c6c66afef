/*
 * Handles the expiry lookup started by the owning view: either outcome removes the entry stored
 * under the view's nav key from its collector, and only a value is passed on to applyExpiries.
 */
package ia.altatec.model;

import app.dependency.ValueResolver;

import java.util.Set;

import jclient.MarketDataContract;

class ExpiriesListener implements ValueResolver<MarketDataContract, Set<String>> {
   final UnderlyingModelView owner;
   
   ExpiriesListener(UnderlyingModelView owner){
      this.owner = owner;
   }

   @Override  public void onValue(MarketDataContract k, Set<String> value) {
      owner.getCollector().remove(owner.getNavKey(), true);
      owner.applyExpiries(value);
   }

   @Override public void onError(MarketDataContract request, String reason) {
      owner.getCollector().remove(owner.getNavKey(), true);
   }
}
