package zentalix;

/** Map of enum ordinal values used in switch statements. */
class EncodeOrdinalMap
{
  final static int[] encodeOrdinalMap = new int[DynPsConstants.PscanEncode.values().length];

  static
  {
    try
    {
      encodeOrdinalMap[DynPsConstants.PscanEncode.ASCII.ordinal()] = 1;
    }
    catch(final NoSuchFieldError  e) { }

    try
    {
      encodeOrdinalMap[DynPsConstants.PscanEncode.XDR.ordinal()] = 2;
    }
    catch(final NoSuchFieldError  e) { }
  }
}
