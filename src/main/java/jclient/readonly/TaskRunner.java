package jclient.readonly;

public class TaskRunner {
}
