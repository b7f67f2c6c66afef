package obtator.jconnection;

// SKELETON
public class LoginController {
}
