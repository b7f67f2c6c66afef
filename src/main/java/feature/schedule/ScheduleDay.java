package feature.schedule;

/**
 * One day of a contract's trading schedule: its date, YYYYMMDD, and whether the market trades
 * that day.
 */
public class ScheduleDay {
    private final String date;
    private final boolean open;

    public ScheduleDay(String date, boolean open) {
        this.date = date;
        this.open = open;
    }

    public String getDate() {
        return date;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public String toString() {
        return date + (open ? " open" : " closed");
    }
}
