package obtator.teltelio;

import obtator.jutils.Log2;

class AuthResultListener
  implements AuthEventListener
{
  final ColumnLayoutDialog dialog;

  AuthResultListener(ColumnLayoutDialog dlg)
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
        ColumnLayoutDialog.handleMessage(this.dialog, reason, msg);
      if (msg == null)
      {
        bool1 = ColumnLayoutDialog.getAuthState(this.dialog).isComplete();
      }
      else if (msg.count != 772)
      {
        if (msg.count != 781)
          ColumnLayoutDialog.getView(this.dialog).reset();
        bool1 = ColumnLayoutDialog.getAuthState(this.dialog).isComplete();
      }
      else {
        bool1 = ColumnLayoutDialog.getAuthState(this.dialog).isComplete();
      }
      if (!bool1)
        return;
      Log2.logInfo("Authentication completed.");
      bool1 = ColumnLayoutDialog.getAuthState(this.dialog).isSuccessful();
    }
    else {
      bool1 = msg.count != 0;
    }
    if (bool1)
    {
      this.dialog.setPrimaryKey(ColumnLayoutDialog.getAuthState(this.dialog).getPrimaryKey());
      this.dialog.setSecondaryKey(ColumnLayoutDialog.getAuthState(this.dialog).getSecondaryKey());
      ColumnLayoutDialog.getCompletionListener(this.dialog).onAuthenticationCompleted();
      if (!bool)
        return;
    }
    this.dialog.setPrimaryKey(null);
    this.dialog.setSecondaryKey(null);
    ColumnLayoutDialog.getCompletionListener(this.dialog).onAuthenticationCompleted();
    ColumnLayoutDialog.getView(this.dialog).close();
  }

  @Override
  public void onCompleted() {
    ColumnLayoutDialog.getView(this.dialog).showCompleted();
  }

  @Override
  public void onError(int rule) {
    ColumnLayoutDialog.getView(this.dialog).showError(rule);
  }

  @Override
  public void onMessage(int rule, String message) {
    ColumnLayoutDialog.getView(this.dialog).showMessage(rule, message);
  }
}
