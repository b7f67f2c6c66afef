package obtator.jclient;

// SKELETON
public class ThreadDelayTrackerLocal {
}
