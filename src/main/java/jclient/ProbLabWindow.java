package jclient;

public class ProbLabWindow {
}
