package obtator.teltelio;

// SKELETON
public class AuthResponder {
}
