package obtator.teltelio;

import obtator.jutils.Logging;

class AuthResultListener
  implements AuthEventListener
{
  final InteractiveAuthentication dialog;

  AuthResultListener(InteractiveAuthentication dlg)
  {
    this.dialog = dlg;
  }

  @Override
  public void onEvent(int reason, AuthStreamMessage msg)
  {
    boolean debugMode = AbstractAuthMessage.DEBUG_MODE;
    boolean result;
    if (!debugMode)
    {
      if (msg != null)
        InteractiveAuthentication.handleMessage(this.dialog, reason, msg);
      if (msg == null)
      {
        result = InteractiveAuthentication.getAuthState(this.dialog).isComplete();
      }
      else if (msg.count != 772)
      {
        if (msg.count != 781)
          InteractiveAuthentication.getView(this.dialog).reset();
        result = InteractiveAuthentication.getAuthState(this.dialog).isComplete();
      }
      else {
        result = InteractiveAuthentication.getAuthState(this.dialog).isComplete();
      }
      if (!result)
        return;
      Logging.logInfo("Authentication completed.");
      result = InteractiveAuthentication.getAuthState(this.dialog).isSuccessful();
    }
    else {
      result = msg.count != 0;
    }
    if (result)
    {
      this.dialog.setPrimaryKey(InteractiveAuthentication.getAuthState(this.dialog).getPrimaryKey());
      this.dialog.setSecondaryKey(InteractiveAuthentication.getAuthState(this.dialog).getSecondaryKey());
      InteractiveAuthentication.getCompletionListener(this.dialog).onAuthenticationCompleted();
      if (!debugMode)
        return;
    }
    this.dialog.setPrimaryKey(null);
    this.dialog.setSecondaryKey(null);
    InteractiveAuthentication.getCompletionListener(this.dialog).onAuthenticationCompleted();
    InteractiveAuthentication.getView(this.dialog).close();
  }

  @Override
  public void onCompleted() {
    InteractiveAuthentication.getView(this.dialog).showCompleted();
  }

  @Override
  public void onError(int rule) {
    InteractiveAuthentication.getView(this.dialog).showError(rule);
  }

  @Override
  public void onMessage(int rule, String message) {
    InteractiveAuthentication.getView(this.dialog).showMessage(rule, message);
  }
}
