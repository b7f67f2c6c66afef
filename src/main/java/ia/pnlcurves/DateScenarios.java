package ia.pnlcurves;

import com.ib.chart.pricescan.DateScenario;
import com.ib.jolt.ref.time.Expiry;

import java.text.ParseException;

import jutils.ZonedDate;

/**
 * Turns the dates of the date chooser into date scenarios of the PnL curves.
 */
final class DateScenarios {
   /** The scenario of no date; compared by identity. */
   private static final DateScenario NO_DATE = new DateScenario((Expiry) null);

   private DateScenarios() {
   }

   static DateScenario noDate() {
      return NO_DATE;
   }

   /** The scenario of the date, or noDate() for no date or an unreadable one. */
   static DateScenario toDateScenario(ZonedDate date) {
      if (date == null)
         return NO_DATE;
      try {
         return new DateScenario(Expiry.valueOf(date.getYyyymmdd()));
      } catch (ParseException e) {
         return NO_DATE;
      }
   }
}
