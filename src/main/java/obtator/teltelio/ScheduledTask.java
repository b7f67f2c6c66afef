package obtator.teltelio;

class ScheduledTask
  implements Runnable
{
  final ColumnPolicy policy;

  ScheduledTask(ColumnPolicy pol)
  {
    this.policy = pol;
  }

  @Override
  public void run() {
    ColumnPolicy.runScheduled(this.policy);
  }
}
