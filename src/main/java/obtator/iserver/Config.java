package obtator.iserver;

// SKELETON
public class Config {
}
