package feature.probabilitylab;

import feature.probabilitylab.model.ProbabilityLabModel.PositionViewMode;

/**
 * What the positions views of the lab tell the lab: which views are in use, which is shown and
 * which of their positions is chosen.
 */
public interface PositionFilter
{
   void setViewEnabled(PositionViewMode viewMode, boolean enabled);

   boolean isViewEnabled(PositionViewMode viewMode);

   void setViewSelected(PositionViewMode viewMode, boolean selected);

   void onViewIndexChanged(PositionViewMode viewMode, int index);
}
