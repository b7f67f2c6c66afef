package feature.probabilitylab;

import belvalio.AbstractContent;

/**
 * The saved content of the lab's selector tab: whether the user's positions are taken into the
 * lab. Null until the user (or the first showing of the toggle) decided it.
 */
public class ProbabilityLabSelectorContent extends AbstractContent
{
   private static final long serialVersionUID = 1L;

   private Boolean m_toggleSelected;

   public Boolean getToggleSelected()
   {
      return m_toggleSelected;
   }

   public void setToggleSelected(Boolean selected)
   {
      m_toggleSelected = selected;
   }

   public void setPositionsSelected(boolean selected)
   {
      setToggleSelected(selected);
   }
}
