package jclient.record;

public class FilterSelectorModel {
}
