package solleza.settings;

import java.util.Collection;

import belvalio.chart.SeriesList;
import belvalio.chart.SeriesVisitor;

/**
 * The shared collection of sources that the contract of a series list can be charted with.
 */
class SourceCollectionVisitor implements SeriesVisitor<Collection<PriceSource>> {

   @Override public Collection<PriceSource> visit(SeriesList list) {
      return PriceSources.getSourcesFor(list.getContract());
   }
}
