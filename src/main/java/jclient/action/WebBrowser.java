package jclient.action;

public class WebBrowser {
}
