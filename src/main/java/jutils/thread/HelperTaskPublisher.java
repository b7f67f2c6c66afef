package jutils.thread;

/**
 * A TaskPublisher of the worker and timer helpers.
 */
abstract class HelperTaskPublisher<T> extends TaskPublisher<T> {
}
