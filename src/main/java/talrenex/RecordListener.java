package talrenex;

import java.util.Date;

/**
 * Shows the executions of a trade report: they are added one by one, then shown together.
 */
public interface RecordListener {

    /** Adds the execution; partial is true while more of the same report follow. */
    void addExecution(Execution execution, boolean partial);

    /** Sets how the texts of the report are drawn. */
    void setTextDrawer(TextDrawer textDrawer);

    /** Shows what was added. */
    void refresh();

    /** True for a listener that shows the trades of one day, set by {@link #setDate}. */
    boolean isDateBased();

    /** Sets the day whose trades are shown. */
    void setDate(Date date);

    /** Tells whether any trade day is selected at all. */
    void setDaysSelected(boolean selected);
}
