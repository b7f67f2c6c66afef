package feature.probabilitylab;

import feature.probabilitylab.positions.GroupBy;

/**
 * The grouping of a lab's positions views as a setting that can be read and replaced; it is kept
 * in the lab's saved content.
 */
public class GroupBySetting
{
   private final ProbabilityLabChartContent m_content;

   GroupBySetting(ProbabilityLabChartContent content)
   {
      m_content = content;
   }

   public GroupBy getValue()
   {
      return m_content.getGroupBy();
   }

   public void setValue(GroupBy groupBy)
   {
      m_content.setGroupBy(groupBy);
   }
}
