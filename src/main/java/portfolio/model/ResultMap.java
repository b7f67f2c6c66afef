package portfolio.model;

import java.util.HashMap;

/**
 * The option ratios of a model: for each option contract id, the number of options held per
 * share of its underlying.
 */
class ResultMap extends HashMap<Integer, Double> {
}
