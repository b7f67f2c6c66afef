/*
 * Modal dialog that asks for a passcode beside a card image and builds and shows itself from its
 * constructor. createDialog picks the Dialog or Frame super constructor from the owner type.
 * buildUi sizes fonts and gaps by a scale taken from a font found up the owner chain, lays out the
 * panels, then calls setVisible(true). For this modal dialog that call blocks until doSubmit or
 * doCancel hides it. The outcome stays in fields read later through getResult, and helper panels
 * and listeners reach the dialog through the static access points at the end.
 */
package obtator.teltelio;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;

import obtator.LauncherFontUpdater;
import obtator.i18n.LanguageBundles;
import obtator.jclient.BusyConnectionProvider;
import obtator.jclient.HtmlMessagePanel;
import obtator.jclient.SecondFactorState;
import obtator.jclient.readonly.ReadOnlyHelper;
import obtator.belvalio.SettingsStore;
import obtator.jutils.DialogHost;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.jutils.inputmethod.InputMethodHelper;
import obtator.jutils.inputmethod.InputMethodLabels;
import obtator.trader.action.TraderAction;
import obtator.trader.common.TraderFormUtils;
import obtator.trader.common.TraderUiUtils;
import obtator.trader.common.document.TextDocuments;
import obtator.trader.common.url.UrlLinks;

