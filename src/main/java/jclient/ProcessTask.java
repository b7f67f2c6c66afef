package jclient;

public class ProcessTask {
}
