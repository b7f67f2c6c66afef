package feature.spreadanalyzer;

public class SpreadAnalyzerDefaults {
}
