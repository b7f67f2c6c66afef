package obtator.jclient;

// SKELETON
public class KeyboardLayout {
}
