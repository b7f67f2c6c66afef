package veldaren.wintab;

/**
 * A request for window tab contexts: it tells which contexts it wants.
 */
public interface WintabRequest {

    boolean accepts(WindowTabContext context);
}
