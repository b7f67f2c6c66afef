/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * price scan server that the analytics' price scan transporter (zentalix.PscanTransporter) posts
 * its requests to over HTTP, at the address that the analytics settings name (pscan.server).
 */
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers the messages of the price scan protocol on the paths of both server types ("/dynps" and
 * "/clsps"): a message is a series of commands, each "key=value" fields joined by '^' and ended
 * by ';'. A "TPS" command asks for the theoretical price set of a contract, a "CLVOL" command for
 * its closing volatility. Each price set is computed over a grid of underlying prices with the
 * option model of the market data (Black-Scholes at the underlying's volatility and the interest
 * rate; a stock, future or currency is worth its price): the value ("PS"), the value at a tenth
 * more and a tenth less volatility ("PVU", "PVD") and a week later ("PVT"), and delta, gamma, vega
 * (per volatility point), theta (per day) and rho (per rate point). The grid is the request's
 * ("grid": factors of the underlying price) or its range ("range": the largest change as a
 * fraction, "half": the steps to either side), by default 30% in 30 steps either side; "und" and
 * "vol" replace the underlying price and the volatility, "asof" the day that it values at. The
 * answer is a "PUBLISH" command for each scan, a "REJECT" for a contract that it does not know,
 * and an "END".
 */
public final class PriceScanServer {
    private static final double DEFAULT_RANGE = 0.3;
    private static final int DEFAULT_HALF = 30;
    private static final double VOLATILITY_SHIFT = 0.1;
    private static final double DAY = 1 / 365.0;
    private static final double TIME_SHIFT = 7 * DAY;

    private final MarketData m_marketData;
    private final double m_interestRate;
    private HttpServer m_server;

    public PriceScanServer(MarketData marketData, double interestRate) {
        m_marketData = marketData;
        m_interestRate = interestRate;
    }

