package talrenex;

/**
 * The contract terms of an execution that its short label shows.
 */
public interface ExecutionSummary {

    String getSymbol();

    String getLocalSymbol();

    double getStrike();

    String getStrikeFormat();

    char getRight();
}
