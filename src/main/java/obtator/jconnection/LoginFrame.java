package obtator.jconnection;

// SKELETON
public class LoginFrame {
}
