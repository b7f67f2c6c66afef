package feature.selector;

public class FeatureSelector
{
}
