package obtator.autoupdate;

// SKELETON
public class PreferredChannel {
}
