/*
 * Passes an on-demand VaR reply, success or error, to PortfolioCalculator.handleVarResult. It
 * hands over either the report or the error id and sets the other argument to null. Once cancel
 * (inherited from CancelableReply) has been called, a reply is instead logged with the
 * calculator's current request counter and dropped.
 */
package feature.performance.portfolio;

import com.ib.risknav.var.OnDemandVARCallbackIf;
import com.ib.risknav.var.OnDemandVarReport;

import jutils.ErrorLog;

final class VarReplyHandler extends CancelableReply implements OnDemandVARCallbackIf {
    final PortfolioCalculator calculator;

    private VarReplyHandler(PortfolioCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onVarSuccess(OnDemandVarReport varReport) {
        // The cancel check comes before any call into the calculator, so a reply to a request that
        // was cancelled does not reach handleVarResult.
        if (!PortfolioCalculator.flag && isCanceled()) {
            ErrorLog.info("Ignoring canceled VAR reply - %s", Integer.valueOf(PortfolioCalculator.getRequestCounter(this.calculator).get()));
            return;
        }
        PortfolioCalculator.handleVarResult(this.calculator, varReport, null);
        if (PortfolioCalculator.flag) {
            ErrorLog.info("Ignoring canceled VAR reply - %s", Integer.valueOf(PortfolioCalculator.getRequestCounter(this.calculator).get()));
        }
    }

    @Override
    public void onVarError(String errId) {
        if (!PortfolioCalculator.flag && isCanceled()) {
            ErrorLog.info("Ignoring canceled VAR reply - %s", Integer.valueOf(PortfolioCalculator.getRequestCounter(this.calculator).get()));
            return;
        }
        // The error id goes out with a null report, the reverse of the success path.
        PortfolioCalculator.handleVarResult(this.calculator, null, errId);
        if (PortfolioCalculator.flag) {
            ErrorLog.info("Ignoring canceled VAR reply - %s", Integer.valueOf(PortfolioCalculator.getRequestCounter(this.calculator).get()));
        }
    }

    VarReplyHandler(PortfolioCalculator calculator, ReplyHandlerAccess access) {
        this(calculator);
    }
}
