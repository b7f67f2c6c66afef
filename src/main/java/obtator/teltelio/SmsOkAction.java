package obtator.teltelio;

// SKELETON
public class SmsOkAction {
}
