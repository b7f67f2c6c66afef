/*
 * Swing dialog helpers for the login flow. showPrompt and showPromptWithOptions build OK, Cancel
 * and optional Help buttons and keep reopening a MessageDialog until the user cancels or enters
 * non-blank text. closeAllThen and closeWindowsOf gather windows: all windows, those owned by a
 * component's window, or, when there is no component, the ownerless windows found by reflection.
 * closeWindows then force-closes the known login dialog types before it runs a callback.
 * getSplashOrActiveWindow picks a parent window for new dialogs.
 */
package obtator.teltelio;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import obtator.feature.welcome.WelcomeStatus;
import obtator.i18n.LanguageBundles;
import obtator.jconnection.ConnectionDialog;
import obtator.jconnection.ExitConfirmDialog;
import obtator.veldaren.ButtonUtils;
import obtator.jutils.DialogHost;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.jutils.MessageDialog;
import obtator.jutils.StartupSplash;
import obtator.trader.action.ButtonAction;
import obtator.trader.common.tag.TextTag;
import obtator.trader.common.url.UrlRef;

public class DialogUtils 
{
    private static final String OWNERLESS_WINDOWS_METHOD = "getOwnerlessWindows";

    /**
     * Both actions are shared statically, and each prompt creates fresh buttons from them.
     */
    private static final ButtonAction CANCEL_ACTION = new CancelAction( LanguageBundles.getString("Cancel"));
    private static final ButtonAction DEFAULT_ACTION = new ResetInputAction( LanguageBundles.getString(""));
    
    public static LoginResult showPrompt( Component comp, String msg, UrlRef helpUrl, boolean inputNeeded)
    {
        // Delegates with the message left uncentred and the dialog not resizable.
        return showPromptWithOptions( comp, msg, helpUrl, inputNeeded, false, false);
    }
    
    public static LoginResult showPromptWithOptions( Component comp, String msg, UrlRef helpUrl, boolean inputNeeded, boolean centerMessage, boolean resizable)
    {
        JButton okBtn = DEFAULT_ACTION.createButton();
        
        DefaultButtonListener adoptListener = new DefaultButtonListener();
        // The listener makes OK the default button once the dialog places it in a root pane.
        okBtn.addAncestorListener( adoptListener);
        
        JButton helpBtn = null;
        
        if (helpUrl != null) 
        {
          // The Help button is created with a reference to the OK button.
          helpBtn = new UrlButtonAction( new TextTag("Help")
              , helpUrl, okBtn).createButton();
        }
        
        // Two options without a help URL, three with one. The same button objects are reused by
        // every dialog the loop below creates.
        Object[] options = ( helpBtn == null) ?
            new Object[] {okBtn, CANCEL_ACTION.createButton()} 
            : new Object[] {okBtn, CANCEL_ACTION.createButton(), helpBtn};
            
        ButtonUtils.prepareButtons( new ButtonList( options));
            
        // The startup splash is closed first so that it does not cover the prompt.
        StartupSplash.close();
        
        ExceptionCauses.prepareForDialog();
        
        MessageDialog dlg = null;
        LoginResult result = null;

        // ask again while the entered text is empty
        do
        {
            // Each retry disposes the previous dialog before it builds a new one with the same
            // options.
            if (dlg != null) 
                dlg.dispose();
    
            dlg = MessageDialog.createDialog( comp, msg, JOptionPane.PLAIN_MESSAGE
                    , JOptionPane.OK_CANCEL_OPTION, options, null, true
                    , true, inputNeeded, centerMessage, resizable
                    , ExceptionCauses.getInstance().getSettings().getDialogMode());
            dlg.setModalFlag( false);
            result = dlg.showAndGetResult();
        } 
        // Retries only when a result with non-null text came back, was not cancelled, and the text
        // is blank after trimming. For example, entering "   " reopens the prompt, while Cancel or
        // a null result ends the loop and is returned.
        while (
            (result != null) && 
            (!result.isCancelled()) && 
            (result.getText() != null) && 
            Logging.isEmpty( result.getText().trim()));
        
        return result;
    }
    
    public static void closeAllThen( Runnable callback)
    {
        closeWindows( Window.getWindows(), callback);
    }
 
    public static void closeWindowsOf( Component context, Runnable callback)
    {
        Window window;
        Window[] windows;
        // With no context component, the candidate windows are the ownerless top-level windows.
        if (context == null) 
        {
            windows = findOwnerlessWindows();
            closeWindows( windows, callback);
            return;
        }

        if ( context instanceof Window) 
        {
            window = (Window) context;
        }
        else
        {
            window = SwingUtilities.getWindowAncestor( context);
        }

        // Only windows owned by the context's window are examined, not the window itself.
        windows = window.getOwnedWindows();
        closeWindows( windows, callback);
    }

    /**
     * Dismisses every window in the array that is a modal MessageDialog or a passcode, SMS,
     * exit-confirm or connection dialog. Each one is marked as forced, hidden and disposed. A null
     * array dismisses nothing.
     */
    private static void closeWindows( Window[] windows, Runnable callback)
    {
        boolean dismissing = false;
        if (windows != null)
        {
            for (Window w : windows) 
            {
                if ( (((w instanceof MessageDialog)) && (((JDialog)w).isModal()))
                    || (w instanceof PasscodeDialog)
                    || (w instanceof SmsDialog)
                    || (w instanceof ExitConfirmDialog)
                    || (w instanceof ConnectionDialog)
                    )
                { 
                    ((DialogHost)w).setForced( true);
                    w.setVisible( false);
                    w.dispose();
                    dismissing = true;
                }
            }
        }

        // If anything was dismissed, the callback is queued on the event thread so it runs after
        // events already queued, such as those from the disposal. Otherwise it runs at once on the
        // calling thread.
        if (dismissing) 
        {
            SwingUtilities.invokeLater( callback);
        }
        else
        {
            callback.run();
        }
    }
        
    /**
     * Calls Window's static getOwnerlessWindows by reflection, passing null as the receiver
     * because the method is static. Returns null when the feature check fails or the call throws,
     * and in that case closeWindows just runs the callback.
     */
    private static Window[] findOwnerlessWindows()
    {
        Window[] windows = null;
        if ( ExceptionCauses.supportsOwnerlessWindows()) 
        {
            try 
            {
                Method m = Window.class.getDeclaredMethod( OWNERLESS_WINDOWS_METHOD);
                windows = (Window[]) m.invoke( null);
            }
            catch (Exception e) {
                Logging.logException( e);
            }
        }
        
        return windows;
    }
    
    public static Window getSplashOrActiveWindow()
    {
        Window aw = null;
        
        // A visible welcome window is preferred as the parent. Otherwise the focus manager's
        // active window is used, which may be null.
        Window splash = WelcomeStatus.getWindow();
        if ((splash == null) || (!splash.isVisible())) {
            aw = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        }
        else {
            aw = splash;
        }
        
        return aw;
    }
}
