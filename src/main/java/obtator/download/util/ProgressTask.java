package obtator.download.util;

// SKELETON
public interface ProgressTask {
}
