package obtator.teltelio;

// SKELETON
public class LoginResult {
}
