package feature.schedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The trading days of a contract, oldest first, and which of them is today.
 */
public class TradingSchedule {
    private final List<ScheduleDay> days;
    private final int currentIndex;

    /**
     * @param days the days, oldest first
     * @param currentIndex the index of today among them
     */
    public TradingSchedule(List<ScheduleDay> days, int currentIndex) {
        this.days = Collections.unmodifiableList(new ArrayList<ScheduleDay>(days));
        this.currentIndex = currentIndex;
    }

    public boolean isEmpty() {
        return days.isEmpty();
    }

    public ScheduleDay getCurrentDay() {
        return days.get(currentIndex);
    }

    /**
     * The days, oldest first, with or without today.
     *
     * @param future include the days after today
     * @param past include the days before today
     */
    public List<ScheduleDay> getDays(boolean future, boolean past) {
        List<ScheduleDay> result = new ArrayList<ScheduleDay>();
        for (int i = 0; i < days.size(); i++) {
            if (i < currentIndex ? past : i == currentIndex || future) {
                result.add(days.get(i));
            }
        }
        return result;
    }
}
