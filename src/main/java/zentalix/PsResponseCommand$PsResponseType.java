package zentalix;

/**
 * The commands of a price scan answer: a closing volatility, a published scan, a rejected
 * contract, and the end of the answer.
 */
enum PsResponseCommand$PsResponseType
{
  CLVOL,
  PUBLISH,
  REJECT,
  END
}
