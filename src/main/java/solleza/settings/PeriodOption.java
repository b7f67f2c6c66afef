package solleza.settings;

/**
 * An option that a time period can be charted with, such as data outside regular hours.
 */
public class PeriodOption {

   private final String name;

   public PeriodOption(String name) {
      this.name = name;
   }

   @Override public String toString() {
      return name;
   }
}
