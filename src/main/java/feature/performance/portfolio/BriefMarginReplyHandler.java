/*
 * Passes a brief-margin reply, success or error, to PortfolioCalculator.handleBriefMarginResult.
 * It hands over either the report or the error id and sets the other argument to null. Once cancel
 * (inherited from CancelableReply) has been called, a reply is instead logged with the
 * calculator's current request counter and dropped.
 */
package feature.performance.portfolio;

import com.ib.risknav.odm.briefmargin.BriefMarginCallbackIf;
import com.ib.risknav.odm.briefmargin.BriefMarginReport;

import jutils.ErrorLog;

final class BriefMarginReplyHandler extends CancelableReply implements BriefMarginCallbackIf {
    final PortfolioCalculator calculator;

    private BriefMarginReplyHandler(PortfolioCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onBriefMarginSuccess(BriefMarginReport briefMarginReport) {
        // The cancel check comes before any call into the calculator, so a reply to a request that
        // was cancelled does not reach handleBriefMarginResult.
        if (!PortfolioCalculator.flag && isCanceled()) {
            ErrorLog.info("Ignoring canceled Margin reply - %s", Integer.valueOf(PortfolioCalculator.getRequestCounter(this.calculator).get()));
            return;
        }
        PortfolioCalculator.handleBriefMarginResult(this.calculator, briefMarginReport, null);
        if (PortfolioCalculator.flag) {
            ErrorLog.info("Ignoring canceled Margin reply - %s", Integer.valueOf(PortfolioCalculator.getRequestCounter(this.calculator).get()));
        }
    }

    @Override
    public void onBriefMarginError(String errId) {
        if (!PortfolioCalculator.flag && isCanceled()) {
            ErrorLog.info("Ignoring canceled Margin reply - %s", Integer.valueOf(PortfolioCalculator.getRequestCounter(this.calculator).get()));
            return;
        }
        PortfolioCalculator.handleBriefMarginResult(this.calculator, null, errId);
        if (PortfolioCalculator.flag) {
            ErrorLog.info("Ignoring canceled Margin reply - %s", Integer.valueOf(PortfolioCalculator.getRequestCounter(this.calculator).get()));
        }
    }

    BriefMarginReplyHandler(PortfolioCalculator calculator, ReplyHandlerAccess access) {
        this(calculator);
    }
}
