package feature.spreadanalyzer;

public class SpreadRequest {
}
