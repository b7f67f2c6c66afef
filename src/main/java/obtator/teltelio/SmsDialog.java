/*
 * Modal dialog for an SMS second-factor code with two views: a phone panel with a link to enter
 * the code, and a code panel with two fields, a back link and OK, Cancel and Help buttons. buildUi
 * creates both panels and shows the phone one. Outside debug mode it then packs, centres and calls
 * setVisible(true), which blocks until doSubmitCode, doCancel or doDismiss hides the dialog. The
 * outcome stays in flags read through getResult, and actions, links and listeners call back in
 * through the static access points at the end.
 */
package obtator.teltelio;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.RootPaneContainer;

import obtator.i18n.LanguageBundles;
import obtator.jclient.readonly.ReadOnlyHelper;
import obtator.veldaren.ButtonBar;
import obtator.veldaren.html.HtmlPaneFactory;
import obtator.veldaren.plaf.PaneStyles;
import obtator.jutils.DialogHost;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.trader.action.TraderAction;
import obtator.trader.common.Icons;
import obtator.trader.common.TraderUiUtils;
import obtator.trader.common.document.TextDocuments;
import obtator.trader.common.url.UrlLinks;

/**
 * Second factor auth SMS code entry dialog.
 */
public class SmsDialog extends JDialog
    implements DialogHost
{
  private static final String SECOND_FACTOR_TITLE = LanguageBundles
      .getString("Second_Factor_Auth");

  private static final String PHONE_TEXT = LanguageBundles.getString(
      "SMS_Dialog_Phone_Text_Info");

  private static final String CODE_TEXT = LanguageBundles
      .getString("SMS_Dialog_Enter_Code_Info");

  /**
   * Set at the end of dispose; show() checks it and logs it.
   */
  private boolean disposed;

  private final String phone;

  /**
   * Passed to ReadOnlyHelper together with a ReconnectTask for this dialog.
   */
  private final boolean allowResend;

  /**
   * The joined, normalised text of both fields, stored only when doSubmitCode accepts it outside
   * debug mode.
   */
  private String code;

  /**
   * getResult reports the negation of this flag; only doSubmitCode and doDismiss set it to true.
   */
  private boolean submitted;

  private boolean cancelled;

  /**
   * Set only by doDismiss and passed as the last LoginResult argument.
   */
  private boolean dismissed;

  private JPanel phonePanel;

  private JPanel codePanel;

  private JButton okButton;

  /**
   * Holds the first part of the code; createCodePanel attaches the document listener to this field
   * only.
   */
  final JTextField firstCodeField = TextDocuments.createField(100, 4, false);

  /**
   * Starts disabled in createCodePanel; showCodePanel checks whether it is enabled to decide where
   * focus goes.
   */
  final JTextField secondCodeField = TextDocuments.createField(100, 3, false);

  private final TraderAction helpAction = new SmsHelpAction(this,
      LanguageBundles.getString("Help"));

  private final TraderAction okAction = new SmsOkAction(this,
      LanguageBundles.getString("OK"));

  private final TraderAction cancelAction = new SmsCancelAction(this,
      LanguageBundles.getString("Cancel"));

  /**
   * The given flag is stored in cancelled, which getResult passes as its third argument.
   */
  @Override
  public void setRemember(boolean b)
  {
    cancelled = b;
  }

  /**
   * The owner must be a Dialog or a Frame, because any other Window fails the Frame cast; a null
   * owner takes the Frame path.
   */
  public static SmsDialog createDialog(
      Window aOwner, String aPhone, boolean allowResend)
  {
    return aOwner instanceof Dialog ?
        new SmsDialog((Dialog) aOwner, aPhone, allowResend) :
        new SmsDialog((Frame) aOwner, aPhone, allowResend);
  }

  private SmsDialog(Dialog aOwner, String aPhone, boolean allowResend)
  {
    // Modal, so outside debug mode the setVisible(true) in buildUi blocks this constructor until
    // the dialog is hidden.
    super(aOwner, SECOND_FACTOR_TITLE, true);

    phone = aPhone;
    this.allowResend = allowResend;

    buildUi();
  }

  private SmsDialog(Frame aOwner, String aPhone, boolean allowResend)
  {
    super(aOwner, SECOND_FACTOR_TITLE, true);
    phone = aPhone;
    this.allowResend = allowResend;
    buildUi();
  }

  /**
   * In debug mode nothing is shown or logged; otherwise a disposed dialog is not reopened, and
   * each call logs the disposed flag.
   */
  @Override
  public void show()
  {
    if (!AbstractAuthMessage.DEBUG_MODE)
    {
      if (!disposed)
      {
        super.show();
      }
      Logging.logInfo("SmsDialog.show() m_disposed=" + disposed);
    }
  }

  @Override
  public void dispose()
  {
    super.dispose();
    disposed = true;
    Logging.logInfo("SmsDialog.dispose()");
  }

  private void buildUi()
  {
    phonePanel = createPhonePanel();
    codePanel = createCodePanel();

    // The phone panel is visible and the code panel hidden at the start; both stay in the content
    // pane, and the view switch only toggles their visibility.
    showPhonePanel();

    final JPanel filler = new JPanel();
    filler.setLayout(new BoxLayout(filler, BoxLayout.Y_AXIS));
    filler.setBorder(
        BorderFactory.createEmptyBorder(
            0,
            10,
            20,
            10));

    // The filler panel is added only when the helper returns true.
    boolean vAndF = ReadOnlyHelper.addReadOnlyPanel(
        allowResend, filler, new ReconnectTask(this));

    final JPanel stuff = new JPanel();
    stuff.setLayout(new BoxLayout(stuff, BoxLayout.Y_AXIS));
    stuff.add(phonePanel);
    stuff.add(codePanel);

    // In debug mode the content pane is not replaced, and the dialog is neither packed nor shown.
    boolean initStuff = AbstractAuthMessage.DEBUG_MODE;

    if (!initStuff)
    {
      if (vAndF)
      {
        stuff.add(filler);
      }

      // The content pane then holds only the two view panels plus the optional filler.
      setContentPane(stuff);
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

      TraderUiUtils.bindEscapeClose((RootPaneContainer) SmsDialog.this);

      pack();
      ExceptionCauses.centerOnScreen(SmsDialog.this);
      setVisible(true);
    }
  }

  /**
   * Builds the first view: a phone icon on the left, the wrapped info text and the enter-code
   * link, then Cancel and Help aligned right.
   */
  private JPanel createPhonePanel()
  {
    final JTextArea phoneText = new JTextArea(PHONE_TEXT);
    phoneText.setColumns(20);
    phoneText.setEditable(false);
    phoneText.setFocusable(false);
    phoneText.setLineWrap(true);
    phoneText.setWrapStyleWord(true);
    phoneText.setOpaque(false);

    final JTextPane hLinkContainer = HtmlPaneFactory.getInstance().createLink(
        LanguageBundles.getString("SMS_Dialog_Enter_Code_Link"),
        new ShowCodeLink(this));
    PaneStyles.apply(hLinkContainer);
    hLinkContainer.setOpaque(false);

    final JPanel linkPanel = new JPanel(new BorderLayout());
    linkPanel.add(hLinkContainer, BorderLayout.CENTER);

    final JPanel main = new JPanel();
    main.setLayout(new BoxLayout(main, BoxLayout.Y_AXIS));
    main.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 0));
    main.add(Box.createVerticalStrut(10));
    main.add(phoneText);
    main.add(Box.createVerticalStrut(5));
    main.add(linkPanel);
    main.add(Box.createVerticalStrut(10));

    final JLabel icon = new JLabel(Icons.PHONE.getIcon());

    final JPanel content = new JPanel(new BorderLayout());
    content.setBorder(BorderFactory.createEmptyBorder(15, 15, 0, 15));

    content.add(icon, BorderLayout.WEST);
    content.add(main, BorderLayout.CENTER);

    final JButton cancelButton = cancelAction.createButton();

    final JButton helpButton = helpAction.createButton();

    final ButtonBar bBar = new ButtonBar();

    bBar.add(cancelButton);
    bBar.add(helpButton);
    bBar.layout();

    final JPanel bPanel = new JPanel();
    bPanel.setLayout(new BoxLayout(bPanel, BoxLayout.X_AXIS));
    bPanel.add(cancelButton);
    bPanel.add(Box.createHorizontalStrut(20));
    bPanel.add(helpButton);

    final JPanel bOuter = new JPanel(new BorderLayout());
    bOuter.setBorder(BorderFactory.createEmptyBorder(0, 15, 10, 20));
    bOuter.add(bPanel, BorderLayout.EAST);

    final JPanel wrapper = new JPanel();
    wrapper.setLayout(new BoxLayout(wrapper, BoxLayout.Y_AXIS));
    wrapper.add(content);
    wrapper.add(bOuter);

    return wrapper;
  }

  /**
   * Builds the second view: a label with the phone number filled into CODE_TEXT, the two code
   * fields, a back link on the left, and OK, Cancel and Help on the right.
   */
  private JPanel createCodePanel()
  {
    // The phone number is the only argument supplied to the message.
    final String codeText = ExceptionCauses.formatMessage(CODE_TEXT, new String[] { phone });
    final JLabel codeLabel = new JLabel(codeText);

    final JPanel info = new JPanel(new BorderLayout());
    info.add(codeLabel, BorderLayout.WEST);

    final JTextPane hLinkContainer = HtmlPaneFactory.getInstance().createLink(
        LanguageBundles.getString("SMS_Dialog_Back_Button"),
        new ShowPhoneLink(this));
    PaneStyles.apply(hLinkContainer);
    hLinkContainer.setOpaque(false);

    final SmsCodeDocumentListener listener = new SmsCodeDocumentListener(this);
    firstCodeField.setEnabled(true);
    firstCodeField.getDocument().addDocumentListener(listener);

    secondCodeField.setEnabled(false);

    // Kept in a field so showCodePanel can make it the root pane's default button.
    okButton = okAction.createButton();

    final JButton cancelButton = cancelAction.createButton();

    final JButton helpButton = helpAction.createButton();

    final ButtonBar bBar = new ButtonBar();

    bBar.add(okButton);
    bBar.add(cancelButton);
    bBar.add(helpButton);
    bBar.layout();

    final JPanel codePanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    codePanel.add(firstCodeField);

    codePanel.add(secondCodeField);

    final JPanel codeHolder = new JPanel(new BorderLayout());
    codeHolder.add(codePanel, BorderLayout.WEST);

    final JPanel linkPanel = new JPanel(new BorderLayout());
    linkPanel.add(hLinkContainer, BorderLayout.CENTER);

    final JPanel bPanel = new JPanel();
    bPanel.setLayout(new BoxLayout(bPanel, BoxLayout.X_AXIS));
    bPanel.add(okButton);
    bPanel.add(Box.createHorizontalStrut(20));
    bPanel.add(cancelButton);
    bPanel.add(Box.createHorizontalStrut(20));
    bPanel.add(helpButton);

    final JPanel bOuter = new JPanel(new BorderLayout());
    bOuter.add(linkPanel, BorderLayout.WEST);
    bOuter.add(bPanel, BorderLayout.EAST);

    final JPanel main = new JPanel();
    main.setLayout(new BoxLayout(main, BoxLayout.Y_AXIS));
    main.setBorder(
        BorderFactory.createEmptyBorder(
            10,
            20,
            10,
            20));
    main.add(info);
    main.add(Box.createVerticalStrut(10));
    main.add(codeHolder);
    main.add(Box.createVerticalStrut(50));
    main.add(bOuter);
    return main;
  }

  /**
   * Arguments are code, not-submitted, cancelled and dismissed; for example, a cancel with no
   * earlier submit gives null, true, the cancelled flag and false.
   */
  public LoginResult getResult()
  {
    return new LoginResult(code, !submitted, cancelled, dismissed);
  }

  void doHelp()
  {
    UrlLinks.SMS_HELP.open(SmsDialog.this);
  }

  /**
   * Unlike doDismiss, it leaves submitted false and sets no other flag, so getResult reports not
   * submitted.
   */
  void doCancel()
  {
    submitted = false;
    setVisible(false);
    dispose();
  }

  /**
   * Joins the normalised first field followed by the normalised second field. Outside debug mode,
   * an invalid code returns and leaves the dialog open, while a valid one is stored and the dialog
   * is hidden before dispose. In debug mode the method disposes without storing anything.
   */
  void doSubmitCode()
  {
    String code = Logging.normalize(firstCodeField.getText())
        + Logging.normalize(secondCodeField.getText());

    if (!AbstractAuthMessage.DEBUG_MODE)
    {
      if (ExceptionCauses.isValid(code))
      {
        submitted = true;
        this.code = code;
        setVisible(false);
      }
      else
      {
        return;
      }
    }
    dispose();
  }

  /**
   * Sets both flags, so getResult reports false for not-submitted and true for dismissed.
   */
  void doDismiss()
  {
    submitted = true;
    dismissed = true;
    setVisible(false);
    dispose();
  }

  /**
   * Clears the default button, so Enter does not fire OK while the phone view is shown.
   */
  void showPhonePanel()
  {
    phonePanel.setVisible(true);
    codePanel.setVisible(false);
    getRootPane().setDefaultButton(null);
  }

  /**
   * Outside debug mode, focus goes to secondCodeField only when that field is enabled and the
   * normalised first field holds 5 or more characters. For example, 5 characters move focus on,
   * while 4 characters, or a disabled second field, keep it in the first field. In debug mode the
   * second field always gets focus.
   */
  void showCodePanel()
  {
    boolean ifEmpty = AbstractAuthMessage.DEBUG_MODE;

    phonePanel.setVisible(false);
    codePanel.setVisible(true);

    final JTextField j;

    if (!ifEmpty)
    {
      if (secondCodeField.isEnabled())
      {
        j = firstCodeField;
        ifEmpty = AbstractAuthMessage.DEBUG_MODE;

        if (ifEmpty)
        {
          j.requestFocus();
        }
        else
        {
          final String codeText = Logging.normalize(j.getText());

          if (codeText.length() >= 5)
          {
            secondCodeField.requestFocus();
            ifEmpty = AbstractAuthMessage.DEBUG_MODE;

            if (ifEmpty)
              firstCodeField.requestFocus();
          }
          else
          {
            firstCodeField.requestFocus();
          }
        }
      }
      else
      {
        firstCodeField.requestFocus();
      }
    }
    else
    {
      secondCodeField.requestFocus();
    }

    // okButton becomes the default button, so Enter in either field fires OK.
    getRootPane().setDefaultButton(okButton);
  }

  // Access points for the actions and links of this dialog.

  static void invokeShowCode(SmsDialog dialog)
  {
    dialog.showCodePanel();
  }

  static void invokeShowPhone(SmsDialog dialog)
  {
    dialog.showPhonePanel();
  }

  static void invokeDismiss(SmsDialog dialog)
  {
    dialog.doDismiss();
  }

  static void invokeHelp(SmsDialog dialog)
  {
    dialog.doHelp();
  }

  static void invokeCancel(SmsDialog dialog)
  {
    dialog.doCancel();
  }

  static void invokeSubmitCode(SmsDialog dialog)
  {
    dialog.doSubmitCode();
  }
}
