package feature.spreadscanner;

/**
 * Marks an accumulator complete once it has delivered its entries.
 */
final class CompletionNotifier implements Runnable {

    private final Accumulator accumulator;

    CompletionNotifier(Accumulator accumulator) {
        this.accumulator = accumulator;
    }

    @Override
    public void run() {
        accumulator.setComplete(true);
    }
}
