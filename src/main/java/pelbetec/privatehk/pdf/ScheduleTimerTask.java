package pelbetec.privatehk.pdf;

import java.util.concurrent.Callable;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Ends a run whose time ran out: the stage it waited in is marked failed.
 */
class ScheduleTimerTask implements Callable<DerivativeManagerHolder> {
    final PdfStressRunner runner;

    ScheduleTimerTask(PdfStressRunner runner) {
        this.runner = runner;
    }

    @Override
    public DerivativeManagerHolder call() throws Exception {
        PDFLabStressDialog.Stat stage = PdfStressRunner.getStage(this.runner);
        if (stage != null) {
            PdfStressRunner.getDialog(this.runner).setPassed(stage, false);
        }
        this.runner.fail("timed out: " + PdfStressRunner.getStatusOf(this.runner));
        return runner;
    }
}
