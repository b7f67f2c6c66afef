package obtator.jclient;

// SKELETON
public class LoginKeyListener {
}
