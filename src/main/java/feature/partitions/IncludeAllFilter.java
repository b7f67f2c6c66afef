package feature.partitions;

import feature.combo.position.ComboPosition;

import talrenex.Order;
import talrenex.PortfolioEntry;

/**
 * Filter that includes every order, position and portfolio entry, whatever the argument, so
 * nothing is ever excluded.
 */
final class IncludeAllFilter implements PositionFilter {
   @Override
   public IPortfolioPositionFilter$FilterStatus statusOfOrder(Order order) {
      return IPortfolioPositionFilter$FilterStatus.INCLUDE;
   }

   @Override
   public IPortfolioPositionFilter$FilterStatus statusOfPosition(ComboPosition position) {
      return IPortfolioPositionFilter$FilterStatus.INCLUDE;
   }

   @Override
   public IPortfolioPositionFilter$FilterStatus statusOfEntry(PortfolioEntry entry) {
      return IPortfolioPositionFilter$FilterStatus.INCLUDE;
   }
}
