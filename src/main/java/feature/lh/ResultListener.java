package feature.lh;

/**
 * Receives the results of a lookup one by one, then the end of the lookup.
 */
public interface ResultListener {

    void onEvent(Result event);

    void onDone();
}
