package feature.spreadanalyzer;

public class SpreadAnalyzer {
}
