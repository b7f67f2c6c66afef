/*
 * Drives one probability-lab stress run for a single contract and reports each stage's pass flag,
 * elapsed time and log lines to PDFLabStressDialog. call() schedules the timeout, sets the
 * contract and activates the session model; updates return through PdfEventForwarder into
 * onProbabilityEvent. That method reacts to expiries, the market PDF, a created user PDF and
 * strategy data, and hands each step's work to the dialog as a task. Per-stage AtomicBoolean flags
 * drop duplicate notifications. fail() sets finished once, reports to the dialog and destroys the
 * model and requesters, after which the handlers return early.
 */
package pelbetec.privatehk.pdf;

import feature.probabilitylab.ProbabilityLabChartContent;
import feature.probabilitylab.ExpiryChooser;
import feature.probabilitylab.calc.PdfAdjustment;
import feature.probabilitylab.calc.PdfChecks;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.ProbabilityLabData;
import feature.probabilitylab.model.ProbabilityLabUpdate;
import feature.probabilitylab.model.StrategyRow;
import obtator.trader.common.DerivativeManagerHolder;

import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.NameNotFoundException;

import jclient.ClientSession;
import jclient.ContractInfo;

import jutils.ErrorReporter;

import optionmodel.Expiry;
import optionmodel.SmartExpiry;

public class PdfStressRunner implements Callable<DerivativeManagerHolder>, DerivativeManagerHolder, ExpiryChooser {
    /**
     * Shared by all runners; each constructor takes the next value as instanceId, so log lines
     * from concurrent runs can be told apart.
     */
    private static final AtomicInteger instanceCounter = new AtomicInteger();

    private final int instanceId;

    /**
     * Set by the first requestBuild; any later build request is dropped.
     */
    private final AtomicBoolean buildRequested;

    /**
     * Guards onExpiriesArrived so only the first notification selects an expiry.
     */
    private final AtomicBoolean expiriesRequested;

    /**
     * Guards onMarketPdfArrived; it is set only once a market PDF that is actually set arrives.
     */
    private final AtomicBoolean pdfRequested;

    private final ContractInfo client;

    private final PdfSessionState chartModel;

    private final PDFLabStressDialog dialog;

    private final ResultListener pnlRequester;

    /**
     * Set once by fail; most handlers check it and return once the run has ended.
     */
    private final AtomicBoolean finished;

    /**
     * Set by scheduleTimer; while it is false, fail and destroy cancel timerTask.
     */
    private final AtomicBoolean started;

    /**
     * Stage and status are both written by setStage and read by task classes through the static
     * accessors.
     */
    private PDFLabStressDialog.Stat stage;

    private String status;

    private SmartExpiry[] expiries;

    /**
     * The start times are set just before a stage's request and subtracted from the current time
     * when its result arrives, giving that stage's elapsed milliseconds.
     */
    private long strategyStartTime;

    private long pdfStartTime;

    private long niaStartTime;

    private long pointsStartTime;

    private final PointsRequest pointsRequester;

    /**
     * Bounds of the preferred expiry window used by onExpiriesArrived; a parse failure in the
     * static block is reported and does not stop class loading.
     */
    private static Expiry startExpiry;

    private static Expiry endExpiry;

    private final TimerTask timerTask;


