package obtator.jclient;

// SKELETON
public class StoreSettingsRetry {
}
