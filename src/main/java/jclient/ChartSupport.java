package jclient;

public class ChartSupport {
}
