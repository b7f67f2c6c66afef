package feature.performance.detailswindow;

public class BuildFlags2 {
}
