package pelbetec.privatehk.pdf;

import feature.probabilitylab.model.LegCount;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.InstrumentDetails;
import jfix.SecDefRequest;

import jutils.ErrorReporter;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The probability lab's stress dialog: for each contract id entered it runs the lab's steps
 * (expiries, market density, a moved user density, strategy build, data points and NIA) as many
 * times as asked, and shows the log, the result of each run and the pass counts and mean times per
 * stage.
 */
public class PDFLabStressDialog extends JDialog {
    private static final long CONTRACT_WAIT_MS = 10000;

    private final StringBuilder log = new StringBuilder(" ");
    private final StringBuilder summary = new StringBuilder(" ");
    private final StringBuilder details = new StringBuilder(" ");

    private final JTextArea logArea = new JTextArea(15, 80);
    private final JTextArea summaryArea = new JTextArea(8, 80);
    private final JTextArea detailsArea = new JTextArea(15, 80);

    private final JTextField conidField = new JTextField("", 20);
    private final JTextField runsField = new JTextField("1", 4);
    private final JTextField timeoutField = new JTextField("60", 4);
    private final JTextField moveField = new JTextField("5", 4);
    private final JTextField goalField = new JTextField("", 10);
    private final JComboBox<LegCount> legsCombo = new JComboBox<>(LegCount.values());
    private final JCheckBox liveCheck = new JCheckBox("Live quotes");
    private final JCheckBox niaCheck = new JCheckBox("NIA", true);
    private final JCheckBox randomExpiryCheck = new JCheckBox("Random expiry");
    private final JCheckBox resetCheck = new JCheckBox("Reset view", true);

    private final RunningStats pdfStats = new RunningStats(null);
    private final RunningStats strategyStats = new RunningStats(null);
    private final RunningStats pointsStats = new RunningStats(null);
    private final Map<Stat, int[]> counts = new EnumMap<>(Stat.class);

    private final List<PdfStressRunner> runners = new ArrayList<>();
    private final Timer timer = new Timer("PDF stress timeout", true);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private int runsLeft;
    private List<MarketDataContract> contracts = new ArrayList<>();

    public PDFLabStressDialog() {
        super((java.awt.Frame) null, "Probability Lab Stress", false);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new CloseHandler(this));
        resetState(this);

        JPanel settings = new JPanel(new GridLayout(2, 1));
        JPanel first = new JPanel(new FlowLayout(FlowLayout.LEFT));
        first.add(new JLabel("Contract ids"));
        first.add(conidField);
        first.add(new JLabel("Runs"));
        first.add(runsField);
        first.add(new JLabel("Timeout (s)"));
        first.add(timeoutField);
        first.add(niaCheck);
        first.add(randomExpiryCheck);
        settings.add(first);
        JPanel second = new JPanel(new FlowLayout(FlowLayout.LEFT));
        second.add(new JLabel("Move (%)"));
        second.add(moveField);
        second.add(new JLabel("Legs"));
        legsCombo.setSelectedItem(LegCount.TWO);
        second.add(legsCombo);
        second.add(new JLabel("Goal"));
        second.add(goalField);
        second.add(liveCheck);
        second.add(resetCheck);
        settings.add(second);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(new StartAction(this, "Start").button());
        buttons.add(new StopAction(this, "Stop").button());
        buttons.add(new ResetAction(this, "Reset").button());
        buttons.add(new ClearAction(this, "Clear").button());
        buttons.add(new ExportResultsAction(this, "Export").button());

        JPanel top = new JPanel(new BorderLayout());
        top.add(settings, BorderLayout.CENTER);
        top.add(buttons, BorderLayout.SOUTH);

