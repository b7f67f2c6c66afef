package obtator.teltelio;

// SKELETON
public class AuthQueryMessage {
}
