package obtator.teltelio;

// SKELETON
public class SmsCancelAction {
}
