package portfolio.model;

import java.util.HashMap;

/**
 * Cash amounts by currency.
 */
class CashAmounts extends HashMap<String, Double> {
}
