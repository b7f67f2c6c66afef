package obtator.teltelio;

// SKELETON
public class AuthStartCallback {
}
