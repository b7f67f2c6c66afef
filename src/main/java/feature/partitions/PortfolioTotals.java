/*
 * Accumulates portfolio totals as Amount values that start empty and grow through plus: the add
 * methods extend one total each, addTotals folds in another instance, and the getters and P&L
 * methods read the sums back. Where no number can be given, as for an empty, NaN or mixed-currency
 * total, the double-returning methods return Double.MAX_VALUE. Listeners registered here are told
 * of updates by notifyListeners, while scheduleTotalValueUpdate posts the shared update task
 * through ErrorLog.invokeLater.
 */
package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import jcolumn.UnrPnLColumn;
import jcolumn.portfolio.PositionView;

import talrenex.calc.Amount;
import talrenex.calc.CurrencyRef;

import jutils.ErrorLog;
import jutils.ListenerCollection;

import portfolio.PositionValues;

import obtator.jutils.ExceptionCauses;

public class PortfolioTotals implements PositionValues, portfolio.PositionData {
   private Amount unrealizedPnL;
   private Amount marketValue;
   private Amount shortMarketValue;
   private Amount longMarketValue;
   private Amount marketValueIncludingMonetaryInstruments;
   private Amount realizedPnL;
   private Amount dailyPnL;
   private Amount dailyTodayOnlyPnL;
   private Amount costBasis;
   private Amount dlv;
   private final Collection<TotalValueListener> listeners;
   /**
    * Built once in the constructor with this instance and posted again by every
    * scheduleTotalValueUpdate call.
    */
   private final Runnable updateTask;

   public PortfolioTotals() {
      this.unrealizedPnL = Amount.EMPTY;
      this.marketValue = Amount.EMPTY;
      this.shortMarketValue = Amount.EMPTY;
      this.longMarketValue = Amount.EMPTY;
      this.marketValueIncludingMonetaryInstruments = Amount.EMPTY;
      this.realizedPnL = Amount.EMPTY;
      this.dailyPnL = Amount.EMPTY;
      this.dailyTodayOnlyPnL = Amount.EMPTY;
      this.costBasis = Amount.EMPTY;
      this.dlv = Amount.EMPTY;
      this.listeners = new ListenerCollection<>();
      this.updateTask = new TaskRunner(this);
   }

   @Override
   public double getValue() {
      // Always returns the Double.MAX_VALUE marker that computePnl also uses for a missing number.
      return Double.MAX_VALUE;
   }

   @Override
   public Amount getAmount(ComboPositionAggregation aggregation, PositionView view) {
      // No amount is given per aggregation; callers get null.
      return null;
   }

   @Override
   public double getValue(ComboPositionAggregation aggregation) {
      return Double.MAX_VALUE;
   }

   /**
    * The unrealized P&L of the totals; they have no single price, so the reference price is not
    * used. A total over several currencies carries a warning.
    */
   @Override
   public double computePnl(double referencePrice, boolean inBaseCurrency, talrenex.calc.CalcStatus status) {
      // An empty total yields the Double.MAX_VALUE marker without touching status.
      if (unrealizedPnL.isEmpty()) {
         return Double.MAX_VALUE;
      }
      if (Double.isNaN(unrealizedPnL.getValue())) {
         // A NaN total reports a null error on the status, when one is given, and returns the
         // marker.
         if (status != null) {
            status.setError(null);
         }
         return Double.MAX_VALUE;
      }
      // The warning carries the total's currency, and the summed value is still returned.
      if (unrealizedPnL.isMixedCurrency() && status != null) {
         status.setWarning(unrealizedPnL.getCurrency());
      }
      return unrealizedPnL.getValue();
   }

   public Collection<TotalValueListener> getListeners() {
      return this.listeners;
   }

   public void addUnrealizedPnL(Amount value) {
      this.unrealizedPnL = this.unrealizedPnL.plus(value);
   }

   public void addDailyPnL(Amount value) {
      this.dailyPnL = this.dailyPnL.plus(value);
   }

   public void addDailyTodayOnlyPnL(Amount value) {
      this.dailyTodayOnlyPnL = this.dailyTodayOnlyPnL.plus(value);
   }

   public void addRealizedPnL(Amount value) {
      this.realizedPnL = this.realizedPnL.plus(value);
   }

   public void addMarketValueIncludingMonetaryInstruments(Amount value) {
      this.marketValueIncludingMonetaryInstruments = this.marketValueIncludingMonetaryInstruments.plus(value);
   }

