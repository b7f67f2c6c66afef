package talrenex;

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
}
