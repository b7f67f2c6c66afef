/*
 * Runnable that passes its TaskOwner to TaskOwner.runTask when it is run.
 */
package obtator.teltelio;

class OwnerTask
implements Runnable
{
  final TaskOwner owner;

  OwnerTask( TaskOwner owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    TaskOwner.runTask( owner);
  }
}
