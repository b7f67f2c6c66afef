package obtator.teltelio;

// SKELETON
public class ChartContext {
}
