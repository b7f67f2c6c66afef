package obtator.jclient;

// SKELETON
public class KeyIconProvider {
}
