package obtator.teltelio;

// SKELETON
public class ColumnPolicy {
}
