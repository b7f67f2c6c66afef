/*
 * Login-dialog button whose action tells the LoginListener that the user ended the login, after
 * DialogButtonAction has disposed the dialog.
 */
package obtator.jconnection;

import obtator.trader.common.tag.ButtonTag;

class TerminateLoginButton extends DialogButton {
    final LoginListener loginListener;
    final LoginDialog loginDialog;

  TerminateLoginButton(LoginDialog dialog, ButtonTag tag,
                       boolean emphasize, LoginListener listener) {
    super(dialog, tag, emphasize);
    this.loginDialog = dialog;
    this.loginListener = listener;
  }

  @Override
  void onUserAction() {
    this.loginListener.onUserTerminateLogin();
  }
}
