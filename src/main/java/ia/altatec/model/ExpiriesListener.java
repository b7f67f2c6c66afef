package ia.altatec.model;

import app.dependency.ValueResolver;

import java.util.Set;

import jclient.Contract2;

/**
 * A one-shot resolver: either outcome removes its subscription from the owner's collector.
 */
class ExpiriesListener implements ValueResolver<Contract2, Set<String>> {
   final UnderlyingModelView owner;
   
   ExpiriesListener(UnderlyingModelView owner){
      this.owner = owner;
   }

   @Override  public void onValue(Contract2 k, Set<String> value) {
      owner.getCollector().remove(owner.getNavKey(), true);
      // Values are handed on to the owner, which applies them on the EDT.
      owner.applyExpiries(value);
   }

   @Override public void onError(Contract2 request, String reason) {
      owner.getCollector().remove(owner.getNavKey(), true);
   }
}
