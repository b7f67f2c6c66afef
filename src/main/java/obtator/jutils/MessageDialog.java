package obtator.jutils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import obtator.LauncherFontUpdater;
import obtator.desktop.DesktopRegion;
import obtator.teltelio.LoginResult;
import obtator.jclient.BaseDialog;
import obtator.jutils.inputmethod.DefaultPaneUI;
import obtator.jutils.inputmethod.InputMethodPaneUI;
import obtator.trader.common.BaseUICommon;

/**
 * Dialog that hosts a JOptionPane. When the pane takes no input, its first child is swapped for a
 * MessageView, so later messages can be appended to the same dialog or removed from it.
 */
public class MessageDialog extends BaseDialog implements DialogHost {

   private static boolean dialogsEnabled = true;
   public static Window fallbackParent = null;
   private static AtomicInteger instanceCounter = new AtomicInteger();

   final private JOptionPane optionPane;
   final private MessageView messageView;
   final private Runnable refreshTask = new RefreshTask(this);
   final private String instanceKey;
   private boolean resultPending;
   private boolean modalFlag = true;
   private boolean disposed;

   @Override
   public void setResultPending(boolean pending) {
      resultPending = pending;
   }

   private static final String messageKind = "LauncherMessage";

   public void setModalFlag(boolean hostModal) {
      modalFlag = hostModal;
   }

   /**
    * Fixed host answers: this dialog is never locked, is always on top, has no login or desktop,
    * and never reports unsaved changes.
    */
   @Override public final int getWindowMode() { return 0; }
   @Override public String getHost()        { return messageKind; }
   @Override public String getLabel()       { return instanceKey; }
   @Override public boolean isLocked()      { return false; }
   @Override public boolean onTop()         { return true; }
   @Override public boolean isLoggedIn()    { return false; }
   @Override public String getUserName()    { return null; }
   @Override public String getServerName()  { return null; }
   @Override public DesktopRegion getDesktop() { return null; }
   @Override public boolean isDirty()       { return false; }

   /**
    * Creates a MessageDialog for the given message without custom options.
    * <b>Note:</b> The returned <code>MessageDialog</code> instance is the
    * dialog, <b>not</b> the parent component.
    *
    * @param parentComponent  determines the window in which the
    *         dialog is displayed; if <code>null</code>, or if the
    *         <code>parentComponent</code> is not showing, the shared root
    *         frame is used
    * @param message  the message to display
    * @param messageType the JOptionPane message type
    * @param optionType the JOptionPane option type
    * @param initialSelectionValue initially selected value
    * @param wantsInput Determines if wants input should be turned on
    * @param modal the dialog is modal if this flag or wantsInput is true
    * @return the created dialog
    */
   public static MessageDialog showMessage(Component parentComponent, String message,
         int messageType, int optionType, String initialSelectionValue,
         boolean wantsInput, boolean modal) {
      return showOptionDialog(parentComponent, message, messageType, optionType,
            null, initialSelectionValue, wantsInput, modal);
   }

   /** Same as showMessage. */
   public static MessageDialog create(Component parentComponent, String message,
         int messageType, int optionType, String initialSelectionValue,
         boolean wantsInput, boolean modal) {
      return showMessage(parentComponent, message, messageType, optionType,
            initialSelectionValue, wantsInput, modal);
   }

   /**
    * Creates a MessageDialog for the given message.
    * <b>Note:</b> The returned <code>MessageDialog</code> instance is the
    * dialog, <b>not</b> the parent component. The <code>options</code>
    * argument is not passed on; the pane uses its default options.
    *
    * @param parentComponent  determines the window in which the
    *         dialog is displayed; if <code>null</code>, or if the
    *         <code>parentComponent</code> is not showing, the shared root
    *         frame is used
    * @param message  the message to display
    * @param messageType the JOptionPane message type
    * @param optionType the JOptionPane option type
    * @param options ignored
    * @param initialSelectionValue initially selected value
    * @param wantsInput Determines if wants input should be turned on
    * @param modal the dialog is modal if this flag or wantsInput is true
    * @return the created dialog
    */
   public static MessageDialog showOptionDialog(Component parentComponent, String message,
         int messageType, int optionType, Object[] options,
         String initialSelectionValue, boolean wantsInput, boolean modal) {
      // The options array is dropped here. createDialog always receives null options, so the pane
      // shows its default buttons.
      return createDialog(parentComponent, message, messageType, optionType,
            null, initialSelectionValue, wantsInput, modal, false, false, false, false);
   }

