package talrenex;

/**
 * The data that a window loaded for its accounts; a reset drops it before a reload.
 */
public interface Session {

    void reset();
}
