package obtator.teltelio;

// SKELETON
public class RuntimeFlags {
}
