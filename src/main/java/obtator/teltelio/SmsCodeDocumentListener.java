package obtator.teltelio;

// SKELETON
public class SmsCodeDocumentListener {
}
