package obtator.jconnection;

import obtator.trader.common.tag.ButtonTag;

class TerminateLoginButton extends DialogButton {
    final LoginListener loginListener;
    final LoginDialog dialog2;

  TerminateLoginButton(LoginDialog dialog, ButtonTag tag,
                       boolean emphasize, LoginListener listener) {
    super(dialog, tag, emphasize);
    this.dialog2 = dialog;
    this.loginListener = listener;
  }

  @Override
  void onUserAction() {
    this.loginListener.onUserTerminateLogin();
  }
}
