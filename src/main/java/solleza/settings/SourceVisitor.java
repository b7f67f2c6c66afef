package solleza.settings;

import belvalio.chart.SeriesList;
import belvalio.chart.SeriesVisitor;

/**
 * The price source that a series list is charted with.
 */
class SourceVisitor implements SeriesVisitor<PriceSource> {

   @Override public PriceSource visit(SeriesList list) {
      return list.getPriceSource();
   }
}
