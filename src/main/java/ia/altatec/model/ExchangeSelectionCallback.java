/*
 * Forwards the exchange selection delivered by the callback to the owning view, which keeps only
 * the first one.
 */
package ia.altatec.model;

import jalrotor.models.Callback;

import jfix.ExchangeSelection;

class ExchangeSelectionCallback implements Callback<ExchangeSelection> {
   final UnderlyingModelView owner;
   
   ExchangeSelectionCallback(UnderlyingModelView owner){
      this.owner = owner;
   }
   
   @Override public void execute(ExchangeSelection param) {
      owner.updateExchangeSelection(param);
   }
}
