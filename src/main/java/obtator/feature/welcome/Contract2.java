package obtator.feature.welcome;

// SKELETON
public class Contract2 {
}
