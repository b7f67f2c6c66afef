package jclient;

public enum AnalyzerRegistry {
    SPREAD
}
