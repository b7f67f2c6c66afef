package portfolio.model;

import java.util.Formatter;

import jutils.ErrorLog;

/**
 * Splits an amount of money over the components of a model. Each row is one component with its
 * target and current value in the base currency; the last row is the cash, which keeps what the
 * components do not take. By weight, each component takes its share of the amount; otherwise the
 * amount is spread so that every component moves to its share of the new total.
 */
final class ComponentUtil {
    private static final String FORMAT = "%-12s %-30s %14s %14s %14s %14s %-5s %-5s%n";

    private final boolean m_byWeight;
    private final Object[] m_ids;
    private final String[] m_descriptions;
    private final double[] m_targets;
    private final double[] m_currents;
    private final double[] m_weights;
    private final boolean[] m_cashSettled;
    private final boolean[] m_held;
    private final double[] m_amounts;

    /**
     * @param capacity the components plus the trailing cash row
     * @param byWeight whether the amount is split by the weight of each row rather than by its target
     */
    ComponentUtil(int capacity, boolean byWeight) {
        m_byWeight = byWeight;
        m_ids = new Object[capacity];
        m_descriptions = new String[capacity];
        m_targets = new double[capacity];
        m_currents = new double[capacity];
        m_weights = new double[capacity];
        m_cashSettled = new boolean[capacity];
        m_held = new boolean[capacity];
        m_amounts = new double[capacity];
    }

    /**
     * @param weight the share of the amount that the row takes by weight; Double.MAX_VALUE for none
     * @param held whether the account holds the component, so that it can be sold
     */
    void addRow(int index, Object id, String description, double target, double current, double weight,
            boolean cashSettled, boolean held) {
        m_ids[index] = id;
        m_descriptions[index] = description;
        m_targets[index] = target;
        m_currents[index] = current;
        m_weights[index] = weight;
        m_cashSettled[index] = cashSettled;
        m_held[index] = held;
    }

    /** The number of components; the cash row after them is not counted. */
    int size() {
        return m_ids.length - 1;
    }

    Object getId(int index) {
        return m_ids[index];
    }

    /** The amount that the row takes of the last allocation; negative to sell. */
    double getAmount(int index) {
        return m_amounts[index];
    }

    /** The sum of the targets of all rows, the cash included. */
    double getTotal() {
        double total = 0;
        for (double target : m_targets) {
            total += target;
        }
        return total;
    }

    /**
     * Splits the amount over the components; the cash row keeps the rest. A component that the
     * account neither holds nor has a value in is never sold.
     */
    void allocate(double amount) {
        double total = getTotal();
        double newValue = amount;
        for (double current : m_currents) {
            newValue += current;
        }
        double placed = 0;
        int cash = size();
        for (int i = 0; i < cash; i++) {
            double share;
            if (m_byWeight) {
                share = ErrorLog.isValid(m_weights[i]) ? amount * m_weights[i] : 0;
            } else {
                share = total != 0 ? newValue * m_targets[i] / total - m_currents[i] : 0;
            }
            if (share < 0 && !m_held[i] && m_currents[i] <= 0) {
                share = 0;
            }
            m_amounts[i] = share;
            placed += share;
        }
        m_amounts[cash] = amount - placed;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder);
        formatter.format(FORMAT, "Id", "Component", "Target", "Current", "Weight", "Amount", "Cash", "Held");
        for (int i = 0; i < m_ids.length; i++) {
            formatter.format(FORMAT, m_ids[i], m_descriptions[i], ErrorLog.format(m_targets[i]),
                    ErrorLog.format(m_currents[i]), ErrorLog.isValid(m_weights[i]) ? ErrorLog.format(m_weights[i]) : "",
                    ErrorLog.format(m_amounts[i]), m_cashSettled[i] ? "yes" : "no", m_held[i] ? "yes" : "no");
        }
        return builder.toString();
    }
}
