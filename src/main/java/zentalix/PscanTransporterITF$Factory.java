package zentalix;

import com.ib.jolt.util.DontObfuscate;

@DontObfuscate
public class PscanTransporterITF$Factory
{
  public  static PscanTransporterITF          createInstance      (String            server_spec,
                                                                       String        client_id, 
                                                                       ThreadGroup   threadg)
  {
    // Every call builds a new PscanTransporter; the three arguments are passed through as given.
    return new PscanTransporter(server_spec, client_id, threadg);
  }

}
