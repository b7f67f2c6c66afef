package obtator.autoupdate;

// SKELETON
public interface IAutoUpdateService {
}
