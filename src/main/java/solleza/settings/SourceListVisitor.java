package solleza.settings;

import java.util.List;

import belvalio.chart.SeriesList;
import belvalio.chart.SeriesVisitor;

/**
 * The sources available for the contract of a series list, in a new list that the caller may
 * change.
 */
class SourceListVisitor implements SeriesVisitor<List<PriceSource>> {

   @Override public List<PriceSource> visit(SeriesList list) {
      return PriceSources.getAvailableSources(list.getContract(), list.isExtended());
   }
}
