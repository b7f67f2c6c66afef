package jclient;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import feature.schedule.ScheduleDay;
import feature.schedule.TradingSchedule;

/**
 * The trading schedules of contracts. The server sends no trading hours, so a schedule is the
 * week up to today with Saturdays and Sundays closed; it knows no holidays.
 */
public class ScheduleMgr {
    private static final int DAYS_BACK = 7;

    /** The schedule of the contract: the last week of days, oldest first, today last. */
    public TradingSchedule getSchedule(MarketDataContract contract) {
        LocalDate today = LocalDate.now();
        List<ScheduleDay> days = new ArrayList<ScheduleDay>();
        for (int i = DAYS_BACK; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
            days.add(new ScheduleDay(day.format(DateTimeFormatter.BASIC_ISO_DATE), !weekend));
        }
        return new TradingSchedule(days, days.size() - 1);
    }
}
