package obtator.jclient.context;

/**
 * The context of one launch of the application; the launch session is one.
 */
public interface AppContext extends IApplicationContext {
}
