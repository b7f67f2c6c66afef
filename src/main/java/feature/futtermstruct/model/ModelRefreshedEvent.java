package feature.futtermstruct.model;

/**
 * The model was refreshed, so the chart data is requested again.
 */
public class ModelRefreshedEvent extends ChartEvent {
}
