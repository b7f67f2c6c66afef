package obtator.teltelio;

// SKELETON
public class AuthInfo {
}
