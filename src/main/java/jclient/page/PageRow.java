package jclient.page;

public class PageRow {
}
