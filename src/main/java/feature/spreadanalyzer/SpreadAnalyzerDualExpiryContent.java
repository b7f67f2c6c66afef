package feature.spreadanalyzer;

public class SpreadAnalyzerDualExpiryContent extends SpreadAnalyzerContentMulti {
    public enum SubPlot { TOP, BOTTOM }
}
