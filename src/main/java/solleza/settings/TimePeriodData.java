package solleza.settings;

import java.io.Serializable;

/**
 * A time period setting as the period buttons show it, with its style; custom periods are the
 * ones the user entered.
 */
public class TimePeriodData implements Serializable {
   private static final long serialVersionUID = 1L;

   /**
    * The periods that the period selector offers, in order.
    */
   public static final TimePeriodData[] ALL = {
      new TimePeriodData(TimePeriods.FIRST_DEFAULT, TimePeriodStyle.DEFAULT, false),
      new TimePeriodData(TimePeriods.SECOND_DEFAULT, TimePeriodStyle.DEFAULT, false),
      new TimePeriodData(TimePeriods.THIRD_DEFAULT, TimePeriodStyle.DEFAULT, false),
      new TimePeriodData(TimePeriods.FOURTH_DEFAULT, TimePeriodStyle.DEFAULT, false),
      new TimePeriodData(TimePeriods.FIFTH_DEFAULT, TimePeriodStyle.DEFAULT, false)
   };

   private TimePeriodSetting setting;
   private transient TimePeriodStyle style = TimePeriodStyle.DEFAULT;
   private boolean custom;

   /** A period read back from the settings, in the default style. */
   private TimePeriodData() {
   }

   public TimePeriodData(TimePeriodSetting setting, TimePeriodStyle style, boolean custom) {
      this.setting = setting;
      this.style = style;
      this.custom = custom;
   }

   public TimePeriodSetting getSetting() {
      return setting;
   }

   public TimePeriod getTimePeriod() {
      return setting.getPeriod();
   }


   /**
    * Equal when the settings are equal; style and the custom flag do not count.
    */
   @Override public boolean equals(Object o) {
      return o instanceof TimePeriodData && ((TimePeriodData) o).setting.equals(setting);
   }

   @Override public int hashCode() {
      return setting.hashCode();
   }

   @Override public String toString() {
      return setting + (custom ? " custom " : " ") + style;
   }
}
