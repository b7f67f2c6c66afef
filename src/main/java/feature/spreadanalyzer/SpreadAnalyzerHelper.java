package feature.spreadanalyzer;

/**
 * The base of the spread analyzer's helper classes, which hold static members only.
 */
public abstract class SpreadAnalyzerHelper {

    protected SpreadAnalyzerHelper() {
    }
}
