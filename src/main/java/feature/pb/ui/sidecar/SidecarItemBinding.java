/*
 * Holds the latest partition value and watchdog data for one partition's account and turns them
 * into a label, amount, icon and detail. subscribe registers listeners for that account with
 * PartitionContext and with the watchdog settings, and results go to valueListener and
 * itemListener. The static setters store results in value and item. Until data arrives the getters
 * fall back to an empty label, the largest double, or null. unsubscribe removes both listeners.
 */
package feature.pb.ui.sidecar;

import feature.partitions.Partition;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionDetails;
import feature.partitions.PartitionValue;
import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.WatchdogData;
import feature.backtesting.data.WatchdogPresentation;

import jalrotor.def.AccountSpec;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Icon;

import jutils.ErrorLog;
import jutils.async.AsyncListener;
import jutils.async.AsyncResultHandler;

class SidecarItemBinding {
   private final Partition key;
   private final AccountSpec account;
   /**
    * Set to true by the first unsubscribe call; later calls see true and return early.
    */
   private AtomicBoolean subscribed;
   private PartitionValue value;
   private WatchdogData item;
   private AsyncResultHandler<PartitionDetails> valueListener;
   private AsyncResultHandler<WatchdogData> itemListener;
   /** Hands the partition's details, or the failure to get them, to valueListener. */
   private final AsyncListener<PartitionDetails> partitionListener = new AsyncListener<PartitionDetails>() {
      @Override
      public void onSuccess(PartitionDetails details) {
         valueListener.handle(details, null);
      }

      @Override
      public void onFailure(Throwable error) {
         valueListener.handle(null, error);
      }
   };
   final StrategyRulesPanel context;

   /**
    * Returns ErrorLog.EMPTY while no value has arrived.
    */
   public String getLabel() {
      PartitionValue current = this.value;
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (current == null) {
            return ErrorLog.EMPTY;
         }

         current = this.value;
      }

      return current.getLabel();
   }

   /**
    * With no value yet the amount is Double.MAX_VALUE; a loaded value such as 250.0 is returned
    * boxed as 250.0.
    */
   public Double getAmount() {
      PartitionValue current = this.value;
      double amount;
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (current == null) {
            amount = 1.7976931348623157E308D;
         } else {
            current = this.value;
            amount = current.getAmount();
         }
      } else {
         amount = current.getAmount();
      }

      return amount;
   }

   /**
    * Null until watchdog data arrives; after that, the icon uses the rules panel's font and text
    * color, so it follows that panel's styling.
    */
   public Icon getIcon() {
      WatchdogData current = this.item;
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (current == null) {
            return null;
         }

         current = this.item;
      }

      return WatchdogPresentation.createIcon(current, this.context.getFontType().font(), this.context.getTextColor());
   }

   /**
    * Null until watchdog data arrives; after that, it returns the presentation's description of
    * that data.
    */
   public String getDetail() {
      WatchdogData current = this.item;
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         if (current == null) {
            return null;
         }

         current = this.item;
      }

      return WatchdogPresentation.describe(current);
   }

   /**
    * The account is taken from the partition key once. Subscribe and unsubscribe both use it, so
    * the listeners are added and removed under the same account.
    */
   private SidecarItemBinding(StrategyRulesPanel context, Partition key) {
      this.context = context;
      this.subscribed = new AtomicBoolean();
      this.valueListener = new PartitionDetailsLoadCallback(this);
      this.itemListener = new DataLoadCallback(this);
      this.key = key;
      this.account = this.key.getAccountSpec();
   }

   /**
    * Registers the same listener objects that unsubscribe removes. It does not touch the
    * subscribed flag.
    */
   private void subscribe() {
      PartitionContext.getInstance().addListener(this.account, this.partitionListener);
      BacktestingToolDataManager.getInstance().getSettingsHolder().getWatchdogs().addListener(this.account, this.itemListener);
   }

   public void unsubscribe() {
      if (!BacktestingOrderSidecar.layoutSuppressed) {
         // getAndSet makes the removal happen at most once, even with repeated or concurrent
         // calls.
         if (this.subscribed.getAndSet(true)) {
            return;
         }

         PartitionContext.getInstance().removeListener(this.account, this.partitionListener);
         BacktestingToolDataManager.getInstance().getSettingsHolder().getWatchdogs().removeListener(this.account, this.itemListener);
      }

   }

   SidecarItemBinding(StrategyRulesPanel context, Partition key, RendererList list) {
      this(context, key);
   }

   /**
    * Stores the new value and returns it, so a caller can assign and use it in one expression.
    */
   static PartitionValue setValue(SidecarItemBinding binding, PartitionValue value) {
      binding.value = value;
      return value;
   }

   static WatchdogData setItem(SidecarItemBinding binding, WatchdogData item) {
      binding.item = item;
      return item;
   }

   /**
    * PartitionDetails is stored as the PartitionValue that getLabel and getAmount read.
    */
   static PartitionValue setPartitionDetails(SidecarItemBinding binding, PartitionDetails details) {
      return setValue(binding, details);
   }

   static WatchdogData setWatchdogData(SidecarItemBinding binding, WatchdogData item) {
      return setItem(binding, item);
   }

   static void subscribeOf(SidecarItemBinding binding) {
      binding.subscribe();
   }
}
