package feature.spreadanalyzer;

public class SpreadAnalysis {
}
