package obtator.teltelio;

// SKELETON
public class ChartFlags {
}
