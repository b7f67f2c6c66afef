package jutils.thread;

/**
 * A TaskPublisher of the worker and timer helpers.
 */
abstract class AccountSpecFactory<T> extends TaskPublisher<T> {
}
