package pelbetec.privatehk.pdf;

import java.util.concurrent.Callable;

import feature.probabilitylab.model.ProbabilityLabData;
import obtator.trader.common.DerivativeManagerHolder;

/**
 * Asks for the profit and loss of the built strategy; the NIA time counts from here.
 */
class NiaRequestTask implements Callable<DerivativeManagerHolder> {
    final PdfStressRunner runner;

    final ProbabilityLabData data;

    NiaRequestTask(PdfStressRunner runner, ProbabilityLabData data) {
        this.runner = runner;
        this.data = data;
    }

    @Override
    public DerivativeManagerHolder call() throws Exception {
        PdfStressRunner.setNiaStart(this.runner, System.currentTimeMillis());
        PdfStressRunner.requestStrategyPnlOf(this.runner, this.data);
        return runner;
    }
}