   /**
    * Creates and returns a new <code>MessageDialog</code> wrapping a new
    * <code>JOptionPane</code> built from the given arguments.
    */
   public static MessageDialog createDialog(Component parentComponent,
         String message, int messageType, int optionType,
         Object[] options, String initialSelectionValue,
         boolean wantsInput, boolean modal, boolean checkWritableMessages,
         boolean useInputMethod, boolean makeHtml, boolean alwaysModal) {
      Object content = message;
      // With makeHtml set, a message containing HTML is placed in a JLabel inside a centred
      // FlowLayout panel.
      if (makeHtml) {
         JPanel htmlMsg = (ExceptionCauses.containsHtml(message) ? new JPanel(new FlowLayout(FlowLayout.CENTER)) : null);
         if (htmlMsg != null) {
            htmlMsg.add(new JLabel(message));
         }
         content = htmlMsg;
      }

      JOptionPane pane = new JOptionPane(content, messageType, optionType, null,
                                         options, initialSelectionValue);

      if (wantsInput) {
         DefaultPaneUI paneUI;
         if (useInputMethod) {
            paneUI = new InputMethodPaneUI(checkWritableMessages, alwaysModal);
         } else {
            paneUI = new DefaultPaneUI(checkWritableMessages, alwaysModal);
         }
         pane.setUI(paneUI);
         pane.setWantsInput(true);
      }

      pane.setInitialSelectionValue(initialSelectionValue);
      String title = ExceptionCauses.defaultTitle();
      // Any dialog that takes input is forced modal, whatever the modal argument says.
      MessageDialog dialog = MessageDialog.createDialogFor(pane, parentComponent, title, modal || wantsInput);

      ExceptionCauses.track(dialog);
      DialogPlacement.register(dialog, true);
      LauncherFontUpdater.applyHighResFont(dialog);

      // Resizing is turned off only after the dialog is registered and its font is applied.
      dialog.setResizable(false);
      return dialog;
   }

   /**
    * Sets the flag checked by isValidMessageType.
    */
   public static void setDialogsEnabled(boolean dialogConfig) {
      dialogsEnabled = dialogConfig;
   }

   /**
    * Creates and returns an instance of MessageDialog.
    *
    * @param optionPane - the options pane to create the dialog for
    * @param parentComponent - the parent component used to position the dialog
    * @param title - the title string for the dialog
    * @param modal the modality of the dialog
    *
    * @return - a new MessageDialog instance
    *
    * @exception HeadlessException if GraphicsEnvironment.isHeadless
    * returns true.
    * @see java.awt.GraphicsEnvironment#isHeadless
    */
   public static MessageDialog createDialogFor(JOptionPane optionPane, Component parentComponent,
        String title, boolean modal) throws java.awt.HeadlessException  {

      return buildDialog(optionPane, parentComponent, title, toDialogType(optionPane.getMessageType()), modal);
   }

   private MessageDialog(Dialog parent, String title, boolean modal, JOptionPane optionPane) throws HeadlessException {
      super(parent, title, modal);
      this.optionPane = optionPane;
      this.messageView = new MessageView(this.optionPane.getMessage().toString(), getMessageIcon(this.optionPane));
      // Each instance gets a distinct key from a shared counter: "0", "1", "2", and so on.
      // getLabel returns it.
      instanceKey = String.valueOf(instanceCounter.getAndIncrement());
      layoutContents();
      // The first refresh is queued on the event thread, so it runs after construction and layout
      // have finished.
      SwingUtilities.invokeLater(refreshTask);
   }

   private MessageDialog(Frame parent, String title, boolean modal, JOptionPane optionPane) throws HeadlessException {
      // Unlike the Dialog constructor, this one passes FIND_BETTER_PARENT to the base class.
      super(parent, title, modal, BaseUICommon.WindowType.FIND_BETTER_PARENT);
      this.optionPane = optionPane;
      this.messageView = new MessageView(this.optionPane.getMessage().toString(), getMessageIcon(this.optionPane));
      instanceKey = String.valueOf(instanceCounter.getAndIncrement());
      layoutContents();
      SwingUtilities.invokeLater(refreshTask);
   }

