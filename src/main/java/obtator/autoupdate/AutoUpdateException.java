package obtator.autoupdate;

// SKELETON
public class AutoUpdateException {
}
