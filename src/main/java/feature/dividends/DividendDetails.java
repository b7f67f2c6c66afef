package feature.dividends;

/**
 * The detailed dividend answer for one contract: its schedule.
 */
public class DividendDetails {
    private final int conid;
    private final DividendSchedule schedule;

    public DividendDetails(int conid, DividendSchedule schedule) {
        this.conid = conid;
        this.schedule = schedule;
    }

    public int getConid() {
        return conid;
    }

    public DividendSchedule getSchedule() {
        return schedule;
    }
}