   private void layoutContents() {
      Container contentPane = getContentPane();
      contentPane.setLayout(new BorderLayout());
      // Input panes keep their standard layout. For the rest, the pane's first child is replaced
      // by messageView at the same index.
      if (!optionPane.getWantsInput()) {
         optionPane.remove(optionPane.getComponent(0));
         optionPane.add(messageView, 0);
      }
      contentPane.add(optionPane, BorderLayout.CENTER);
      // Packing here sizes the dialog to the swapped-in content before it is positioned.
      pack();
   }

   private static MessageDialog buildDialog(JOptionPane optionPane, Component parentComponent,
             String title, int messageType, boolean modal) throws HeadlessException {
      Window window = findParentWindow(parentComponent);
      MessageDialog dialog;

      // Any window that is not a Frame is cast to Dialog. A null window passes through as a null
      // parent.
      if (window instanceof Frame) {
         dialog = new MessageDialog((Frame)window, title, modal, optionPane);
      } else {
         dialog = new MessageDialog((Dialog)window, title, modal, optionPane);
      }
      dialog.setComponentOrientation(optionPane.getComponentOrientation());

      if (JDialog.isDefaultLookAndFeelDecorated()) {
         boolean supportsWindowDecorations =
            UIManager.getLookAndFeel().getSupportsWindowDecorations();
         if (supportsWindowDecorations) {
            // The decoration style takes a JRootPane constant, which is why the message type was
            // converted by toDialogType.
            optionPane.getRootPane().setWindowDecorationStyle(messageType);
         }
      }
      // The dialog is centred on the caller's component, not on the owner window found above.
      dialog.setLocationRelativeTo(parentComponent);

      DialogWindowListener listener = new DialogWindowListener(optionPane);
      dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      dialog.addWindowListener(listener);
      dialog.addWindowFocusListener(listener);
      dialog.addComponentListener(new ComponentResizeListener(optionPane));
      // Reacts to property changes on the pane, such as a chosen value.
      optionPane.addPropertyChangeListener(new OptionPaneListener(dialog, optionPane));
      return dialog;
   }

   /**
    * Find a window associated with the given ancestor.
    * Returns the ancestor itself if it is a showing frame or dialog, the
    * shared root frame if the ancestor is missing or not showing, otherwise
    * the window of its parent; falls back to <code>fallbackParent</code>.
    *
    * @param ancestor starting component.
    * @return owner window or fallbackParent
    */
   private static Window findParentWindow(Component ancestor) throws HeadlessException {
      Window window = null;

      // A showing component that is neither a Frame nor a Dialog sends the search up to its
      // parent. A missing or hidden component gets the shared root frame.
      if (ancestor != null && ancestor.isShowing()) {
         if (ancestor instanceof Frame || ancestor instanceof Dialog) {
            window = ((Window)ancestor);
         }
      } else {
         window = JOptionPane.getRootFrame();
      }

      Window parentWindow;
      if (window != null) {
         parentWindow = window;
      } else {
         parentWindow = (ancestor == null) ? null : findParentWindow(ancestor.getParent());
      }

      // fallbackParent is used only when the walk finds no window.
      return (parentWindow != null) ? parentWindow : fallbackParent;
   }

   private static int toDialogType(int optionPaneType) {
      switch (optionPaneType) {
         case JOptionPane.ERROR_MESSAGE:
            return JRootPane.ERROR_DIALOG;

         case JOptionPane.QUESTION_MESSAGE:
            return JRootPane.QUESTION_DIALOG;

         case JOptionPane.WARNING_MESSAGE:
            return JRootPane.WARNING_DIALOG;

         case JOptionPane.INFORMATION_MESSAGE:
            return JRootPane.INFORMATION_DIALOG;

         // PLAIN_MESSAGE and any unknown type both map to PLAIN_DIALOG.
         default:
            return JRootPane.PLAIN_DIALOG;
      }
   }

   /** Valid if type is plain, error, information or warning, unless
    * dialogs have been disabled.
    */
   public static boolean isValidMessageType(int type) {
      // QUESTION_MESSAGE is never valid. While dialogs are disabled, every type is invalid.
      if (dialogsEnabled) {
         switch (type) {
            case JOptionPane.PLAIN_MESSAGE:
            case JOptionPane.ERROR_MESSAGE:
            case JOptionPane.INFORMATION_MESSAGE:
            case JOptionPane.WARNING_MESSAGE:
               return true;
         }
      }

      return false;
   }

