/*
 * Applies a simulated user PDF adjustment to the runner's chart model; onAdjustedPdf submits this
 * task through the dialog. An adjustment with no changes instead marks STRATEGY failed and ends
 * the run.
 */
package pelbetec.privatehk.pdf;

import java.util.concurrent.Callable;

import feature.probabilitylab.calc.PdfAdjustment;
import obtator.trader.common.DerivativeManagerHolder;

class UserAdjustmentTask implements Callable<DerivativeManagerHolder> {
    final PdfStressRunner runner;

    final PdfAdjustment adjustment;

    UserAdjustmentTask(PdfStressRunner runner, PdfAdjustment pdf) {
        this.runner = runner;
        this.adjustment = pdf;
    }

    @Override
    public DerivativeManagerHolder call() throws Exception {
        if (!this.adjustment.getChanges().isEmpty()) {
            PdfStressRunner.getChart(this.runner).applyAdjustment(this.adjustment);
        } else {
            PdfStressRunner.getDialog(this.runner).setPassed(PDFLabStressDialog.Stat.STRATEGY, false);
            // fail sets the runner's finished flag, so most later events and tasks return early.
            runner.fail("No user adjustments, skipping");
        }
        return runner;
    }
}
