package pelbetec.privatehk.pdf;

import java.util.concurrent.Callable;

import obtator.trader.common.DerivativeManagerHolder;

import optionmodel.SmartExpiry;

/**
 * Chooses the expiry on the run's chart; the market's density of it is waited for from here on.
 */
class ExpiryTask implements Callable<DerivativeManagerHolder> {
    final PdfStressRunner runner;

    final SmartExpiry expiry;

    ExpiryTask(PdfStressRunner runner, SmartExpiry expiry) {
        this.runner = runner;
        this.expiry = expiry;
    }

    @Override
    public DerivativeManagerHolder call() throws Exception {
        PdfStressRunner.setPdfStart(this.runner, System.currentTimeMillis());
        PdfStressRunner.getChart(this.runner).setExpiry(this.expiry);
        return runner;
    }
}
