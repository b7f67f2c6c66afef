package feature.performance.portfolio;

/**
 * Hears the events of a portfolio performance calculation. The method goes by three names; an
 * implementation overrides one of them and the others reach it.
 */
public interface PerformanceListener {

    default void onPerformanceEvent(PerformanceEventData eventData) {
        performanceEvent(eventData);
    }

    default void performanceEvent(PerformanceEventData eventData) {
        onEvent(eventData);
    }

    default void onEvent(PerformanceEventData eventData) {
        onPerformanceEvent(eventData);
    }
}
