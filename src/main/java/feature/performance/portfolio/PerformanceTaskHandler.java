/*
 * AsyncConsumer that hands each PerformanceTask it accepts to PerformanceTaskProcessor.handleTask
 * for its processor.
 */
package feature.performance.portfolio;

import jutils.thread.AsyncConsumer;

class PerformanceTaskHandler extends AsyncConsumer<PerformanceTask> {
    final PerformanceTaskProcessor processor;

    PerformanceTaskHandler(PerformanceTaskProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void accept(PerformanceTask task) {
        PerformanceTaskProcessor.handleTask(this.processor, task);
    }
}
