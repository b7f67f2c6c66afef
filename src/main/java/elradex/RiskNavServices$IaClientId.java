package elradex;

/**
 * Reordering or renaming these constants changes ordinal() and name().
 */
public enum RiskNavServices$IaClientId {
        PerfPnlCurve,
        IaPnlCurve,
        OptStrategy,
        ProbLab,
        SimplePerfProf,
        PfPerfProf,
        Benchmarker,
        Unknown,
        Hidden,
    }
