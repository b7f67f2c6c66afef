/*
 * Builds lookup tables from enum ordinal to a small case number once, in the static initializer.
 * serverTypeMap gives DYNAMIC 1 and CLS 2. responseTypeMap gives CLVOL 1, PUBLISH 2, REJECT 3 and
 * END 4. Any ordinal not assigned stays 0.
 */
package zentalix;

/** Map of enum ordinal values used in switch statements. */
class EnumOrdinalMap
{
  final static int[] serverTypeMap = new int[PscanTransporterITF.PscanServerType.values().length];
  final static int[] responseTypeMap = new int[PsResponseCommand.PsResponseType.values().length];

  static
  {
    // Each assignment has its own try that swallows NoSuchFieldError, so one constant that cannot
    // be resolved leaves only its own entry at 0.
    try
    {
      serverTypeMap[PscanTransporterITF.PscanServerType.DYNAMIC.ordinal()] = 1;
    }
    catch(final NoSuchFieldError  e) { }

    try
    {
      serverTypeMap[PscanTransporterITF.PscanServerType.CLS.ordinal()] = 2;
    }
    catch(final NoSuchFieldError  e) { }

    try
    {
      responseTypeMap[PsResponseCommand.PsResponseType.CLVOL.ordinal()] = 1;
    }
    catch(final NoSuchFieldError  e) { }

    try
    {
      responseTypeMap[PsResponseCommand.PsResponseType.PUBLISH.ordinal()] = 2;
    }
    catch(final NoSuchFieldError  e) { }

    try
    {
      responseTypeMap[PsResponseCommand.PsResponseType.REJECT.ordinal()] = 3;
    }
    catch(final NoSuchFieldError  e) { }

    try
    {
      responseTypeMap[PsResponseCommand.PsResponseType.END.ordinal()] = 4;
    }
    catch(final NoSuchFieldError  e) { }
  }
}
