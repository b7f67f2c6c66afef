package jclient;

public class GroupContext {
}