        logArea.setEditable(false);
        summaryArea.setEditable(false);
        detailsArea.setEditable(false);
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Log", new JScrollPane(logArea));
        tabs.addTab("Results", new JScrollPane(detailsArea));

        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(new JScrollPane(summaryArea), BorderLayout.SOUTH);
        pack();
    }

    static AppContext getClient() {
        return AppContext.getInstance();
    }

    // ---- what a run asks of the dialog --------------------------------------------------------

    /** Runs a step of a run on the dialog's worker; a failing step ends nothing else. */
    public void submit(final Callable<DerivativeManagerHolder> task) {
        executor.submit(new Callable<DerivativeManagerHolder>() {
            @Override
            public DerivativeManagerHolder call() {
                try {
                    return task.call();
                } catch (Exception e) {
                    ErrorReporter.report(e);
                    return null;
                }
            }
        });
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** The run's timeout starts now. */
    public void schedule(TimerTask task) {
        timer.schedule(task, parse(timeoutField, 60) * 1000L);
    }

    public void setPassed(Stat stat, boolean passed) {
        synchronized (counts) {
            counts.get(stat)[passed ? 0 : 1]++;
        }
        refreshSummary();
    }

    public void setElapsed(Stat stat, long elapsed) {
        RunningStats stats = statsOf(stat);
        if (stats != null) {
            RunningStats.record(stats, elapsed);
        }
        synchronized (details) {
            details.append(stat).append(": ").append(elapsed).append(" ms\n");
        }
        SwingUtilities.invokeLater(new DetailRefresher(this));
        refreshSummary();
    }

    public PDFAdjustment getAdjuster() {
        return new PDFAdjustment(parse(moveField, 5));
    }

    public boolean isNiaEnabled() {
        return niaCheck.isSelected();
    }

    /** Whether NIA may look at a random later expiry instead of the strategy's own. */
    public boolean getNiaSettings() {
        return randomExpiryCheck.isSelected();
    }

    public String getBuildGoal() {
        return goalField.getText().trim();
    }

    public boolean getBuildRange() {
        return liveCheck.isSelected();
    }

    public LegCount getBuildSize() {
        return (LegCount) legsCombo.getSelectedItem();
    }

    public void info(String message) {
        SwingUtilities.invokeLater(new MessageRunner(this, message));
    }

    /** A run ended with the message; the next run starts while runs are left. */
    public void finish(String message) {
        synchronized (details) {
            details.append(message).append('\n');
        }
        SwingUtilities.invokeLater(new DetailRefresher(this));
        info(message);
        MarketDataContract next = null;
        synchronized (runners) {
            for (PdfStressRunner runner : new ArrayList<>(runners)) {
                if (runner.isFinished()) {
                    runners.remove(runner);
                }
            }
            if (runners.isEmpty() && runsLeft > 0 && !contracts.isEmpty()) {
                next = contracts.get((contracts.size() - runsLeft % contracts.size()) % contracts.size());
                runsLeft--;
            }
        }
        if (next != null) {
            startRun(next);
        }
    }

    // ---- the dialog's actions -----------------------------------------------------------------

    /** Resolves the contract ids on a thread of its own, then starts the first run. */
    static void start(final PDFLabStressDialog owner) {
        final ContractList list = new ContractList(null);
        for (String id : owner.conidField.getText().split("[,\\s]+")) {
            try {
                if (!id.isEmpty()) {
                    list.add(new ContractEntry(Integer.parseInt(id)));
                }
            } catch (NumberFormatException e) {
                owner.info("not a contract id: " + id);
            }
        }
        final int runs = parse(owner.runsField, 1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                owner.resolve(list);
                List<MarketDataContract> resolved = new ArrayList<>(list.getPending());
                if (resolved.isEmpty()) {
                    owner.info("no contract resolved");
                    return;
                }
                MarketDataContract first;
                synchronized (owner.runners) {
                    owner.contracts = resolved;
                    owner.runsLeft = runs * resolved.size() - 1;
                    first = resolved.get(0);
                }
                owner.startRun(first);
            }
        }, "PDF stress start").start();
    }

    /** Asks for the definitions of the entries not known yet and waits for them a while. */
    private void resolve(ContractList list) {
        ContractCollector collector = new ContractCollector(this, list);
        for (jfix.ConidExchangePair pair : list.toPair()) {
            getClient().requestSecDefs(SecDefRequest.create(null, InstrumentDetails.DEFAULT, null, pair.getConid()),
                    "PDF stress", collector);
        }
        long end = System.currentTimeMillis() + CONTRACT_WAIT_MS;
        synchronized (list) {
            while (!list.toPair().isEmpty() && System.currentTimeMillis() < end) {
                try {
                    list.wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private void startRun(MarketDataContract contract) {
        PdfStressRunner runner = new PdfStressRunner(contract, this);
        synchronized (runners) {
            runners.add(runner);
        }
        submit(runner);
    }

    /** Ends the runs under way; by the user, no further run starts. */
    static void stop(PDFLabStressDialog owner, boolean byUser) {
        List<PdfStressRunner> running;
        synchronized (owner.runners) {
            if (byUser) {
                owner.runsLeft = 0;
            }
            running = new ArrayList<>(owner.runners);
        }
        for (PdfStressRunner runner : running) {
            runner.fail(byUser ? "stopped by user" : "stopped");
        }
    }

    static void close(PDFLabStressDialog owner) {
        stop(owner, true);
        owner.executor.shutdown();
    }

    static void resetState(PDFLabStressDialog owner) {
        synchronized (owner.counts) {
            for (Stat stat : Stat.values()) {
                owner.counts.put(stat, new int[2]);
            }
        }
    }

    static void resetView(PDFLabStressDialog owner) {
        owner.logArea.setText("");
        owner.detailsArea.setText("");
        owner.summaryArea.setText("");
    }

    static void clearResults(PDFLabStressDialog owner) {
        resetState(owner);
        synchronized (owner.details) {
            owner.details.setLength(0);
        }
        owner.detailsArea.setText("");
        owner.refreshSummary();
    }

    /** Writes the summary, the results and the log to a file the user picks. */
    static void exportResults(PDFLabStressDialog owner) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(owner) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        try (Writer out = new FileWriter(file)) {
            synchronized (owner.summary) {
                out.write(owner.summary.toString());
            }
            out.write("\n");
            synchronized (owner.details) {
                out.write(owner.details.toString());
            }
            out.write("\n");
            synchronized (owner.log) {
                out.write(owner.log.toString());
            }
        } catch (IOException e) {
            owner.info("export failed: " + e.getMessage());
        }
    }

    static void appendMessage(PDFLabStressDialog owner, String message) {
        synchronized (owner.log) {
            owner.log.append(message).append('\n');
        }
        new LogRefresher(owner).run();
    }

    // ---- views of the dialog ------------------------------------------------------------------

    private void refreshSummary() {
        StringBuilder text = new StringBuilder();
        synchronized (counts) {
            for (Stat stat : Stat.values()) {
                int[] count = counts.get(stat);
                text.append(String.format("%-16s passed %4d  failed %4d", stat, count[0], count[1]));
                RunningStats stats = statsOf(stat);
                if (stats != null) {
                    text.append(String.format("  mean %6d ms over %d", stats.getAverage(), stats.getCount()));
                }
                text.append('\n');
            }
        }
        synchronized (summary) {
            summary.setLength(0);
            summary.append(text);
        }
        SwingUtilities.invokeLater(new SummaryRefresher(this));
    }

    private RunningStats statsOf(Stat stat) {
        switch (stat) {
            case PDF:
                return pdfStats;
            case STRATEGY:
                return strategyStats;
            case POINTS:
                return pointsStats;
            default:
                return null;
        }
    }

    private static int parse(JTextField field, int fallback) {
        try {
            return Integer.parseInt(field.getText().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static StringBuilder getLog(PDFLabStressDialog owner) {
        return owner.log;
    }

    static JTextArea getLogArea(PDFLabStressDialog owner) {
        return owner.logArea;
    }

    static StringBuilder getSummary(PDFLabStressDialog owner) {
        return owner.summary;
    }

    static JTextArea getSummaryArea(PDFLabStressDialog owner) {
        return owner.summaryArea;
    }

    static StringBuilder getDetails(PDFLabStressDialog owner) {
        return owner.details;
    }

    static JTextArea getDetailsArea(PDFLabStressDialog owner) {
        return owner.detailsArea;
    }

    static JCheckBox getResetCheckBox(PDFLabStressDialog owner) {
        return owner.resetCheck;
    }

    static RunningStats getPdfStats(PDFLabStressDialog owner) {
        return owner.pdfStats;
    }

    static RunningStats getStrategyStats(PDFLabStressDialog owner) {
        return owner.strategyStats;
    }

    static RunningStats getPointsStats(PDFLabStressDialog owner) {
        return owner.pointsStats;
    }

    static Timer getTimer(PDFLabStressDialog owner) {
        return owner.timer;
    }

    public enum Stat { 
        PDF("PDF Request"), STRATEGY("Strategy Request"), POINTS("Data Points"), NIA("Nia"), COMBO("Combo Count");
        private final String m_text;
        private Stat( String text) { m_text = text; }
        /**
         * toString returns the label given to the constructor, not the constant's name.
         */
        @Override public String toString() { return m_text; }
    }
}