   /**
    * A call with 100 raises both marketValue and the total including monetary instruments by 100,
    * while addMarketValueIncludingMonetaryInstruments raises only the latter.
    */
   public void addMarketValue(Amount value) {
      this.marketValue = this.marketValue.plus(value);
      this.marketValueIncludingMonetaryInstruments = this.marketValueIncludingMonetaryInstruments.plus(value);
   }

   public void addShortMarketValue(Amount value) {
      this.shortMarketValue = this.shortMarketValue.plus(value);
   }

   public void addLongMarketValue(Amount value) {
      this.longMarketValue = this.longMarketValue.plus(value);
   }

   public void addCostBasis(Amount value) {
      this.costBasis = this.costBasis.plus(value);
   }

   public void addDlv(Amount value) {
      this.dlv = this.dlv.plus(value);
   }

   /**
    * Adds each of the ten totals of other to the matching total here, field by field; other itself
    * is not changed.
    */
   public void addTotals(PortfolioTotals other) {
      boolean guard = Partition.guard;
      this.unrealizedPnL = this.unrealizedPnL.plus(other.unrealizedPnL);
      this.marketValue = this.marketValue.plus(other.marketValue);
      this.shortMarketValue = this.shortMarketValue.plus(other.shortMarketValue);
      this.longMarketValue = this.longMarketValue.plus(other.longMarketValue);
      this.marketValueIncludingMonetaryInstruments = this.marketValueIncludingMonetaryInstruments.plus(other.marketValueIncludingMonetaryInstruments);
      this.realizedPnL = this.realizedPnL.plus(other.realizedPnL);
      this.dailyPnL = this.dailyPnL.plus(other.dailyPnL);
      this.dailyTodayOnlyPnL = this.dailyTodayOnlyPnL.plus(other.dailyTodayOnlyPnL);
      this.costBasis = this.costBasis.plus(other.costBasis);
      this.dlv = this.dlv.plus(other.dlv);
      if (ExceptionCauses.state != 0) {
         Partition.guard = !guard;
      }

   }

   @Override
   public synchronized Amount getMarketValue(ComboPositionAggregation aggregation, PositionView view) {
      return this.marketValue;
   }

   public synchronized Amount getShortMarketValue() {
      return this.shortMarketValue;
   }

   public synchronized Amount getLongMarketValue() {
      return this.longMarketValue;
   }

   public synchronized Amount getCostBasis() {
      return this.costBasis;
   }

   public synchronized Amount getDlv() {
      return this.dlv;
   }

   /**
    * With SHOW_PERCENTAGE, returns unrealized P&L as a percentage of the absolute cost basis, or
    * NOT_AVAILABLE when the cost basis is null or zero or the P&L is null or invalid; any other
    * show state returns the raw unrealized P&L.
    */
   @Override
   public synchronized Amount getUnrealizedPnL(ComboPositionAggregation aggregation, PositionView view, UnrPnLColumn.ShowState showState) {
      boolean guard = Partition.guard;
      Amount retValue = Amount.NOT_AVAILABLE;
      if (showState == UnrPnLColumn.ShowState.SHOW_PERCENTAGE) {
         Amount costBasis = this.getCostBasis();
         if (guard || costBasis != null) {
            double costBasisInDub = costBasis.getNumber().doubleValue();
            // Example: P&L -50 against a cost basis of -200 gives -50 * 100 / 200 = -25; taking
            // the absolute cost basis keeps the sign of the P&L.
            if (ErrorLog.isNonZero(costBasisInDub) && !guard) {
               if (this.unrealizedPnL == null) {
                  retValue = Amount.NOT_AVAILABLE;
               } else if (this.unrealizedPnL.isValid()) {
                  // Unrealized PnL as a percentage of the cost basis.
                  retValue = new Amount(this.unrealizedPnL.getNumber().doubleValue() * 100.0D / Math.abs(costBasisInDub));
               } else {
                  retValue = Amount.NOT_AVAILABLE;
               }
            } else {
               retValue = Amount.NOT_AVAILABLE;
            }
         }

         if (!guard) {
            return retValue;
         }
      }

      return this.unrealizedPnL;
   }

   @Override
   public double getRealizedPnL(CurrencyRef currency) {
      boolean guard = Partition.guard;
      Amount value = this.realizedPnL;
      if (!guard && value != null && value.isMixedCurrency()) {
         if (currency != null) {
            currency.set(value.getCurrency());
         }
      }

      if (!guard && value == null || !guard && value.getNumber() == null || !guard && value.isMixedCurrency()) {
         return Double.MAX_VALUE;
      } else {
         return value.getNumber().doubleValue();
      }
   }

