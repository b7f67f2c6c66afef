package feature.probabilitylab;

import feature.probabilitylab.model.ProbabilityLabModel.PositionViewMode;

/**
 * The lab's side of the positions views' callback; setMode shows the position at the index of a
 * view as a view change does.
 */
interface ViewModeHandler extends PositionFilter
{
   default void setMode(PositionViewMode viewMode, int index)
   {
      onViewIndexChanged(viewMode, index);
   }
}
