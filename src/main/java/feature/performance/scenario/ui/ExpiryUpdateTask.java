/*
 * Applies a chosen expiry by setting it on the panel model's details and then posting an
 * ExpiryChangedEvent whose source is the panel.
 */
package feature.performance.scenario.ui;

import feature.event.EventPublisher;
import feature.performance.ExpiryChangedEvent;

class ExpiryUpdateTask implements Runnable {
   final ExpiryItem item;
   final ExpiryActionListener listener;

   ExpiryUpdateTask(ExpiryActionListener expiryActionListener, ExpiryItem item) {
      this.listener = expiryActionListener;
      this.item = item;
   }

   @Override
   public void run() {
      ScenarioPanel.getModel(this.listener.panel).getDetails().setExpiry(this.item.getExpiry());
      // The event is posted after the details are updated, so subscribers that read the model see
      // the new expiry.
      EventPublisher.post(new ExpiryChangedEvent(this.listener.panel, this.item.getExpiry()));
   }
}
