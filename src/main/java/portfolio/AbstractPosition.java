package portfolio;

/**
 * A position held as its contract and quantity, whatever keeps it: a row of a portfolio, a slot
 * of a partition, a combo.
 */
public interface AbstractPosition extends Position {
}
