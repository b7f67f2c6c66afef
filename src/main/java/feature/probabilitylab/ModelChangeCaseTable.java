package feature.probabilitylab;

import feature.probabilitylab.model.ModelChangeEvent;

/**
 * The case numbers that ProbabilityLabPanel switches on for the types of model updates: 1 for a
 * new list of expiries, 0 for every type that does not change the rows.
 */
final class ModelChangeCaseTable
{
   static final int[] caseByType = new int[ModelChangeEvent.Type.values().length];

   static
   {
      caseByType[ModelChangeEvent.Type.Expiries.ordinal()] = 1;
   }

   private ModelChangeCaseTable()
   {
   }
}
