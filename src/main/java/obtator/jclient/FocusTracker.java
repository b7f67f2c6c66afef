package obtator.jclient;

// SKELETON
public class FocusTracker {
}
