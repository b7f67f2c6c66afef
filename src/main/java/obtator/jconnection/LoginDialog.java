package obtator.jconnection;

// SKELETON
public class LoginDialog {
}
