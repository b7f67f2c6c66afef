package feature.spreadanalyzer.gui;

public class SpreadAnalyzerGui<H, C> {
}
