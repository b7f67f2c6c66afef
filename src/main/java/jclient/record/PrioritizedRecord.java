package jclient.record;

/**
 * A record whose data is requested with a priority: visible records come first.
 */
public interface PrioritizedRecord extends DataRecord {
    int getVisPriority();
}
