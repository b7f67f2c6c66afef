/*
 * Modal dialog with an exit icon, a message, and Retry and Cancel buttons. show builds the dialog,
 * and init lays it out, tells the auth handler it is shown and displays it. Closing the window
 * closes the log file and ends the process through handleExit. The package-level static accessors
 * let the separate listener classes reach the exit path and the auth handler.
 */
package obtator.jconnection;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import jutils.ShowListener;
import obtator.teltelio.AuthCallback;
import obtator.jutils.DialogHost;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.Icons;
import obtator.trader.common.TraderUiUtils;
import obtator.trader.common.tag.Tags;

public class ExitConfirmDialog
  extends JDialog
  implements ShowListener, DialogHost
{
  /**
   * Assigned in createButtonPanel, so it stays null until init has built the content.
   */
  private JButton retryButton;
  private final AuthCallback authHandler;
  
  public static void show(Window parent, Runnable closeAction, AuthCallback authHandler)
  {
    new ExitConfirmDialog(parent, authHandler).init(closeAction);
  }
  

  private ExitConfirmDialog(Window parent, AuthCallback authHandler)
  {
    super(parent);
    this.authHandler = authHandler;
  }
  
  private void init(Runnable closeAction)
  {
    // The handler hears of the dialog before it is built or shown.
    this.authHandler.onExitDialogShown();
    setModal(true);
    setResizable(false);
    // The window listener decides what closing does.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    setTitle(Tags.EXIT_DIALOG_TITLE.text());
    TraderUiUtils.bindEscapeKey(this, new ExitEscapeListener(this));
    addWindowListener(new ExitConfirmWindowListener(this));
    JPanel content = new JPanel();
    // The icon goes to the left of the message and the buttons.
    content.setLayout(new BoxLayout(content, BoxLayout.X_AXIS));
    JPanel labelPanel = new JPanel(new BorderLayout());
    labelPanel.add(new JLabel(Icons.EXIT_ICON.getIcon()), "North");
    content.add(labelPanel);
    content.add(TraderUiUtils.createDefaultSpacer());
    content.add(createButtonPanel(closeAction));
    content.setBorder(new EmptyBorder(10, 10, 10, 10));
    setContentPane(content);
    pack();
    // Has to come after createButtonPanel has assigned the button and pack has laid the dialog
    // out.
    this.retryButton.requestFocusInWindow();
    ExceptionCauses.positionDialog(this);
    // Because the dialog is modal, this call blocks until the dialog is hidden, so the timer task
    // below is scheduled only after that.
    setVisible(true);
    
    Scheduler.schedule(500, new ExitDialogTimerTask(this));
  }
  
  private JPanel createButtonPanel(Runnable closeAction) {
    JTextArea messageBoxMessage = new JTextArea(Tags.EXIT_DIALOG_MSG.text());
    messageBoxMessage.setEditable(false);
    messageBoxMessage.setFocusable(false);
    // The text area is styled as a label: no cursor, border, background or focus, and it uses the
    // label font.
    messageBoxMessage.setCursor(null);
    messageBoxMessage.setOpaque(false);
    messageBoxMessage.setBorder(null);
    messageBoxMessage.setFont(UIManager.getFont("Label.font"));
    JButton cancelButton = new JButton(Tags.CANCEL_CAPTION.text());
    cancelButton.addActionListener(new ExitCancelListener(this));
    this.retryButton = new JButton(Tags.RETRY_CAPTION.text());
    // RunnableWorker later runs the listener's closeAction on a SwingWorker background thread.
    this.retryButton.addActionListener(new RetryActionListener(this, closeAction));
    JPanel buttonLine = new JPanel();
    buttonLine.setLayout(new BoxLayout(buttonLine, BoxLayout.X_AXIS));
    buttonLine.add(this.retryButton);
    buttonLine.add(TraderUiUtils.createDefaultSpacer());
    buttonLine.add(cancelButton);
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
    buttonPanel.add(buttonLine);
    
    JPanel content = new JPanel();
    content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
    content.add(messageBoxMessage);
    content.add(TraderUiUtils.createWideSpacer());
    content.add(buttonPanel);
    return content;
  }
  
  /**
   * Closes the log before System.exit(0) ends the JVM with status 0.
   */
  private void onExitApplication() {
    Logging.closeLogFile();
    System.exit(0);
  }
  
  @Override
  public void onShow(boolean show) {}
  
  /**
   * Static entry point that ExitConfirmWindowListener uses, so that closing the window exits the
   * application.
   */
  static void handleExit(ExitConfirmDialog dialog)
  {
    dialog.onExitApplication();
  }
  
  static AuthCallback getAuthHandler(ExitConfirmDialog dialog)
  {
    return dialog.authHandler;
  }
}
