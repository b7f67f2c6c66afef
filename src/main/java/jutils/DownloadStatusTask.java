package jutils;

public class DownloadStatusTask {
}
