package obtator.teltelio;

// SKELETON
public class SmsHelpAction {
}
