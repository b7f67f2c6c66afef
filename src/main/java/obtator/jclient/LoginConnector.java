package obtator.jclient;

// SKELETON
public class LoginConnector {
}
