/*
 * Non-modal progress window shown during login, with a message, an HTML link panel, a next-connect
 * label that starts hidden, and a Cancel button. The button and the window's close box both call
 * onCancel. onCancel only changes the text and sets the cancelled flag, and stopping is left to
 * whoever polls isCancelled.
 */
package obtator.jconnection;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import obtator.i18n.LanguageBundles;
import obtator.veldaren.html.HtmlPanelFactory;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.jutils.TimeFormat;
import obtator.trader.common.tag.Tags;

public class LoginProgressDialog
  extends JDialog
  implements ActionListener
{
  private final JLabel messageLabel = new JLabel(LanguageBundles.getString("Login_in_progress"));
  private final JButton cancelButton = new JButton(LanguageBundles.getString("Cancel"));
  private final JLabel nextConnectLabel = new JLabel();
  /**
   * Volatile, so a thread polling isCancelled sees the write made on the event thread.
   */
  private volatile boolean cancelled = false;
  
  public LoginProgressDialog()
  {
    // A null owner frame makes this a top-level dialog titled with the localized "Login" text.
    super((Frame) null, LanguageBundles.getString("Login"));
    boolean flag = ConnectionFlags.flowFlag;
    // The window stays open, and the close button goes through the
    // window listener to onCancel.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new LoginProgressWindowListener(this));
    JPanel messagePanel = new JPanel();
    messagePanel.add(this.messageLabel);
    JPanel twsInfoPanel = new JPanel();
    twsInfoPanel.add(createHtmlPanel());
    twsInfoPanel.add(this.nextConnectLabel);
    JPanel buttonPanel = new JPanel();
    buttonPanel.add(this.cancelButton);
    this.cancelButton.addActionListener(this);
    this.nextConnectLabel.setVisible(false);
    getContentPane().add(messagePanel, "North");
    getContentPane().add(twsInfoPanel, "Center");
    getContentPane().add(buttonPanel, "South");
    // A fixed size of 250 by 135 pixels, with no call to pack.
    setSize(250, 135);
    ExceptionCauses.positionWindow(this);
    if (flag) {
      ExceptionCauses.flowCounter += 1;
    }
  }
  

  public void actionPerformed(ActionEvent ae)
  {
    onCancel();
  }
  
  private void onCancel()
  {
    Logging.logInfo("User canceled login");
    this.messageLabel.setText(LanguageBundles.getString("Cancel_pending"));
    // The dialog stays open, and only the flag and the text change.
    this.cancelled = true;
  }
  
  public void setMessage(String msg)
  {
    this.messageLabel.setText(msg);
  }
  
  public void showNextConnect(TimeFormat when)
  {
    String message = "";
    // A time of zero or less clears the text, yet the label is still made visible, so 0 shows an
    // empty label.
    if (when.getTimeInMillis() > 0L)
    {
      message = LanguageBundles.getString("Next_connect_at") + " " + when.toDisplayString();
    }
    this.nextConnectLabel.setText(message);
    this.nextConnectLabel.setVisible(true);
    // Revalidates the layout, since the label may have just become visible.
    validate();
  }
  
  public boolean isCancelled()
  {
    return this.cancelled;
  }
  
  private JComponent createHtmlPanel() {
    HtmlPanelFactory panelFactory = HtmlPanelFactory.getInstance();
    return panelFactory.createPanel(Tags.LOGIN_PROGRESS_LINK.text(), new OpenUrlListener(this));
  }
  
  static void handleCancel(LoginProgressDialog dialog)
  {
    dialog.onCancel();
  }
}
