package feature.probabilitylab;


import jclient.Contract;

/**
 * Which underlyings the probability lab works for; see ProbabilityLabSupport.
 */
final class ProbLabContracts
{
   private ProbLabContracts()
   {
   }

   static boolean isSupported(Contract contract)
   {
      return ProbabilityLabSupport.isSupported(contract);
   }
}
