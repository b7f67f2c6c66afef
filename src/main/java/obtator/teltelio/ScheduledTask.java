package obtator.teltelio;

class ScheduledTask
  implements Runnable
{
  final DelayedLoginTask policy;

  ScheduledTask(DelayedLoginTask pol)
  {
    this.policy = pol;
  }

  @Override
  public void run() {
    DelayedLoginTask.runScheduled(this.policy);
  }
}
