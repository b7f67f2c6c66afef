package obtator.teltelio;

class DeferredRunnable
  implements Runnable
{
  final ColumnLayoutDialog dialog;
  final Runnable action;
  final AuthStartCallback callback;

  DeferredRunnable(ColumnLayoutDialog dlg, Runnable task, AuthStartCallback callback)
  {
    this.dialog = dlg;
    this.action = task;
    this.callback = callback;
  }

  @Override
  public void run()
  {
    DialogUtils.closeAllThen(new DeferredInvocation(this));
  }
}
