/*
 * Passes each snapshot straight to BenchmarkerState.onSnapshot for the state given at
 * construction.
 */
package feature.benchmarker;

import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotHandler;

class BenchmarkerSnapshotListener implements SnapshotHandler {

    BenchmarkerSnapshotListener(BenchmarkerState context) {
        this.m_context = context;
    }

    final BenchmarkerState m_context;

    @Override
    public void onSnapshot(SnapshotData data) {
        BenchmarkerState.onSnapshot(m_context, data);
    }
}
