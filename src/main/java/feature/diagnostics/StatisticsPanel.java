package feature.diagnostics;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
import java.lang.management.ThreadMXBean;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import ji18n.Language;

/**
 * Shows the memory and threads of the client, refreshed on request or every few seconds.
 */
@SuppressWarnings("serial")
class StatisticsPanel extends JPanel {

    /** Preference that keeps the periodic refresh on between sessions. */
    private static final String AUTO_REFRESH = "statistics.autoRefresh";
    private static final long MEGABYTE = 1024L * 1024L;

    /** The open statistics dialog; null while none is open. */
    static JDialog dialog;

    /** Periodic refresh is on. */
    volatile boolean tr;
    /** Seconds between two periodic refreshes. */
    final JTextField wait_ = new JTextField("5", 4);

    private final JTextArea text = new JTextArea(12, 50);
    private final JCheckBox autoRefresh = new JCheckBox(Language.get("Auto_Refresh"));

    StatisticsPanel() {
        super(new BorderLayout(5, 5));
        text.setEditable(false);
        tr = Preferences.userNodeForPackage(StatisticsPanel.class).getBoolean(AUTO_REFRESH, false);
        autoRefresh.setSelected(tr);
        autoRefresh.addActionListener(new CheckBoxActionListener(this, autoRefresh));
        final JButton refresh = new JButton(Language.get("Refresh"));
        refresh.addActionListener(new ClickListener(this));

        final JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT));
        controls.add(refresh);
        controls.add(autoRefresh);
        controls.add(wait_);
        controls.add(new JLabel(Language.get("Seconds")));
        add(controls, BorderLayout.NORTH);
        add(new JScrollPane(text), BorderLayout.CENTER);
    }

    /** Opens the statistics dialog, or brings the open one forward. */
    static void showDialog(final Component parent) {
        if (dialog != null) {
            dialog.toFront();
            return;
        }
        final StatisticsPanel panel = new StatisticsPanel();
        dialog = new JDialog(SwingUtilities.getWindowAncestor(parent), Language.get("Statistics"));
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.addWindowListener(new DialogCloseListener(panel));
        dialog.setContentPane(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        dialog.setVisible(true);
        panel.startThreadForStatistic();
        new IntervalPollThread(panel, "StatisticsPoll").start();
    }

    /** Keeps the periodic refresh setting. */
    void saveToProp() {
        Preferences.userNodeForPackage(StatisticsPanel.class).putBoolean(AUTO_REFRESH, tr);
    }

    /** Collects the statistics and shows them. */
    void startThreadForStatistic() {
        final Runtime runtime = Runtime.getRuntime();
        final MemoryUsage heap = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
        final ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        final StringBuilder b = new StringBuilder();
        b.append("Heap used: ").append(heap.getUsed() / MEGABYTE).append(" MB\n");
        b.append("Heap committed: ").append(heap.getCommitted() / MEGABYTE).append(" MB\n");
        b.append("Heap max: ").append(runtime.maxMemory() / MEGABYTE).append(" MB\n");
        b.append("Free: ").append(runtime.freeMemory() / MEGABYTE).append(" MB\n");
        b.append("Threads: ").append(threads.getThreadCount()).append('\n');
        b.append("Peak threads: ").append(threads.getPeakThreadCount()).append('\n');
        b.append("Daemon threads: ").append(threads.getDaemonThreadCount()).append('\n');
        b.append("Processors: ").append(runtime.availableProcessors()).append('\n');
        text.setText(b.toString());
    }
}
