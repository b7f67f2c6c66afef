package obtator.jconnection;

// SKELETON
public class RuntimeFlags {
}
