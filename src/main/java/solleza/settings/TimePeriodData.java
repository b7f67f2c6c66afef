package solleza.settings;

/**
 * A time period setting as the period buttons show it, with its style; custom periods are the
 * ones the user entered.
 */
public class TimePeriodData {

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

   private final TimePeriodSetting setting;
   private final TimePeriodStyle style;
   private final boolean custom;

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
