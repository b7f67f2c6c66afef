package talrenex;

/**
 * Takes the executions of all selected trade days in one batch: begin, the executions, end.
 */
public interface BatchListener extends RecordListener {

    void begin();

    void end();
}
