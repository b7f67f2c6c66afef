package solleza.settings;

import java.io.Serializable;

/**
 * A time period with the bar size it is charted in, e.g. 1 day of 5 minute bars.
 */
public final class TimePeriodSetting implements Serializable {
   private static final long serialVersionUID = 1L;

   private TimePeriod period;
   private BarSize barSize;

   /** The settings read a saved one back through this. */
   private TimePeriodSetting() {
   }

   public TimePeriodSetting(TimePeriod period, BarSize barSize) {
      this.period = period;
      this.barSize = barSize;
   }

   public TimePeriod getPeriod() {
      return period;
   }

   public BarSize getBarSize() {
      return barSize;
   }

   @Override public boolean equals(Object o) {
      return o instanceof TimePeriodSetting && ((TimePeriodSetting) o).period.equals(period)
            && ((TimePeriodSetting) o).barSize.toString().equals(barSize.toString());
   }

   @Override public int hashCode() {
      return period.hashCode() * 31 + barSize.toString().hashCode();
   }

   @Override public String toString() {
      return period + "/" + barSize;
   }
}
