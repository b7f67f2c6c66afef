/*
 * Runs the strategy build step that PdfStressRunner.requestBuild submits through the dialog. When
 * the market data has enough mods, it stamps the runner's strategy start time and builds with the
 * dialog's goal, range and size. Otherwise it marks STRATEGY failed and ends the run through
 * warnFormatted, which calls fail with the market price in the message.
 */
package pelbetec.privatehk.pdf;

import java.util.concurrent.Callable;

import feature.probabilitylab.model.ProbabilityLabData;
import feature.probabilitylab.model.StrategyBuildMode;
import obtator.trader.common.DerivativeManagerHolder;

class MarketPdfTask implements Callable<DerivativeManagerHolder> {
    final PdfStressRunner runner;

    final ProbabilityLabData market;

    MarketPdfTask(PdfStressRunner runner, ProbabilityLabData market) {
        this.runner = runner;
        this.market = market;
    }

    @Override
    public DerivativeManagerHolder call() throws Exception {
        if (this.market.hasEnoughMods()) {
            // onStrategyDataArrived subtracts this from the current time to report STRATEGY
            // elapsed time.
            PdfStressRunner.setStrategyStart(this.runner, System.currentTimeMillis());
            this.market.buildStrategy(PdfStressRunner.getDialog(this.runner).getBuildGoal(),
                    PdfStressRunner.getDialog(this.runner).getBuildRange(),
                    PdfStressRunner.getDialog(this.runner).getBuildSize(), null, StrategyBuildMode.DEFAULT);
        } else {
            PdfStressRunner.getDialog(this.runner).setPassed(PDFLabStressDialog.Stat.STRATEGY, false);
            this.runner
                    .warnFormatted("Not enough mods in PDF -- market %s", new Object[] { Double.valueOf(this.market.getMarketPdf().getMarketPrice()) });
        }
        return runner;
    }
}
