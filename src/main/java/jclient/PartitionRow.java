package jclient;

public class PartitionRow {
}
