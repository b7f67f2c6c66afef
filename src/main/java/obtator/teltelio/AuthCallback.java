package obtator.teltelio;

// SKELETON
public class AuthCallback {
}
