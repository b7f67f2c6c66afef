package feature.spreadanalyzer;

public class LayoutController {
}
