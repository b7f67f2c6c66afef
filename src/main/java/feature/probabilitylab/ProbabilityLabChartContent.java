package feature.probabilitylab;

import feature.probabilitylab.model.LegCount;
import feature.probabilitylab.positions.GroupBy;

import belvalio.AbstractContent;

import optionmodel.SmartExpiry;

/**
 * The saved content of a probability lab window: the exchange and expiry chosen, which of the
 * user's positions are taken in (those expiring on the chosen expiry, those expiring before it),
 * the leg count of the strategies looked for and the strategy selected.
 */
public class ProbabilityLabChartContent extends AbstractContent
{
   private static final long serialVersionUID = 1L;

   private String m_exchange;
   private SmartExpiry m_expiry;
   private boolean m_expiryMatch;
   private boolean m_beforeExpiry;
   private LegCount m_legCount = LegCount.TWO;
   private boolean m_checked;
   private GroupBy m_groupBy = GroupBy.Ungrouped;

   public ProbabilityLabChartContent()
   {
   }

   /** True once an expiry was chosen, so there is a state to show again. */
   public boolean isLoaded()
   {
      return m_expiry != null;
   }

   public String getExchange()
   {
      return m_exchange;
   }

   public void setExchange(String exchange)
   {
      m_exchange = exchange;
   }

   /** The exchange key chosen; the same as setExchange. */
   public void setSymbol(String exchange)
   {
      setExchange(exchange);
   }

   public SmartExpiry getExpiry()
   {
      return m_expiry;
   }

   public void setSelectedExpiry(SmartExpiry expiry)
   {
      m_expiry = expiry;
   }

   /** Whether the positions that expire on the chosen expiry are taken in. */
   public boolean isExpiryMatch()
   {
      return m_expiryMatch;
   }

   public void setExpiryMatch(boolean expiryMatch)
   {
      m_expiryMatch = expiryMatch;
   }

   public void setExpirySelected(boolean expiryMatch)
   {
      setExpiryMatch(expiryMatch);
   }

   public void setExpiry(boolean expiryMatch)
   {
      setExpiryMatch(expiryMatch);
   }

   /** Whether the positions that expire before the chosen expiry are taken in. */
   public boolean isBeforeExpiry()
   {
      return m_beforeExpiry;
   }

   public void setBeforeExpiry(boolean beforeExpiry)
   {
      m_beforeExpiry = beforeExpiry;
   }

   public void setHintSelected(boolean beforeExpiry)
   {
      setBeforeExpiry(beforeExpiry);
   }

   public void setRefresh(boolean beforeExpiry)
   {
      setBeforeExpiry(beforeExpiry);
   }

   public void setLegCount(LegCount legCount)
   {
      m_legCount = legCount;
   }

   /**
    * A strategy of one leg cannot be combined with the positions: the combine option has to be off
    * for it.
    */
   public boolean supportsSingleLeg()
   {
      return !m_checked;
   }

   /** Whether the strategies are combined with the positions that are taken in. */
   public void setChecked(boolean checked)
   {
      m_checked = checked;
   }

   /** The exchange key chosen; the same as setExchange. */
   public void setSelection(String exchange)
   {
      setExchange(exchange);
   }

   /** How the positions views group their positions. */
   public GroupBy getGroupBy()
   {
      return m_groupBy;
   }

   public void setGroupBy(GroupBy groupBy)
   {
      m_groupBy = groupBy;
   }

   @Override
   public String toString()
   {
      return "ProbabilityLab " + m_exchange + " " + m_expiry + " legs=" + m_legCount;
   }
}
