/*
 * Shows a progress dialog while a worker thread downloads a file, and relays the downloader's
 * callbacks to the user interface. The constructor builds the dialog and queues the task that
 * shows it. start stores the outcome listener and starts the thread, whose run calls
 * Downloader.download with this object as callback. Progress counts go into a ProgressUpdater
 * behind a Throttler, and status messages are posted to the Swing thread. showError closes the
 * dialog, may end the process, and reports cancellation or failure to the listener. Package-level
 * static accessors give the helper task and listener classes access to private state.
 */
package jutils;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;
import java.text.NumberFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import ji18n.Language;
import jutils.thread.Throttler;
import trader.common.Panels;
import trader.common.se.Banner;
import trader.common.tag.buttons.ButtonFactory;
import obtator.jutils.DownloadCallback;
import obtator.jutils.Downloader;
import obtator.jutils.PathUtil;

public class DownloadProgressDialog implements DownloadCallback, Runnable {
    private static final int DIALOG_WIDTH = 400;

    private final Thread downloadThread;
    private final PathUtil request;
    private final String fileName;

    private final JDialog dialog;
    private final JLabel statusLabel;
    private final JProgressBar progressBar;
    private final boolean exitOnFailure;

    /**
     * Replaced by start; onFinished calls it without a null check, while showError checks for
     * null.
     */
    private DownloadOutcomeListener listener = DownloadOutcomeListener.DEFAULT;

    private final ProgressUpdater progressTracker = new ProgressUpdater(this, null);

    private final NumberFormat numberFormat = NumberFormats.createFormat();
    private final Throttler throttle;

    private boolean cancellable;
    /**
     * Volatile so a value written through setCancelled is seen by whichever thread calls
     * isCancelled.
     */
    private volatile boolean cancelled;
    private JButton cancelButton;

