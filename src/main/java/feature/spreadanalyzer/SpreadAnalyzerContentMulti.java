package feature.spreadanalyzer;

public class SpreadAnalyzerContentMulti extends SpreadAnalyzerContent {
}
