package obtator.jclient;

// SKELETON
public class UserValidationCallback {
}
