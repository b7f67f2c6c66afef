package obtator.download.util;

/**
 * Gives the thread it runs on, the event thread, the class loader of the downloaded files.
 */
class ContextLoaderTask implements Runnable {
    final ClassLoader classLoader;

    ContextLoaderTask(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public void run() {
        Thread.currentThread().setContextClassLoader(classLoader);
    }
}
