package obtator.jclient.readonly;

// SKELETON
public class AccountSpecFactory {
}
