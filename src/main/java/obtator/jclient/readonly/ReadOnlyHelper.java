/*
 * Static helpers for read-only mode. One adds a notice panel with a switch action to a login
 * panel. The others start a switch from read-only to read-write login through a CipherContext's
 * client, and report whether that switch is possible now.
 */
package obtator.jclient.readonly;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import obtator.teltelio.AuthCallback;
import obtator.teltelio.AuthEventFactory;
import obtator.teltelio.AuthEventListener;
import obtator.teltelio.AuthLoginEvent;
import obtator.teltelio.CipherContext;
import obtator.teltelio.LoginRequest;
import obtator.trader.common.tag.Tags;

public class ReadOnlyHelper
{
  public static final int READ_ONLY_CODE = 1999;
  
  /**
   * Returns whether the notice was added, and with rerender false nothing is added and false comes
   * back. The separator goes in the "Before" slot, and the notice panel is added with no
   * constraint.
   */
  public static boolean addReadOnlyPanel(boolean rerender, JPanel centralPanel, Runnable cancelAction)
  {
    if (ReadOnlyManager.flowFlag) {
      return rerender;
    }
    if (rerender)
    {
      ReadOnlyButtonAction action = new ReadOnlyButtonAction(Tags.READ_ONLY_ACTION_CAPTION.text(), cancelAction);
      ReadOnlyNoticePanel panel = new ReadOnlyNoticePanel(new BorderLayout(), action);
      centralPanel.add(new JSeparator(SwingConstants.HORIZONTAL), "Before");
      centralPanel.add(panel);
      return true;
    }
    return false;
  }
  
  /**
   * Starts the login on the context's client, then tells the callback about the switch before the
   * listener receives the login event for requestId.
   */
  public static void switchToReadWrite(CipherContext context, LoginRequest request, AuthEventListener listener, AuthCallback callback, int requestId)
  {
    if ((!ReadOnlyManager.flowFlag) && (context == null)) {
      return;
    }
    context.getClient().startLogin(request);
    AuthLoginEvent event = new AuthLoginEvent(6, request.getLoginId(), AuthEventFactory.create(requestId, context));
    
    callback.onReadWriteSwitch();
    
    listener.onEvent(requestId, event);
  }
  
  /**
   * With ReadOnlyManager.flowFlag clear, a null context gives false. Otherwise the switch is
   * allowed only while the client is active and has no login handler, so an active client with a
   * handler attached gives false.
   */
  public static boolean canSwitchToReadWrite(CipherContext context) {
    boolean flag = ReadOnlyManager.flowFlag;
    if ((!flag) && (context == null)) {
      return false;
    }
    boolean ok = context.getClient().isActive();
    if (flag) {
      return ok;
    }
    if (!ok) {
      return false;
    }
    return !context.getClient().hasLoginHandler();
  }
}
