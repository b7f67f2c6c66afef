/*
 * Runnable that connects one server type of a transporter through
 * PscanTransporter.connect(delegate, type). Any Exception is logged as an error and not rethrown,
 * so whatever runs this task does not see the failure.
 */
package zentalix;

import com.ib.jolt.util.LogWriter;

// ----------------------------------------------------------------------------
/** ServerType runnable. */
class ServerTypeRunTask implements Runnable
{
  final PscanTransporterITF.PscanServerType type;
  final PscanTransporter    delegate;

  ServerTypeRunTask(final PscanTransporter  delegate,
                    final PscanTransporterITF.PscanServerType type)
  {
    this.delegate = delegate;
    this.type   = type;
  }

  @Override
  public void run()
  {
    try
    {
      PscanTransporter.connect(delegate, type);
    }
    catch (Exception t)
    {
      LogWriter.Error(this, t);
    }
  }
}
