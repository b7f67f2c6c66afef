package feature.probabilitylab;

import feature.spreadscanner.filter.ProbBasisFilterPanel;

/**
 * The configuration of the lab's selector tab: which distribution its strategies are based on.
 */
public class ProbabilityLabSelectorConfig implements java.io.Serializable
{
   private static final long serialVersionUID = 1L;

   private ProbBasisFilterPanel.ProbBasisFilterType m_basisType = ProbBasisFilterPanel.ProbBasisFilterType.MY_FORECAST;

   public ProbBasisFilterPanel.ProbBasisFilterType getBasisType()
   {
      return m_basisType;
   }

   public void setBasisType(ProbBasisFilterPanel.ProbBasisFilterType basisType)
   {
      m_basisType = basisType;
   }
}
