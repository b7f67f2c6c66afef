/*
 * Each run adds one more listener for this key to the service dispatcher, or none when that
 * dispatcher is null.
 */
package feature.fyi;

import veldaren.ActionDispatcher;

final class FyiOpenTask implements Runnable {
    final String key;

    FyiOpenTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        ActionDispatcher executor = FyiService.getExecutor().getDispatcher();
        if (executor != null) {
            executor.addActionListener(new FyiActionListener(this));
        }

    }
}
