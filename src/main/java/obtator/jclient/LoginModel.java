package obtator.jclient;

// SKELETON
public class LoginModel {
}
