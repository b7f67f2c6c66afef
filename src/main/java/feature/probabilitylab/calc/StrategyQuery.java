package feature.probabilitylab.calc;

import java.util.Locale;

import obtator.jutils.LogWriter;

/**
 * The density part of a strategy query: the user's density on a grid of prices whose step is the
 * smallest distance between the market density's strikes. The query gives the step (header), the
 * number of grid points, then the first price and the probability at each point, adding up to 1.
 */
public class StrategyQuery {

    private final OptionPdf m_market;
    private final UserOptionPdf m_user;
    private final double m_step;
    private double m_start;
    private double[] m_probabilities = new double[0];

    public StrategyQuery(OptionPdf market, UserOptionPdf user) {
        m_market = market;
        m_user = user;
        double[] strikes = market == null ? new double[0] : market.getStrikes();
        m_step = stepOf(strikes);
        m_start = strikes.length > 0 ? strikes[0] : 0;
    }

    /** The step of the price grid. */
    public String header() {
        return format(m_step);
    }

    /**
     * The number of grid points from the lowest of the strikes and the underlying's price to the
     * highest of them: strikes 90 to 110 by 5 with the underlying at 120 give 7 points.
     */
    public int pointCount(double[] strikes, double ul) {
        if (strikes.length == 0) {
            m_start = ul;
            return 1;
        }
        double low = Math.min(strikes[0], ul);
        double high = Math.max(strikes[strikes.length - 1], ul);
        m_start = low;
        return (int) Math.ceil((high - low) / m_step - 1e-9) + 1;
    }

    /** The first price of the grid, then the user's probability at each of the points. */
    public String points(int count) {
        m_probabilities = new double[count];
        double sum = 0;
        for (int i = 0; i < count; i++) {
            m_probabilities[i] = m_user == null ? 0 : m_user.probabilityAt(m_start + i * m_step);
            sum += m_probabilities[i];
        }
        StringBuilder sb = new StringBuilder(format(m_start));
        for (int i = 0; i < count; i++) {
            if (sum > 0) {
                m_probabilities[i] /= sum;
            }
            sb.append(' ').append(format(m_probabilities[i]));
        }
        return sb.toString();
    }

    /** Writes the grid, a price and its probability a line, after the market density. */
    public void dump(LogWriter writer) {
        writer.write("Strategy query of " + m_market);
        for (int i = 0; i < m_probabilities.length; i++) {
            writer.write(format(m_start + i * m_step) + " " + format(m_probabilities[i]));
        }
    }

    private static double stepOf(double[] strikes) {
        double step = Double.MAX_VALUE;
        for (int i = 1; i < strikes.length; i++) {
            if (strikes[i] > strikes[i - 1]) {
                step = Math.min(step, strikes[i] - strikes[i - 1]);
            }
        }
        return step == Double.MAX_VALUE ? 1 : step;
    }

    private static String format(double value) {
        return String.format(Locale.ROOT, "%.6g", value);
    }
}
