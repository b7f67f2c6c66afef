package obtator.jclient;

// SKELETON
public interface DefaultSizeWindow {
}
