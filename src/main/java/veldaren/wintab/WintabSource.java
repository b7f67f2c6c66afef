package veldaren.wintab;

/**
 * What window tab contexts are created for, such as a window of the application.
 */
public interface WintabSource {
}