    /** Listens on the host's port (0 picks a free one) and returns the port bound. */
    public synchronized int start(String host, int port) throws IOException {
        m_server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 50);
        m_server.createContext("/dynps", this::handle);
        m_server.createContext("/clsps", this::handle);
        m_server.start();
        StandInServer.log("price scans on " + host + ":" + m_server.getAddress().getPort());
        return m_server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StandInServer.log("<PSCAN " + exchange.getRequestURI() + " " + request);
            byte[] answer = answer(request).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } catch (RuntimeException e) {
            StandInServer.log("bad price scan request: " + e);
            exchange.sendResponseHeaders(400, -1);
        } finally {
            exchange.close();
        }
    }

    /** The answer to a message: its commands answered in order. */
    String answer(String message) {
        StringBuilder answer = new StringBuilder();
        boolean binary = false;
        for (String text : message.split(";")) {
            Map<String, String> command = fields(text);
            String cmd = command.get("cmd");
            if ("USR".equals(cmd)) {
                binary = "BINARY".equals(command.get("fmt"));
            } else if ("TPS".equals(cmd)) {
                scan(answer, Integer.parseInt(command.get("conid")), command, binary);
            } else if ("CLVOL".equals(cmd)) {
                Instrument underlying = underlying(Integer.parseInt(command.get("conid")));
                if (underlying == null) {
                    reject(answer, command.get("conid"));
                } else {
                    answer.append("cmd=CLVOL^conid=").append(command.get("conid")).append("^vol=")
                            .append(underlying.getVolatility()).append("^;");
                }
            } else if ("END".equals(cmd)) {
                answer.append("cmd=END^seq=").append(command.get("seq")).append("^;");
            }
        }
        return answer.toString();
    }

    private static Map<String, String> fields(String text) {
        Map<String, String> fields = new HashMap<String, String>();
        for (String field : text.trim().split("\\^")) {
            int eq = field.indexOf('=');
            if (eq > 0) {
                fields.put(field.substring(0, eq), field.substring(eq + 1));
            }
        }
        return fields;
    }

    /** The instrument whose price the contract's value follows: an option's underlying, else itself. */
    private Instrument underlying(int conid) {
        Instrument instrument = m_marketData.get(conid);
        return instrument == null || !instrument.isOption() ? instrument : m_marketData.get(instrument.getUnderlying());
    }

    private void scan(StringBuilder answer, int conid, Map<String, String> command, boolean binary) {
        Instrument instrument = m_marketData.get(conid);
        Instrument underlying = underlying(conid);
        if (underlying == null) {
            reject(answer, String.valueOf(conid));
            return;
        }
        double spot = command.containsKey("und") ? Double.parseDouble(command.get("und")) : underlying.getLast();
        double sigma = command.containsKey("vol") ? Double.parseDouble(command.get("vol")) : underlying.getVolatility();
        double years = !instrument.isOption() ? 0 : MarketData.yearsTo(instrument.getExpiry())
                - (command.containsKey("asof") ? MarketData.yearsTo(command.get("asof")) : 0);
        double[] grid = grid(command, spot);
        Map<String, double[]> scans = new LinkedHashMap<String, double[]>();
        for (String type : new String[] {"PS", "PVU", "PVD", "PVT", "DELTA", "GAMMA", "VEGA", "THETA", "RHO"}) {
            scans.put(type, new double[grid.length]);
        }
        for (int i = 0; i < grid.length; i++) {
            double s = grid[i];
            double h = s * 0.001;
            double value = value(instrument, s, sigma, years, m_interestRate);
            scans.get("PS")[i] = value;
            scans.get("PVU")[i] = value(instrument, s, sigma * (1 + VOLATILITY_SHIFT), years, m_interestRate);
            scans.get("PVD")[i] = value(instrument, s, sigma * (1 - VOLATILITY_SHIFT), years, m_interestRate);
            scans.get("PVT")[i] = value(instrument, s, sigma, years - TIME_SHIFT, m_interestRate);
            double up = value(instrument, s + h, sigma, years, m_interestRate);
            double down = value(instrument, s - h, sigma, years, m_interestRate);
            scans.get("DELTA")[i] = (up - down) / (2 * h);
            scans.get("GAMMA")[i] = (up - 2 * value + down) / (h * h);
            scans.get("VEGA")[i] = (value(instrument, s, sigma + 0.005, years, m_interestRate)
                    - value(instrument, s, sigma - 0.005, years, m_interestRate));
            scans.get("THETA")[i] = value(instrument, s, sigma, years - DAY, m_interestRate) - value;
            scans.get("RHO")[i] = (value(instrument, s, sigma, years, m_interestRate + 0.005)
                    - value(instrument, s, sigma, years, m_interestRate - 0.005));
        }
        for (Map.Entry<String, double[]> scan : scans.entrySet()) {
            answer.append("cmd=PUBLISH^conid=").append(conid).append("^type=")
                    .append(binary ? String.valueOf(binaryId(scan.getKey())) : scan.getKey())
                    .append("^dom=ABS^x=").append(join(grid)).append("^y=").append(join(scan.getValue())).append("^;");
        }
    }

    /** The value of one unit of the instrument at the underlying price: an option's, or the price. */
    private double value(Instrument instrument, double spot, double sigma, double years, double rate) {
        return instrument.isOption() ? m_marketData.value(instrument, spot, sigma, years, rate) : spot;
    }

    /** The underlying prices, ascending: the request's factors of the price, or its range. */
    private static double[] grid(Map<String, String> command, double spot) {
        if (command.containsKey("grid")) {
            String[] factors = command.get("grid").split(",");
            double[] grid = new double[factors.length];
            for (int i = 0; i < factors.length; i++) {
                grid[i] = spot * Double.parseDouble(factors[i].trim());
            }
            java.util.Arrays.sort(grid);
            return grid;
        }
        double range = command.containsKey("range") ? Double.parseDouble(command.get("range")) : DEFAULT_RANGE;
        int half = command.containsKey("half") ? Math.max(1, Integer.parseInt(command.get("half"))) : DEFAULT_HALF;
        double[] grid = new double[2 * half + 1];
        for (int k = -half; k <= half; k++) {
            grid[k + half] = Math.max(spot * (1 + range * k / half), spot * 0.001);
        }
        return grid;
    }

    private static int binaryId(String type) {
        switch (type) {
            case "PS": return 0;
            case "PVU": return 1;
            case "PVD": return 2;
            case "PVT": return 3;
            case "DELTA": return 6;
            case "GAMMA": return 10;
            case "VEGA": return 11;
            case "THETA": return 12;
            default: return 13;
        }
    }

    private static void reject(StringBuilder answer, String conid) {
        answer.append("cmd=REJECT^conid=").append(conid).append("^reason=No contract ").append(conid).append("^;");
    }

    private static String join(double[] values) {
        StringBuilder text = new StringBuilder();
        for (double value : values) {
            text.append(text.length() == 0 ? "" : ",").append(value);
        }
        return text.toString();
    }
}
