package zentalix;

import com.ib.jolt.util.DontObfuscate;

/**
 * The price scan servers: the dynamic server, which scans on request, and the closing server,
 * which serves scans computed from closing prices.
 */
@DontObfuscate
public enum PscanTransporterITF$PscanServerType
{
  DYNAMIC("dynps"),
  CLS("clsps");

  private final String path;

  PscanTransporterITF$PscanServerType(String path)
  {
    this.path = path;
  }

  /** The start of the request line that the server of this type answers, up to its query. */
  public String command()
  {
    return "/" + path + "?";
  }
}
