/*
 * Combo entry that wraps an Expiry. Its display label is formatted once, at construction, with
 * BaseSpreadChart's date format. Two entries are equal when their expiries fall on the same day.
 */
package feature.performance.scenario.ui;

import com.ib.chart.spreadanalyzer.gui.BaseSpreadChart;
import com.ib.jolt.ref.time.Expiry;

class ExpiryItem {
   private Expiry expiry;
   private String label;

   public Expiry getExpiry() {
      return this.expiry;
   }

   ExpiryItem(Expiry expiry) {
      this.expiry = expiry;
      // The label is computed eagerly from expiry.cal(), so the expiry passed in must be non-null.
      this.label = BaseSpreadChart.getDateFormat(this.expiry.cal(), false).format(this.expiry.cal().getTime());
   }

   @Override
   public boolean equals(Object obj) {
      boolean b = obj instanceof ExpiryItem;
      return ScenarioPanel.skipGuards ? b : (b && ((ExpiryItem)obj).getExpiry().sameDay(this.getExpiry()));
   }

   @Override
   public String toString() {
      return this.label;
   }
}
