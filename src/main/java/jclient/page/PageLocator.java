package jclient.page;

public class PageLocator {
}
