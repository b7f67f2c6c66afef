package cybezo.data;

/**
 * The data of a chart once it has been loaded.
 */
public class LoadedData {
}