   /**
    * Returns the default icon for the given <code>optionPane</code>
    * based on its message type.  If the message type is unrecognized or
    * <code>PLAIN_MESSAGE</code>, <code>null</code> is returned.
    *
    * @param optionPane  option pane whose message type is used to fetch the
    *         icon
    *
    * @return an Icon, or null
    */
   public static Icon getMessageIcon(JOptionPane optionPane) {
      String iconID;
      switch (optionPane.getMessageType()) {
        case JOptionPane.ERROR_MESSAGE:       iconID = "OptionPane.errorIcon";       break;
        case JOptionPane.INFORMATION_MESSAGE: iconID = "OptionPane.informationIcon"; break;
        case JOptionPane.WARNING_MESSAGE:     iconID = "OptionPane.warningIcon";     break;
        case JOptionPane.QUESTION_MESSAGE:    iconID = "OptionPane.questionIcon";    break;
        case JOptionPane.PLAIN_MESSAGE:
        default:                              iconID = null;                         break;
      }

      // The icon comes from the current look and feel's defaults.
      return (iconID != null) ? UIManager.getIcon(iconID) : null;
   }

   public void addMessage(String msg) {
      addMessageWithActions(msg, null);
   }

   public void addMessageWithActions(String msg, Map<String, ActionListener> actions) {
      messageView.append(msg, actions);
      // The view is refreshed later on the event thread, so several appends made in a row can
      // share one repaint pass.
      SwingUtilities.invokeLater(refreshTask);
   }

   public boolean removeMessage(String msg) {
      boolean disposed = false;
      // When messageView is not attached (input panes), the dialog is disposed only if msg matches
      // the pane's own message.
      if (messageView.getParent() == null) {
         disposed = ExceptionCauses.sameMessage(msg, optionPane.getMessage());
         if (disposed) {
            dispose();
            disposed = true;
         }
      } else {
         messageView.remove(msg);
         int size = messageView.messages().size();
         // Removing the last message disposes the dialog. The return value tells the caller
         // whether that happened.
         if (size == 0) {
            dispose();
            disposed = true;
         } else {
            if (size == 1) {
               // With one message left, it becomes the pane's own message, and the UI is updated
               // to show it.
               optionPane.setMessage(messageView.messages().toArray()[0]);
               optionPane.updateUI();
            }

            SwingUtilities.invokeLater(refreshTask);
         }
      }
      return disposed;
   }

   public Object showInput() {
      // For a modal dialog, setVisible returns only after the dialog closes, so the input value
      // read afterwards is final.
      setVisible(true);
      return optionPane.getInputValue();
   }

   /**
    * Shows the dialog and returns its result.
    */
   public LoginResult showAndGetResult() {
      // Repack first, so messages added before showing are included in the size.
      pack();
      setVisible(true);

      Object chosenValue = optionPane.getValue();
      // OK counts only when the value is the Integer OK_OPTION. A closed window or a non-Integer
      // value counts as not OK.
      boolean okChosen = chosenValue instanceof Integer && (Integer) chosenValue == JOptionPane.OK_OPTION;
      String inputText = (String) optionPane.getInputValue();

      if (inputText != null) {
         inputText = inputText.trim();
      }

      if (optionPane.getUI() instanceof InputMethodPaneUI) {
         inputText += Logging.formatForLog(((InputMethodPaneUI)optionPane.getUI()).getComposedText());
      }

      // 1999 is the value the pane is given when it times out
      boolean timedOut = chosenValue instanceof Integer && (Integer) chosenValue == 1999;

      if (timedOut) {
         // A timeout is treated as OK and clears resultPending, so the result is neither cancelled
         // nor pending.
         okChosen = true;
         resultPending = false;
      }

      // The second argument is the negation of okChosen.
      return new LoginResult(inputText, !okChosen, resultPending, timedOut, chosenValue);
   }

   @Override
   public void pack() {
      // The location is captured only while the dialog is visible. Repacking a shown dialog then
      // puts it back where it was if its position changed.
      Point p = isVisible() ? getLocationOnScreen() : null;
      super.pack();
      if (p != null) {
         if (!ExceptionCauses.samePoint(p, getLocationOnScreen())) {
            setLocation(p);
         }
      }
   }

   @Override
   public void show() {
      if (isModal()) {
         // The modal lock is released before super.show(), because a modal show blocks until the
         // dialog closes.
         ExceptionCauses.releaseModalLock();
      }

      // With modalFlag false, a dialog that has been disposed is not shown again.
      if (modalFlag || !disposed) {
         super.show();
      }
   }

   @Override
   public void dispose() {
      super.dispose();
      // The flag is set only after super.dispose() returns. show() reads it.
      disposed = true;
   }
}
