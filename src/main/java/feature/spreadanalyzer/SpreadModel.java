package feature.spreadanalyzer;

public class SpreadModel {
}
