package jclient.page;

public class ActionPage {
}
