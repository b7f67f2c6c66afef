/*
 * Gives each thread its own empty ThreadSampleMap on its first get.
 */
package feature.diagnostics;

class ThreadLocalMapFactory extends ThreadLocal<ThreadSampleMap> {
    @Override
    protected ThreadSampleMap initialValue() {
        return new ThreadSampleMap();
    }
}
