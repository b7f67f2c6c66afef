package obtator.iserver;

// SKELETON
public class ISVApiConfig {
}
