package feature.probabilitylab;

import feature.font.FontType;

import jclient.CustomTable;

/**
 * The table of the lab's selector tab, in the lab's font.
 */
class ProbabilityLabSelectorTable extends CustomTable
{
   private final ProbabilityLabTable m_model;

   ProbabilityLabSelectorTable(ProbabilityLabTable model, FontType fontType)
   {
      super(model);
      m_model = model;
      setFont(fontType.font());
   }

   /** The rows are shown again for the distribution basis that was chosen. */
   void onProbBasisSelected()
   {
      m_model.refresh();
   }
}
