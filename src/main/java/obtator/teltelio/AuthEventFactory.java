package obtator.teltelio;

// SKELETON
public class AuthEventFactory {
}
