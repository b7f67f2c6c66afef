package obtator.feature.welcome;

// SKELETON
public class DesktopUtils {
}