    static {
        try {
            startExpiry = new Expiry("20140101");
            endExpiry = new Expiry("20140601");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    private static ClientSession getSession() {
        return ClientSession.getInstance();
    }

    public boolean isFinished() {
        return this.finished.get();
    }

    public String getStatus() {
        return this.status;
    }

    public PdfStressRunner(ContractInfo client, PDFLabStressDialog dialog) {
        // Created per runner and handed to dialog.schedule in call().
        this.timerTask = new TimeoutTask(this);
        this.buildRequested = new AtomicBoolean(false);
        this.expiriesRequested = new AtomicBoolean(false);
        this.pdfRequested = new AtomicBoolean(false);
        this.finished = new AtomicBoolean();
        this.started = new AtomicBoolean();
        this.status = "in progress";
        this.instanceId = instanceCounter.incrementAndGet();
        this.chartModel = new PdfSessionState(new ProbabilityLabChartContent());
        // The forwarder is registered before call() activates the model, so no early update is
        // missed.
        this.chartModel.addListener(new PdfEventForwarder(this));
        this.client = client;
        this.dialog = dialog;
        // Looked up in the session registry by name; when that name is not found, DEFAULT_HANDLER
        // is used and construction still succeeds.
        this.pnlRequester = lookupAnalyzer().getHandler();
        this.pointsRequester = new PointsRequest();
    }

    private HandlerProvider lookupAnalyzer() {
        try {
            return (HandlerProvider) getSession().getRegistry().lookup("SpreadAnalyzerStress");
        } catch (NameNotFoundException e) {
            ErrorReporter.report(e);
            return HandlerProvider.DEFAULT_HANDLER;
        }
    }

    protected void onProbabilityEvent(ProbabilityLabUpdate event) {
        log(event.getType().toString());
        ProbabilityLabData pdf = this.chartModel.getData();
        // Maps the event type through EventTypeOrdinals. For example, MARKET_PDF_ARRIVED maps to 3
        // and reaches onMarketPdfArrived; a type that maps to 0 falls to default and is ignored.
        switch (EventTypeOrdinals.eventTypeOrdinals[event.getType().ordinal()]) {
            case 5:
                onStrategyDataArrived(pdf);
                return;
            case 1:
                onExpiriesArrived(pdf);
                return;
            case 4:
                requestBuild(pdf);
                return;
            case 3:
                onMarketPdfArrived(pdf);
                return;
            case 2:
                // A market PDF error ends the run with the PDF's error text.
                fail("marked pdf error " + pdf.getMarketPdf().getErrorText());
                return;
            default:
                return;
        }

    }

    private void scheduleTimer() {
        // Once the run has ended, started is left false and no timer task is submitted.
        if (isFinished()) {
            return;
        }
        this.started.set(true);
        this.dialog.submit(new ScheduleTimerTask(this));
    }

    public void recordNiaResult(boolean totalValue) {
        // niaStartTime is set through setNiaStart before the NIA request.
        this.dialog.setElapsed(PDFLabStressDialog.Stat.NIA, System.currentTimeMillis() - niaStartTime);
        this.dialog.setPassed(PDFLabStressDialog.Stat.NIA, totalValue);
    }

    private void onExpiriesArrived(ProbabilityLabData pdf) {
        // getAndSet makes the check-and-mark a single step, so two concurrent notifications cannot
        // both pass.
        if (this.expiriesRequested.getAndSet(true)) {
            log("ignoring dup expires arrived notification");
            return;
        }

        expiries = this.chartModel.getExpiryModel().getExpiries();
        setStage(PDFLabStressDialog.Stat.PDF, "Requesting PDF");
        SmartExpiry lookup = null;
        // Picks the first expiry strictly between the two bounds, in the order the expiry model
        // returns them. If none falls inside, for example when all lie after the end bound, the
        // last element is used instead.
        for (SmartExpiry expiry : expiries) {
            if (expiry.getExpiry().compareTo(startExpiry) > 0 && expiry.getExpiry().compareTo(endExpiry) < 0) {
                lookup = expiry;
                break;
            }
        }
        if (lookup == null) {
            lookup = expiries[expiries.length - 1];
        }
        setStage(PDFLabStressDialog.Stat.PDF, "Waiting for PDF for " + lookup);
        selectExpiry(lookup);
    }

    private void onMarketPdfArrived(ProbabilityLabData pdf) {
        // Unset PDFs are skipped before the flag is touched, so a later real PDF still counts as
        // the first arrival.
        if (PdfChecks.isUnset(pdf.getMarketPdf())) {
            log("market pdf not set, skipping");
            return;
        }
        if (this.pdfRequested.getAndSet(true)) {
            log("ignoring dup pdf arrive");
            return;
        }
        this.dialog.setPassed(PDFLabStressDialog.Stat.PDF, true);
        this.dialog.setElapsed(PDFLabStressDialog.Stat.PDF, System.currentTimeMillis() - pdfStartTime);
        setStage(PDFLabStressDialog.Stat.STRATEGY, "Simulating user PDF changes");
        // The adjuster's output is propagated only when no user PDF exists yet; an existing user
        // PDF leaves the simulation out.
        if (pdf.getUserPdf() == null && !PdfChecks.isUnset(pdf.getMarketPdf())) {
            setStage(PDFLabStressDialog.Stat.STRATEGY, "User PDF adjusted -- propagating");
            onAdjustedPdf(this.dialog.getAdjuster().adjust(pdf.getMarketPdf()));
        } else {
            setStage(PDFLabStressDialog.Stat.STRATEGY, "user pdf was not adjusted");
        }
    }

    private void onStrategyDataArrived(ProbabilityLabData pdf) {
        if (isFinished()) {
            return;
        }
        if (!pdf.hasStrategyData()) {
            log("Ignoring empty strategy data");
            return;
        }
        this.dialog.setElapsed(PDFLabStressDialog.Stat.STRATEGY, System.currentTimeMillis() - strategyStartTime);
        this.dialog.setPassed(PDFLabStressDialog.Stat.STRATEGY, true);
        // The COMBO result is recorded before the run ends, so the dialog shows which check
        // failed.
        if (allCombosNull(pdf)) {
            this.dialog.setPassed(PDFLabStressDialog.Stat.COMBO, false);
            fail("FAIL: Strategy has no null combos");
            return;
        } else {
            this.dialog.setPassed(PDFLabStressDialog.Stat.COMBO, true);
        }
        // Valid strategy data is passed on as a StrategyDataTask for the next steps.
        this.dialog.submit(new StrategyDataTask(this, pdf));
    }

    private boolean allCombosNull(ProbabilityLabData pdf) {
        // Counts rows whose combo is not null by ContractInfo.isNull. Three rows with null combos
        // give 0 and return true, and so does an empty row list.
        int good = 0;
        for (StrategyRow combo : pdf.getStrategyRows()) {
            if (!ContractInfo.isNull(combo.getCombo())) {
                good++;
            }
        }
        return good == 0;
    }

    /**
     * Records the POINTS result and its elapsed time since requestStrategyPoints, then submits the
     * NIA request. When NIA is disabled, the run ends here through fail.
     */
    protected void requestNiaPoints(ProbabilityLabData pdf, String strategy, boolean shouldPrice ) {
        if (isFinished()) {
            return;
        }

        if (!pdf.hasStrategyData()) {
            return;
        }

        if (!this.dialog.isNiaEnabled()) {
            fail("test done (skipping nia)");
            return;
        }
        setStage(PDFLabStressDialog.Stat.NIA, "Requesting NIA PNL");
        this.dialog.setPassed(PDFLabStressDialog.Stat.POINTS, shouldPrice);
        this.dialog.setElapsed(PDFLabStressDialog.Stat.POINTS, System.currentTimeMillis() - pointsStartTime);
        this.dialog.submit(new NiaRequestTask(this, pdf));
    }

    private void requestStrategyPnl(ProbabilityLabData pdf) {
        setStage(PDFLabStressDialog.Stat.NIA, "Requesting strategy PNL");
        // Passes this runner, the chart model, the strategy and the dialog's NIA settings to the
        // handler found in lookupAnalyzer.
        this.pnlRequester.onResult(this, this.chartModel, pdf.getStrategy(), this.dialog.getNiaSettings());
    }

    private void requestStrategyPoints(ProbabilityLabData pdf) {
        setStage(PDFLabStressDialog.Stat.POINTS, "Requesting strategy points");
        // Stamped before the request so requestNiaPoints can report POINTS elapsed time.
        pointsStartTime = System.currentTimeMillis();
        this.pointsRequester.requestPoints(this, this.chartModel, pdf);
    }

    private void requestBuild(ProbabilityLabData pdf) {
        if (isFinished()) {
            return;
        }
        // A duplicate clears the build-requested flag on the data instead of submitting a second
        // MarketPdfTask.
        if (this.buildRequested.getAndSet(true)) {
            pdf.setBuildRequested(false);
            log("ignoring dup build request");
            return;
        }
        setStage(PDFLabStressDialog.Stat.STRATEGY, "Executing build strategy request");
        this.dialog.submit(new MarketPdfTask(this, pdf));
    }

    public void logFormatted(String msg, Object... xiv) {
        log(String.format(msg, xiv));
    }

    public void warnFormatted(String msg, Object... xiv) {
        // Formats the message and ends the run through fail.
        fail(String.format(msg, xiv));
    }

    private void onAdjustedPdf(PdfAdjustment pdf) {
        if(isFinished()){
            return;
        }
        this.dialog.submit(new UserAdjustmentTask(this, pdf));
    }

    @Override
    public void selectExpiry(SmartExpiry expiry) {
        if(isFinished()){
            return;
        }

        this.dialog.submit(new ExpiryTask(this, expiry));
    }

    @Override
    public DerivativeManagerHolder call() throws Exception {
        // Schedules the timeout, then sets the contract and activates the model, and returns this
        // runner as the holder.
        this.dialog.schedule(this.timerTask);
        this.chartModel.setContract(this.client);
        this.chartModel.setActive(true);
        return this;
    }

    public void setStage(PDFLabStressDialog.Stat stat, String status) {
        this.status = status;
        this.stage = stat;
        log(status);
    }

    @Override
    public void destroy() {
        this.chartModel.destroy();
        if (!started.get()) {
            this.timerTask.cancel();
        }
        this.pnlRequester.onDone();
        this.pointsRequester.dispose();
    }

    public String getLogPrefix() {
        // For description ABC and instance 3 this gives "ABC [3] : ".
        return this.client.getDescription() + " [" + this.instanceId + "] : ";
    }

    public void log(String msg) {
        this.dialog.info(getLogPrefix() + msg);
    }

    public void fail(String msg) {
        // Only the first call reports to the dialog and destroys; any later call just logs.
        if (this.finished.getAndSet(true)) {
            log("recieved duplicate PDF tick from backend");
            return;
        }
        if (!started.get()) {
            this.timerTask.cancel();
        }
        // status is cleared so getStatus no longer shows the last stage text.
        this.status = "";
        this.dialog.finish(getLogPrefix() + msg);
        destroy();
    }

    public void post(Runnable task) {
        this.dialog.execute(task);
    }


    // Accessors used by the task classes of this package
    static void onAdjustedPdf(PdfStressRunner runner) {
        // Unlike the instance onAdjustedPdf, this only starts the timer through scheduleTimer.
        runner.scheduleTimer();
    }

    static PDFLabStressDialog.Stat getStage(PdfStressRunner runner) {
        return runner.stage;
    }

    static PDFLabStressDialog getDialog(PdfStressRunner runner) {
        return runner.dialog;
    }

    static String getStatusOf(PdfStressRunner runner) {
        return runner.status;
    }

    static void requestStrategyPointsOf(PdfStressRunner runner, ProbabilityLabData pdf) {
        runner.requestStrategyPoints(pdf);
    }

    static long setNiaStart(PdfStressRunner runner, long value) {
        // Returns the value just stored, as an assignment expression does.
        return runner.niaStartTime = value;
    }

    static void requestStrategyPnlOf(PdfStressRunner runner, ProbabilityLabData pdf) {
        runner.requestStrategyPnl(pdf);
    }

    static long setStrategyStart(PdfStressRunner runner, long value) {
        return runner.strategyStartTime = value;
    }

    static PdfSessionState getChart(PdfStressRunner runner) {
        return runner.chartModel;
    }

    static long setPdfStart(PdfStressRunner runner, long value) {
        return runner.pdfStartTime = value;
    }

}
