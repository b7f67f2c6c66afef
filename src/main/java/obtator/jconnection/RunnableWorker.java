/*
 * Runs the retry listener's close action on a SwingWorker background thread, off the event thread,
 * and produces no result.
 */
package obtator.jconnection;

import javax.swing.SwingWorker;

class RunnableWorker
  extends SwingWorker<Void, Void>
{
  final RetryActionListener owner;
  
  RunnableWorker(RetryActionListener owner)
  {
    this.owner = owner;
  }
  
  protected Void doInBackground() throws Exception
  {
    this.owner.closeAction.run();
    return null;
  }
}