   @Override
   public double getDailyPnL(double totalValue, boolean onlyToday, CurrencyRef currency) {
      boolean guard = Partition.guard;
      Amount value = onlyToday ? this.dailyTodayOnlyPnL : this.dailyPnL;
      if (!guard && value != null && value.isMixedCurrency()) {
         if (currency != null) {
            currency.set(value.getCurrency());
         }
      }

      if (!guard && value == null || !guard && value.getNumber() == null || !guard && value.isMixedCurrency()) {
         return Double.MAX_VALUE;
      } else {
         return value.getNumber().doubleValue();
      }
   }

   public double getDailyPnL() {
      // Asks for the full daily total, not the today-only one.
      return this.getDailyPnL(0.0D, false, CurrencyRef.NONE);
   }

   public synchronized Amount getMarketValueIncludingMonetaryInstruments() {
      return this.marketValueIncludingMonetaryInstruments;
   }

   @Override
   public boolean equals(Object otherObj) {
      boolean guard = Partition.guard;
      if (!guard && otherObj == this) {
         return true;
      } else if (!guard && !(otherObj instanceof PortfolioTotals)) {
         return false;
      } else {
         PortfolioTotals other = (PortfolioTotals)otherObj;
         boolean approxEq = this.unrealizedPnL.approxEquals(other.unrealizedPnL);
         if (guard) {
            return approxEq;
         }

         // Every total has to pass both comparisons.
         approxEq = approxEq
               && this.marketValue.approxEquals(other.marketValue)
               && this.shortMarketValue.approxEquals(other.shortMarketValue)
               && this.longMarketValue.approxEquals(other.longMarketValue)
               && this.marketValueIncludingMonetaryInstruments.approxEquals(other.marketValueIncludingMonetaryInstruments)
               && this.realizedPnL.approxEquals(other.realizedPnL)
               && this.dailyPnL.approxEquals(other.dailyPnL)
               && this.dailyTodayOnlyPnL.approxEquals(other.dailyTodayOnlyPnL)
               && this.costBasis.approxEquals(other.costBasis)
               && this.dlv.approxEquals(other.dlv);
         if (!approxEq) {
            return false;
         }

         // Reached only when every approxEquals pair passed; matches is then checked on each pair
         // in the same order, stopping at the first mismatch.
         return this.unrealizedPnL.matches(other.unrealizedPnL)
               && this.marketValue.matches(other.marketValue)
               && this.shortMarketValue.matches(other.shortMarketValue)
               && this.longMarketValue.matches(other.longMarketValue)
               && this.marketValueIncludingMonetaryInstruments.matches(other.marketValueIncludingMonetaryInstruments)
               && this.realizedPnL.matches(other.realizedPnL)
               && this.dailyPnL.matches(other.dailyPnL)
               && this.dailyTodayOnlyPnL.matches(other.dailyTodayOnlyPnL)
               && this.costBasis.matches(other.costBasis)
               && this.dlv.matches(other.dlv);
      }
   }

   public void scheduleTotalValueUpdate() {
      // The shared task is posted for later rather than run now; each call posts it again.
      ErrorLog.invokeLater(this.updateTask);
   }

   public void notifyListeners() {
      boolean guard = Partition.guard;
      // Iterating over a copy lets a listener add or remove listeners during its callback without
      // disturbing this round; such changes apply from the next call.
      Iterator<TotalValueListener> iterator = (new ArrayList<>(this.listeners)).iterator();

      while(true) {
         if (iterator.hasNext()) {
            iterator.next().onTotalValueUpdate();
            if (!guard) {
               continue;
            }
         }

         return;
      }
   }

   public void addListener(TotalValueListener listener) {
      this.listeners.add(listener);
   }

   public void addListeners(Collection<TotalValueListener> toAdd) {
      this.listeners.addAll(toAdd);
   }

   public void removeListener(TotalValueListener listener) {
      this.listeners.remove(listener);
   }

   @Override
   public String toString() {
      // Amounts are formatted, except short and long market value, cost basis and DLV, which print
      // their raw number.
      return this.getClass().getSimpleName() + " dailyPnL=" + this.dailyPnL.format() + " dailyTodayOnlyPnL=" + this.dailyTodayOnlyPnL.format() + " marketValue=" + this.marketValue.format() + " shortMarketValue=" + this.shortMarketValue.getNumber() + " longMarketValue=" + this.longMarketValue.getNumber() + " costBasis=" + this.costBasis.getNumber() + " marketValueIncludingMonetaryInstruments=" + this.marketValueIncludingMonetaryInstruments.format() + " realizedPnL=" + this.realizedPnL.format() + " unrealizedPnL=" + this.unrealizedPnL.format() + " DLV=" + this.dlv.getNumber();
   }
}
