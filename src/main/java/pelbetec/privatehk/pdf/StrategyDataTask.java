package pelbetec.privatehk.pdf;

import java.util.concurrent.Callable;

import feature.probabilitylab.model.ProbabilityLabData;
import obtator.trader.common.DerivativeManagerHolder;

/**
 * Asks for the data points of the strategies that the build answered.
 */
class StrategyDataTask implements Callable<DerivativeManagerHolder> {
    final PdfStressRunner runner;

    final ProbabilityLabData data;

    StrategyDataTask(PdfStressRunner runner, ProbabilityLabData data) {
        this.runner = runner;
        this.data = data;
    }

    @Override
    public DerivativeManagerHolder call() throws Exception {
        PdfStressRunner.requestStrategyPointsOf(this.runner, this.data);
        return runner;
    }
}
