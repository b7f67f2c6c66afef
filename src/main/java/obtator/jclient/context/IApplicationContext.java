package obtator.jclient.context;

// SKELETON
public class IApplicationContext {
}
