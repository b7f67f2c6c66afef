package jclient;

/** Marks an object that subscribes generic ticks of a contract through its record tracker. */
public interface TickSubscriber {
}
