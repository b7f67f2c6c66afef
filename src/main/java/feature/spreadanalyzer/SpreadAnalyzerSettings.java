package feature.spreadanalyzer;

public class SpreadAnalyzerSettings {
}
