package obtator.teltelio;

// SKELETON
public class LoginRequest {
}
