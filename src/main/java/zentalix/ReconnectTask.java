/*
 * Runnable that calls PscanTransporter.connect on the transporter given at construction, with no
 * state check or exception handling of its own.
 */
package zentalix;

//-----------------------------------------------------------------------------
/** Reconnect runnable. */
class ReconnectTask implements Runnable
{
  final PscanTransporter  delegate;

  ReconnectTask(PscanTransporter delegate)
  {
    this.delegate = delegate;
  }

  @Override
  public void run()
  {
    PscanTransporter.connect(delegate);
  }
}
