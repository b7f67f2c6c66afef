package feature.pb.ui.sidecar;

/**
 * Two modes only; code that switches on them must cover both.
 */
public enum BacktestingOrdersSidecarAdapter$Mode {
    PREVIEW,
    TRANSMITTED
}
