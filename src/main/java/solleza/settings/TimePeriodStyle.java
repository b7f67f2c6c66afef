package solleza.settings;

import java.awt.Color;

/**
 * How the button of a time period looks: its text color and whether the text is bold.
 */
public final class TimePeriodStyle {

   public static final TimePeriodStyle DEFAULT = new TimePeriodStyle(Color.BLACK, false);

   private final Color color;
   private final boolean bold;

   public TimePeriodStyle(Color color, boolean bold) {
      this.color = color;
      this.bold = bold;
   }

   public TimePeriodStyle copy() {
      return new TimePeriodStyle(color, bold);
   }

   @Override public String toString() {
      return (bold ? "bold " : "") + color;
   }
}
