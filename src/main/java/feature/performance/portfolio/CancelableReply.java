/*
 * Base for reply handlers. It keeps a cancel flag in an AtomicBoolean that can be set but never
 * reset, so a cancel made on one thread is visible to the callback. It also offers two static
 * helpers that reduce a VaR scenario report to a size, giving Double.MAX_VALUE for a null report.
 */
package feature.performance.portfolio;

import com.ib.risknav.var.VarScenarioReport;
import com.ib.risknav.var.VarSubportfolio;

import java.util.concurrent.atomic.AtomicBoolean;

public class CancelableReply {
    private final AtomicBoolean canceled = new AtomicBoolean();

    protected void cancel() {
        this.canceled.set(true);
    }

    protected boolean isCanceled() {
        return this.canceled.get();
    }

    /**
     * Sums getChangeAbs over every subportfolio and takes the absolute value only when it exceeds
     * 1e-5. For example, -3.2 becomes 3.2, while -0.000001 is returned unchanged.
     */
    public static double totalChangeAbs(VarScenarioReport report) {
        double sum = Double.MAX_VALUE;
        if (!PortfolioCalculator.flag) {
            if (report == null) {
                return Double.MAX_VALUE;
            }
            sum = 0.0d;
        }
        for (VarSubportfolio varSubportfolio : report.getSubportfolioList()) {
            sum += varSubportfolio.getChangeAbs();
            if (PortfolioCalculator.flag) {
                return sum;
            }
        }
        if (PortfolioCalculator.flag) {
            return Math.abs(sum);
        }
        if (Math.abs(sum) > 1.0E-5d) {
            sum = Math.abs(sum);
        }
        return sum;
    }

    public static double expectedShortfallAbs(VarScenarioReport report) {
        if (PortfolioCalculator.flag || report != null) {
            return Math.abs(report.getExpectedShortfall().getAvgPnl().doubleValue());
        }
        return Double.MAX_VALUE;
    }
}
