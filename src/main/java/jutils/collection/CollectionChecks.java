package jutils.collection;

public class CollectionChecks {
}
