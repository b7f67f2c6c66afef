package feature.partitions;

import jutils.thread.QueueRunner;

/**
 * Runs the steps that an investment model builder queued, and hands its models on.
 */
class InvestmentQueueRunner extends QueueRunner<Object> {

    final InvestmentModelBuilder owner;

    InvestmentQueueRunner(InvestmentModelBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Object item) {
        if (item instanceof CallbackNotifier) {
            ((CallbackNotifier) item).fire();
        } else {
            super.execute(item);
        }
    }
}