public class PasscodeDialog extends JDialog
  implements DialogHost
{
  private static final String TITLE_TEXT = LanguageBundles.getString(
      "Passcode_Card_Title");

  private static final String PASSCODE_TEXT = LanguageBundles.getString(
      "Passcode_Text");

  /**
   * Set only when doSubmit accepts the trimmed text outside debug mode; it stays null after a
   * cancel or a window close.
   */
  private String passcode;

  final JTextField passcodeField =
      InputMethodHelper.DEFAULT.bind(TextDocuments.createField(100, 10, false));

  private ImagePanel imagePanel;

  /**
   * Passed to ReadOnlyHelper; when no second factor is pending, it also adds a 15-pixel gap below
   * the choice list.
   */
  private final boolean enableAuth;

  /**
   * Set by doSubmit and doCancel; getResult reports its negation, so a dialog closed any other way
   * reports true in that slot.
   */
  private boolean submitted;

  private boolean remember;

  /**
   * Set at the end of dispose so that show() will not reopen the dialog outside debug mode.
   */
  private boolean disposed;

  private boolean cancelled;

  /**
   * resolution related
   */
  float scale;

  /**
   * Enabled only while the trimmed field text passes Logging.isValidPasscode; see
   * updateSubmitState.
   */
  final TraderAction submitAction =
      new AuthActionListener(this, LanguageBundles.getString("Submit"));

  final TraderAction helpAction = new HelpAction(this,
      LanguageBundles.getString("Help"));

  /**
   * Only the remember flag changes here; getResult passes it straight into the LoginResult.
   */
  @Override
  public void setRemember(boolean b)
  {
    remember = b;
  }

  protected void setPasscode(String newPasscode)
  {
    passcode = newPasscode;
  }

  /**
   * The owner must be a Dialog or a Frame, because any other Window fails the Frame cast with
   * ClassCastException; a null owner takes the Frame path.
   */
  public static PasscodeDialog createDialog(
      Window aOwner, BufferedImage aImage, boolean enableAuth)
  {
    return aOwner instanceof Dialog ?
        new PasscodeDialog((Dialog) aOwner, aImage, enableAuth) :
        new PasscodeDialog((Frame) aOwner, aImage, enableAuth);
  }

  private PasscodeDialog(Dialog aOwner, BufferedImage aImage, boolean enableAuth)
  {
    // Modal, so the setVisible(true) at the end of buildUi blocks this constructor until the
    // dialog is hidden.
    super(aOwner, TITLE_TEXT, true);
    this.enableAuth = enableAuth;
    final Font font = findFont(aOwner);
    buildUi(aImage, font);
  }

  private PasscodeDialog(Frame aOwner, BufferedImage aImage, boolean enableAuth)
  {
    super(aOwner, TITLE_TEXT, true);
    this.enableAuth = enableAuth;
    final Font font = findFont(aOwner);
    buildUi(aImage, font);
  }

  /**
   * Outside debug mode, a disposed dialog is not shown again, so a late show call after submit or
   * cancel does nothing.
   */
  @Override
  public void show()
  {
    if (AbstractAuthMessage.DEBUG_MODE)
    {
      super.show();
    }
    else
    {
      if (!disposed)
      {
        super.show();
      }
    }
  }

  @Override
  public void dispose()
  {
    super.dispose();
    disposed = true;
  }

  /**
   * Walks up the parent containers and returns the connection font of the first
   * BusyConnectionProvider. It returns null if none is found, and returns null at once in debug
   * mode.
   */
  private static Font findFont(Container aOwner)
  {
    Container curr = aOwner;
    while (curr != null)
    {
      if (AbstractAuthMessage.DEBUG_MODE)
      {
        break;
      }
      else
      {
        if (curr instanceof BusyConnectionProvider)
        {
          return ((BusyConnectionProvider) curr).getConnection()
              .getFont();
        }
        curr = curr.getParent();
      }
    }
    return null;
  }

  private void buildUi(BufferedImage aImage, Font font)
  {
    // Mirrors debug mode and selects the font branch and the bottom-gap branch below.
    final boolean initImagePanel = AbstractAuthMessage.DEBUG_MODE;

    final JPanel main = new JPanel();
    getContentPane().add(main);

    if (!initImagePanel)
    {
      if (font == null)
      {
        // With no owner font, scale is 2 when a high-resolution font was applied and 1 otherwise.
        boolean hiRes = LauncherFontUpdater.applyHighResFont(main);
        scale = hiRes ? 2.0f : 1.0f;

        if (initImagePanel)
        {
          scale = font.getSize2D() / this.getFont().getSize2D();
          LauncherFontUpdater.applyFontSize(main, font.getSize());
        }
      }
      else
      {
        // Scale is the owner font size over this dialog's default font size; for example, 18pt
        // over 12pt gives 1.5, so scaled(20) becomes 30 pixels.
        scale = font.getSize2D() / this.getFont().getSize2D();
        LauncherFontUpdater.applyFontSize(main, font.getSize());
      }
    }
    else
    {
      LauncherFontUpdater.applyFontSize(main, font.getSize());
    }

    TraderUiUtils.fixWidth(passcodeField);
    passcodeField.addKeyListener(new EnterKeyAdapter(this));
    passcodeField.getDocument().addDocumentListener(new DocumentChangeListener(this));

    final JTextArea myText = new JTextArea(PASSCODE_TEXT);
    myText.setColumns(40);
    myText.setEditable(false);
    myText.setFocusable(false);
    myText.setLineWrap(true);
    myText.setWrapStyleWord(true);
    myText.setOpaque(false);

    // Kept in a field so setImage can swap the picture after the dialog is built.
    imagePanel = new ImagePanel(this, aImage);

    final PasscodeExplanationPanel sell = new PasscodeExplanationPanel(this, myText);

    final CardValuesList cardValues = new CardValuesList(this);
    final IndexNumbersList values = new IndexNumbersList(this);
    final ChoiceValuesList choiceValues = new ChoiceValuesList(this);

    // Panels stack vertically in this order: explanation text, index numbers, card image, card
    // values, passcode label row, choice values, then the optional second-factor and read-only
    // parts and a bottom gap. The gaps use scaled, so they grow with the font.
    main.setLayout(new BoxLayout(main, BoxLayout.Y_AXIS));
    main.add(Box.createVerticalStrut(scaled(20)));
    main.add(sell);
    main.add(Box.createVerticalStrut(scaled(10)));
    main.add(values);
    main.add(Box.createVerticalStrut(scaled(10)));
    main.add(imagePanel);
    main.add(Box.createVerticalStrut(scaled(10)));
    main.add(cardValues);

    final JLabel passcodeLabel = InputMethodLabels.createLabel(passcodeField, false);
    passcodeLabel.setBorder(
        BorderFactory.createEmptyBorder(
            scaled(5),
            0,
            scaled(5),
            0));

    final JPanel locker = new JPanel();
    locker.setLayout(new BoxLayout(locker, BoxLayout.X_AXIS));
    locker.add(Box.createVerticalStrut(scaled(10)));
    locker.add(passcodeLabel);
    locker.add(Box.createHorizontalGlue());

    main.add(locker);
    main.add(choiceValues);

    // A pending second factor is shown once: the info panel is added, the pending mark is cleared
    // and the state is saved, so the next dialog built from that state finds none pending.
    final SecondFactorState secondFactorState =
        ExceptionCauses.current().getSecondFactorState();
    final boolean pending = secondFactorState.hasPendingFactor();

    float c = 0.0f;

    if (!initImagePanel)
    {
      if (pending)
      {
        addSecondFactorInfo(main);
        secondFactorState.clearPendingFactor();
        SettingsStore.save(secondFactorState);
      }
      else if (enableAuth)
      {
        main.add(Box.createVerticalStrut(15));
      }

      // The task passed here calls doCancel on this dialog when it runs.
      ReadOnlyHelper.addReadOnlyPanel(enableAuth, main, new CancelPasscodeTask(this));

      // bottom gap grows with a larger scale and shrinks with a smaller one
      if (scale > 1.0f)
      {
        // For example, scale 2 gives c = 60, so the bottom strut is 110 pixels.
        c = 30f * scale;
      }
      else if (scale < 1.0f)
      {
        // For example, scale 0.5 gives c = -20, so the bottom strut is 30 pixels.
        c = -10f / scale;
      }
    }

    // The base gap is 50 pixels; c stays 0 at scale 1 and in debug mode.
    main.add(Box.createVerticalStrut(50 + (int) c));

    // Sets the submit action for the field's starting text before the dialog blocks in setVisible.
    updateSubmitState();

    // Closing the window disposes the dialog without touching submitted, so getResult then reports
    // the not-submitted flag as true.
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    TraderUiUtils.bindEscapeClose((RootPaneContainer) PasscodeDialog.this);

    // pack and centring must come before setVisible(true), because that call blocks here until the
    // dialog is hidden.
    pack();
    ExceptionCauses.centerOnScreen(PasscodeDialog.this);
    setVisible(true);
  }

  /**
   * Truncates toward zero; for example, 5 at scale 1.5 gives 7.
   */
  int scaled(int value)
  {
    return (int) (value * scale);
  }

  private void addSecondFactorInfo(JPanel aMain)
  {
    final String title = LanguageBundles.getString("DSA_ad_second_factor_auth");
    aMain.add(Box.createVerticalStrut(10));
    aMain.add(
        TraderFormUtils.wrapInBorderPanel(
            new HtmlMessagePanel(
                title,
                BorderFactory.createEmptyBorder(0, 0, 0, 0),
                new JSeparator(SwingConstants.HORIZONTAL)),
            BorderLayout.WEST));
  }

  /**
   * Outside debug mode, invalid text leaves the dialog open. Valid text is stored trimmed and
   * marked submitted before the dialog hides, which releases the blocked setVisible call. In debug
   * mode the method only disposes and stores nothing.
   */
  void doSubmit()
  {
    String local = passcodeField.getText().trim();

    if (!AbstractAuthMessage.DEBUG_MODE)
    {
      if (!ExceptionCauses.isValid(local))
        return;

      submitted = true;
      setPasscode(local);
      setVisible(false);
    }

    dispose();
  }

  /**
   * Sets both flags, so getResult reports false for not-submitted and true for cancelled.
   */
  void doCancel()
  {
    submitted = true;
    cancelled = true;
    setVisible(false);
    dispose();
  }

  void doHelp()
  {
    UrlLinks.PASSCODE_HELP.open(this);
  }

  /**
   * Arguments are passcode, not-submitted, remember and cancelled; for example, after a window
   * close they are null, true, remember and false.
   */
  public LoginResult getResult()
  {
    return new LoginResult(passcode, !submitted, remember, cancelled);
  }

  /**
   * invalidate marks the dialog's layout as stale after the image changes.
   */
  public void setImage(BufferedImage aImage)
  {
    imagePanel.setImage(aImage);
    invalidate();
  }

  /**
   * Uses the same trim as doSubmit but a different check (Logging.isValidPasscode rather than
   * ExceptionCauses.isValid), so the button state and submit acceptance come from two separate
   * checks.
   */
  void updateSubmitState()
  {
    boolean valid = Logging.isValidPasscode(passcodeField.getText().trim());

    submitAction.setEnabled(valid);
  }

  // Access points for the listeners and panels of this dialog.

  static void invokeSubmit(PasscodeDialog dialog)
  {
    dialog.doSubmit();
  }

  static void invokeUpdateSubmitState(PasscodeDialog dialog)
  {
    dialog.updateSubmitState();
  }

  static JTextField getPasscodeField(PasscodeDialog dialog)
  {
    return dialog.passcodeField;
  }

  static TraderAction getSubmitAction(PasscodeDialog dialog)
  {
    return dialog.submitAction;
  }

  static TraderAction getHelpAction(PasscodeDialog dialog)
  {
    return dialog.helpAction;
  }

  static float getScale(PasscodeDialog dialog)
  {
    return dialog.scale;
  }

  static int getScaledSize(PasscodeDialog dialog, int size)
  {
    return dialog.scaled(size);
  }
}
