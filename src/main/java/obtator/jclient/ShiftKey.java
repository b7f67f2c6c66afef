package obtator.jclient;

// SKELETON
public class ShiftKey {
}
