package obtator.teltelio;

// SKELETON
public class TaskOwner {
}
