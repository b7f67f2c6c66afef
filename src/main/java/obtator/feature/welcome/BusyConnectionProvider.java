package obtator.feature.welcome;

/**
 * A window that, instead of ending the program, shows that it is loading again.
 */
interface BusyConnectionProvider {
    void setLoading(boolean loading);
}
