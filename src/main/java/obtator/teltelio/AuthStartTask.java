package obtator.teltelio;

import java.math.BigInteger;

class AuthStartTask
  implements Runnable
{
  final InteractiveAuthentication dialog;
  final int mode;
  final int flags;
  final TokenInfo rows;
  final BigInteger number;
  final AuthStartCallback callback;

  AuthStartTask(InteractiveAuthentication dlg, int mode, int flags, TokenInfo rows, BigInteger val, AuthStartCallback callback)
  {
    this.dialog = dlg;
    this.mode = mode;
    this.flags = flags;
    this.rows = rows;
    this.number = val;
    this.callback = callback;
  }

  @Override
  public void run()
  {
    InteractiveAuthentication.startAuthentication(this.dialog, this.mode, this.flags, this.rows, this.number, this.callback);
  }
}
