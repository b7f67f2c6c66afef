package obtator.jclient;

// SKELETON
public class UserNameDocumentListener {
}
