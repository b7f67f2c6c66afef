package jclient;

public class AggregatedPageRow {
}
