package jclient;

public class PositionSummary {
}
