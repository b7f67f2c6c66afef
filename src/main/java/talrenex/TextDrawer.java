package talrenex;

/**
 * Draws the texts of a trade report: the label of each of its executions.
 */
public interface TextDrawer {

    String getText(Execution execution);
}
