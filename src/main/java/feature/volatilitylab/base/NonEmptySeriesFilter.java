package feature.volatilitylab.base;

import jutils.pattern.functor.UnaryFunctor;

/**
 * Accepts the series that have data to show.
 */
class NonEmptySeriesFilter implements UnaryFunctor<DataSeries<?, ?, ?>, Boolean> {

    @Override
    public Boolean apply(DataSeries<?, ?, ?> series) {
        return Boolean.valueOf(series != null && series.size() > 0);
    }
}
