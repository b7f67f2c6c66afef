package feature.search.animation;

/**
 * Hears that an animation ended.
 */
public interface CompletionListener {

    void onCompleted();
}
