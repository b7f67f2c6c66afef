package app.altatec.chart;

import ia.altatec.model.AltaTecModel;

import veldaren.wintab.ModelBinding;

/** {@link ModelBinding} of an {@link AltaTecModel} and its chart data source. */
public final class AltaTecBinding extends ModelBinding<AltaTecModel, ChartDataSource> {
    /**
     * Pairs the API model with its chart data source; binding behaviour comes from ModelBinding.
     */
    public AltaTecBinding(AltaTecModel apiModel, ChartDataSource dataModel) {
        super(apiModel, dataModel);
    }
}
