package obtator.teltelio;

class ReconnectTask
  implements Runnable
{
  final SmsDialog dialog;

  ReconnectTask(SmsDialog dlg)
  {
    this.dialog = dlg;
  }

  @Override
  public void run() {
    SmsDialog.invokeDismiss(this.dialog);
  }
}
