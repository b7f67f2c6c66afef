package feature.backtesting.data;

// Marker type for the constructor used by FilterGroup subclasses.
class SubclassMarker {
}
