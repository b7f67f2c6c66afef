/*
 * Runnable that calls PscanTransporter.connect on its transporter, the same call ReconnectTask
 * makes.
 */
package zentalix;

// ----------------------------------------------------------------------------
/** Start runnable. */
class StartTask implements Runnable
{
  final PscanTransporter  delegate;

  StartTask(final PscanTransporter delegate)
  {
    this.delegate  = delegate;
  }

  @Override
  public void run()
  {
    PscanTransporter.connect(delegate);
  }
}