    public JDialog getDialog() {
        return dialog;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    protected PathUtil getRequest() {
        return request;
    }

    protected String getFileName() {
        return fileName;
    }

    public DownloadProgressDialog(Window owner, PathUtil request, String fileName, String title, boolean exitOnFailure) {
        this(owner, request, fileName, title, exitOnFailure, false);
    }

    public DownloadProgressDialog(Window owner, PathUtil request, String fileName, String title, boolean exitOnFailure,
                                  boolean cancellable) {
        // The throttler wraps progressTracker, so onProgress only records the counts and triggers
        // it.
        throttle = Throttler.create(50, progressTracker);
        // Created here but run only after start; a Thread can be started once, so a second start
        // call throws IllegalThreadStateException.
        downloadThread = new DownloadThread(this, "JTS-Download");

        this.request = request;
        this.fileName = fileName;
        this.exitOnFailure = exitOnFailure;
        this.cancellable = cancellable;
        this.numberFormat.setGroupingUsed(true);

        statusLabel = new JLabel(Language.get("Download_progress_initial_status"));
        progressBar = new JProgressBar();

        JPanel contentPane = new JPanel();
        JLabel message = new JLabel(Banner.create());
        contentPane.setLayout(new BorderLayout());
        contentPane.add(message, BorderLayout.NORTH);

        // With a cancel option, the bar and status label are stacked in a sub-panel to the left of
        // the button, with small struts beside the button; otherwise they go straight into the
        // content pane.
        if (cancellable) {
            // create cancel button
            cancelButton = ButtonFactory.createCancelButton();
            cancelButton.addActionListener(new DownloadCancelListener(this));

            JPanel panel = Panels.createBoxPanel(BoxLayout.LINE_AXIS);

            JPanel panel1 = new JPanel(new BorderLayout());
            panel1.add(progressBar, BorderLayout.CENTER);
            panel1.add(statusLabel, BorderLayout.SOUTH);

            panel.add(panel1);
            panel.add(Box.createHorizontalStrut(5));
            panel.add(cancelButton);
            panel.add(Box.createHorizontalStrut(3));
            contentPane.add(panel, BorderLayout.CENTER);
        } else {
            contentPane.add(progressBar, BorderLayout.CENTER);
            contentPane.add(statusLabel, BorderLayout.SOUTH);
        }

        // Picks the constructor by owner type: null and JFrame owners go through the Frame
        // constructor, and JDialog owners through the dialog one. Any other window uses its
        // nearest JFrame ancestor, which may be null.
        if (owner == null)
            dialog = new JDialog((Frame)owner, title);
        else if (owner instanceof JFrame)
            dialog = new JDialog((Frame)owner, title);
        else if (owner instanceof JDialog)
            dialog = new JDialog((JDialog)owner, title);
        else
            dialog = new JDialog((JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, owner), title);

        // Closing from the title bar is disabled, and window events go to DownloadDialogCloser
        // instead.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.setContentPane(contentPane);
        dialog.addWindowListener(new DownloadDialogCloser(this));

        ErrorLog.execute(new ShowDownloadDialogTask(this));
    }

    // dont allow closing, please
    public void onClose() {}

    @Override
    public void onProgress(long soFar, long total) {
        progressTracker.update(soFar, total);
        throttle.trigger();
    }

    @Override
    public void onComplete() {
        ErrorLog.execute(new DownloadCompleteTask(this));
    }

    @Override
    public void onFinished(int result) {
        ErrorLog.execute(new DownloadFinishedTask(this));
        listener.finished();
        throttle.destroy();
    }

    public void startDefault() {
        start(DownloadOutcomeListener.DEFAULT);
    }

    public void start(DownloadOutcomeListener listener) {
        // Set before the thread starts so callbacks on the worker see the chosen listener.
        this.listener = listener;
        downloadThread.start();
    }

    public void awaitCompletion() {
        try {
            downloadThread.join();
        } catch (InterruptedException e) {
            // On interruption the failure is logged and the method returns without waiting
            // further.
            ErrorLog.log("Error joining the download thread");
        }
    }

    @Override
    public void run() {
        // this is the worker thread, which will download the requested file
        Downloader.download(request, fileName, this);
    }

    /**
     * Only the file path is shown as status; the exception itself is not displayed.
     */
    @Override
    public void onError(Exception ex, String filePath) {
        // forward the message to the status
        onMessage(filePath);
    }

    @Override
    public void onMessage(String msg) {
        updateStatus(msg, false);
    }

    @Override
    public void onCancel() {
        updateStatus("Cancelled by user", true);
    }

    private void updateStatus(String msg, boolean showComplete) {
        // need run on UI thread
        SwingUtilities.invokeLater(new DownloadStatusTask(this, msg, showComplete));
        // Every status message, including cancellation and errors, also destroys the throttle, as
        // onFinished does.
        throttle.destroy();
    }

    protected void showError(String errorMessage, boolean userCancelled) {
        // A false result from an overriding showMessage keeps the dialog open and skips the
        // listener; the base version always returns true.
        boolean shouldExit = showMessage(Language.get("Error"), errorMessage, userCancelled);

        // close the dialog once the message was shown
        if (shouldExit) {
            dialog.setVisible(false);
            // destroy the dialog
            dialog.dispose();
            if (exitOnFailure) {
                // The exit happens before the listener is notified, so with exitOnFailure no
                // listener callback runs.
                System.exit(0);
            }
            if (listener != null) {
                if (userCancelled)
                    listener.cancelled();
                else
                    listener.failed(errorMessage);
            }
        }
    }

    protected boolean showMessage(String title, String errorMessage, boolean userCancelled) {
        JOptionPane.showMessageDialog(dialog, errorMessage, title, JOptionPane.ERROR_MESSAGE);
        return true;
    }

    /**
     * Returns the value it set, so callers can use it inline.
     */
    static boolean setCancelled(DownloadProgressDialog progressDialog, boolean cancelled) {
        progressDialog.cancelled = cancelled;
        return cancelled;
    }

    static boolean isCancellable(DownloadProgressDialog progressDialog) {
        return progressDialog.cancellable;
    }

    static JDialog dialogOf(DownloadProgressDialog progressDialog) {
        return progressDialog.dialog;
    }

    static NumberFormat numberFormatOf(DownloadProgressDialog progressDialog) {
        return progressDialog.numberFormat;
    }

    static JLabel statusLabelOf(DownloadProgressDialog progressDialog) {
        return progressDialog.statusLabel;
    }

    static JProgressBar progressBarOf(DownloadProgressDialog progressDialog) {
        return progressDialog.progressBar;
    }
}
