package com.ib.nia.service;

/**
 * A running subscription to a service; cancelling it stops its notifications.
 */
public interface ServiceSubscription {

    void cancel();
}
