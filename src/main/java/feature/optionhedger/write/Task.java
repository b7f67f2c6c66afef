package feature.optionhedger.write;

/**
 * Work that the option hedger runs on its session.
 */
interface Task {
    void run();
}
