/*
 * Receives each BenchmarkerUiEvent that BenchmarkerBarManager dispatches.
 */
package feature.benchmarker;

public interface BenchmarkerUiListener {
    public void onUiEvent(BenchmarkerUiEvent event);
}
