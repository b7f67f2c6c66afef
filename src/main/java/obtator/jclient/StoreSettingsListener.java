package obtator.jclient;

// SKELETON
public class StoreSettingsListener {
}
