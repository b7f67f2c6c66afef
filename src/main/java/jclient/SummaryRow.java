package jclient;

public class SummaryRow {
}
