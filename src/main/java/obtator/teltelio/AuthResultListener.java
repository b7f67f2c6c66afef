package obtator.teltelio;

import obtator.jutils.Log2;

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
    boolean bool = AbstractAuthMessage.DEBUG_MODE;
    boolean bool1;
    if (!bool)
    {
      if (msg != null)
        InteractiveAuthentication.handleMessage(this.dialog, reason, msg);
      if (msg == null)
      {
        bool1 = InteractiveAuthentication.getAuthState(this.dialog).isComplete();
      }
      else if (msg.count != 772)
      {
        if (msg.count != 781)
          InteractiveAuthentication.getView(this.dialog).reset();
        bool1 = InteractiveAuthentication.getAuthState(this.dialog).isComplete();
      }
      else {
        bool1 = InteractiveAuthentication.getAuthState(this.dialog).isComplete();
      }
      if (!bool1)
        return;
      Log2.logInfo("Authentication completed.");
      bool1 = InteractiveAuthentication.getAuthState(this.dialog).isSuccessful();
    }
    else {
      bool1 = msg.count != 0;
    }
    if (bool1)
    {
      this.dialog.setPrimaryKey(InteractiveAuthentication.getAuthState(this.dialog).getPrimaryKey());
      this.dialog.setSecondaryKey(InteractiveAuthentication.getAuthState(this.dialog).getSecondaryKey());
      InteractiveAuthentication.getCompletionListener(this.dialog).onAuthenticationCompleted();
      if (!bool)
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
