/*
 * A position filter that excludes nothing: orders, combo positions and value entries each get
 * FilterStatus.INCLUDE whatever their content.
 */
package feature.partitions;

import feature.combo.position.ComboPosition;

import talrenex.OrderPreview;
import talrenex.ValueEntry;

/**
 * It holds no state, so one instance can serve any number of callers.
 */
final class IncludeAllFilter implements PositionFilter {
   @Override
   public IPortfolioPositionFilter.FilterStatus statusOfOrder(OrderPreview order) {
      return IPortfolioPositionFilter.FilterStatus.INCLUDE;
   }

   @Override
   public IPortfolioPositionFilter.FilterStatus statusOfPosition(ComboPosition position) {
      return IPortfolioPositionFilter.FilterStatus.INCLUDE;
   }

   @Override
   public IPortfolioPositionFilter.FilterStatus statusOfEntry(ValueEntry entry) {
      return IPortfolioPositionFilter.FilterStatus.INCLUDE;
   }
}
