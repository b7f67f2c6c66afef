package jclient;

public class MenuVisibilityUpdater {
}
