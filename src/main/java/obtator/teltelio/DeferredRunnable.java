package obtator.teltelio;

class DeferredRunnable
  implements Runnable
{
  final InteractiveAuthentication dialog;
  final Runnable action;
  final AuthStartCallback callback;

  DeferredRunnable(InteractiveAuthentication dlg, Runnable task, AuthStartCallback callback)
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
