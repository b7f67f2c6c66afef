/*
 * Holds its own copy of the orders of an OrderTotals, keyed by quote in insertion order, with
 * primary orders first and then secondary ones. Callers read the quotes, look up an order's
 * messages by type, and replace the messages of a quote already present. They can also test
 * whether any order carries primary messages, which getSelectedOrders and needsReview treat as an
 * error.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.OrderTotals;
import feature.pb.data.order.OrderItem;
import feature.pb.data.order.OrderMessage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jclient.Quote;

public class OrdersSnapshot {
   /**
    * A read-only view of the map's key set, so it follows later addOrders calls instead of keeping
    * only the constructor's keys.
    */
   private final Collection<Quote> keys;
   private final Map<Quote, OrderItem> ordersByKey;
   private final BacktestingOrdersSidecarAdapter.Mode mode;

   public Collection<Quote> getKeys() {
      return this.keys;
   }

   public BacktestingOrdersSidecarAdapter.Mode getMode() {
      return this.mode;
   }

   /**
    * The orders of the snapshot, in their order.
    */
   public List<Quote> getOrders() {
      return new ArrayList<Quote>(this.keys);
   }

   /**
    * The orders that may be sent: those that carry no error.
    */
   public List<Quote> getSelectedOrders() {
      List<Quote> selected = new ArrayList<Quote>();
      for (OrderItem item : this.ordersByKey.values()) {
         if (item.getPrimaryMessages().isEmpty()) {
            selected.add(item.getQuote());
         }
      }
      return selected;
   }

   /**
    * True while an order of the snapshot carries an error, which the user reviews before the
    * orders are sent.
    */
   public boolean needsReview() {
      for (OrderItem item : this.ordersByKey.values()) {
         if (!item.getPrimaryMessages().isEmpty()) {
            return true;
         }
      }
      return false;
   }

   public boolean isEmpty() {
      return this.keys.isEmpty();
   }

   public boolean containsKey(Quote quote) {
      return this.keys.contains(quote);
   }

   public OrdersSnapshot(BacktestingOrdersSidecarAdapter.Mode mode, OrderTotals totals) {
      List primaryOrders = totals.getPrimaryOrders();
      List secondaryOrders = totals.getSecondaryOrders();
      this.mode = mode;
      // Sized for both lists. LinkedHashMap keeps the order in which quotes are first added, so a
      // quote found in both lists keeps its primary position but takes the secondary messages.
      this.ordersByKey = new LinkedHashMap(primaryOrders.size() + secondaryOrders.size());
      this.addOrders(primaryOrders);
      this.addOrders(secondaryOrders);
      this.keys = Collections.unmodifiableCollection(this.ordersByKey.keySet());
   }

   public void addOrders(Collection<OrderItem> orders) {
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      Iterator iterator = orders.iterator();

      while(iterator.hasNext()) {
         OrderItem item = (OrderItem)iterator.next();
         // Each order is stored as a new OrderItem built from its quote and messages, and a
         // repeated quote replaces the earlier entry's value.
         this.ordersByKey.put(item.getQuote(), new OrderItem(item.getQuote(), item.getMessages()));
         if (suppressed) {
            break;
         }
      }

   }

   /**
    * Returns true at the first order whose primary messages are not empty, and false when none has
    * any, including an empty snapshot; with orders A (no messages) and B (one message), the loop
    * passes A and returns true on B.
    */
   public boolean isAllEmpty() {
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      boolean result = false;
      Iterator iterator = this.ordersByKey.values().iterator();

      boolean empty;
      do {
         if (!iterator.hasNext()) {
            return result;
         }

         OrderItem item = (OrderItem)iterator.next();
         empty = item.getPrimaryMessages().isEmpty();
         if (suppressed) {
            return empty;
         }

         label41: {
            if (!suppressed) {
               if (empty) {
                  break label41;
               }

               empty = true;
            }

            result = empty;
            if (!suppressed) {
               break;
            }
         }
      } while(!suppressed);

      return empty;
   }

   /**
    * An invalid quote gives null before any lookup, and an unknown quote gives null from the map.
    */
   public OrderItem getOrder(Quote quote) {
      Object found = quote;
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (Quote.isInvalid(quote)) {
            return null;
         }

         found = this.ordersByKey.get(quote);
      }

      return (OrderItem)found;
   }

   /**
    * Only a quote already in the snapshot is updated, and the new OrderItem keeps the old place in
    * iteration order; an unknown quote is ignored.
    */
   public void setOrders(Quote quote, OrderMessage... messages) {
      OrderItem existing = this.ordersByKey.get(quote);
      if (!BacktestingOrderSidecar.layoutSuppressed && existing != null) {
         this.ordersByKey.put(quote, new OrderItem(quote, messages));
      }

   }

   public List<OrderMessage> getOrdersOfType(Quote quote, OrderMessage.Type type) {
      OrderItem item = this.getOrder(quote);
      if (item == null) {
         return null;
      } else {
         // typeOrdinals maps the enum ordinal to a case: 1 selects the primary messages and 2 the
         // secondary ones, while any other type, like a missing order, gives null.
         switch(OrderMessageTypeIndex.typeOrdinals[type.ordinal()]) {
         case 1:
            return item.getPrimaryMessages();
         case 2:
            return item.getSecondaryMessages();
         default:
            return null;
         }
      }
   }

   /**
    * False when getOrdersOfType gives null, so an unknown quote or an unmapped type reads as
    * having no orders.
    */
   public boolean hasOrders(Quote quote, OrderMessage.Type type) {
      boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
      List messages = this.getOrdersOfType(quote, type);
      List current = messages;
      if (!suppressed) {
         if (messages == null) {
            return false;
         }

         current = messages;
      }

      boolean empty = current.isEmpty();
      if (suppressed) {
         return empty;
      } else {
         return !empty;
      }
   }
}
