package obtator.teltelio;

// SKELETON
public class ShowPhoneLink {
}
