package feature.spreadanalyzer;

public class ExpiryResolver {
}
