package feature.probabilitylab.model;

/**
 * Receives the answers of the density service for a subscribed query.
 */
public interface PdfTickHandler {

    void onTick(TickData tick);
}
