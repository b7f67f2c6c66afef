/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * configuration of the portfolio builder's backtesting tool that the scanner parameters carry.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The tool's configuration is the BacktestingTool node of the data file (its rule sections name
 * the filters of the scanner parameters by id); it goes into the parameters' Config node. Without
 * the file the parameters carry no configuration.
 */
final class BacktestingConfig {
    private BacktestingConfig() {
    }

    static String configXml(File file) {
        String node = readNode(file);
        return node.isEmpty() ? "" : "<Config>" + node + "</Config>";
    }

    /**
     * The strategies that the tool offers by default: the SidecarScannerDefaults node of the data
     * file, which the parameters carry as it is; none without the file.
     */
    static String defaultsXml(File file) {
        return readNode(file);
    }

    /**
     * The attribute of the BacktestingTool node of the data file; empty when it has none.
     */
    static String attribute(File file, String name) {
        java.util.regex.Matcher tool = java.util.regex.Pattern.compile("<BacktestingTool\\b[^>]*>").matcher(readNode(file));
        if (!tool.find()) {
            return "";
        }
        java.util.regex.Matcher value = java.util.regex.Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(tool.group());
        return value.find() ? value.group(1) : "";
    }

    private static String readNode(File file) {
        if (!file.isFile()) {
            return "";
        }
        try {
            String node = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            if (node.startsWith("<?xml")) {
                node = node.substring(node.indexOf("?>") + 2).trim();
            }
            return node;
        } catch (IOException e) {
            System.err.println("cannot read " + file + ": " + e.getMessage());
            return "";
        }
    }
}
