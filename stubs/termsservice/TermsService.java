// Stand-in for the terms REST service, which can't be had here: a small working replacement on the
// JDK's HTTP server. It answers GET .../getLatest/{country}/{currentVersion}/{sdkVersion}/{appId}/
// {platform}/{preCOPPA}/{ageWhenAccepted}/{complianceLevel} with the terms that countries.csv gives
// for the country, computed against the request's current version and Accept-Language.
package termsservice;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TermsService
{
    public static final Path COUNTRIES = Paths.get("stubs", "termsservice", "countries.csv");

    private final Map<String, String[]> countries = new HashMap<>();

    private TermsService(final Path countriesFile) throws IOException
    {
        for(final String line : Files.readAllLines(countriesFile))
        {
            if(!line.startsWith("#") && !line.isBlank())
            {
                final String[] row = line.split(",", -1);
                countries.put(row[0], row);
            }
        }
    }

    /**
     * Starts the service on the loopback address.
     * @param port the port, or 0 for a free one
     * @param countriesFile the per-country terms
     * @return the running server, for its address and for stopping it
     */
    public static HttpServer start(final int port, final Path countriesFile) throws IOException
    {
        final TermsService service = new TermsService(countriesFile);
        final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", service::handle);
        server.start();
        return server;
    }

    private void handle(final HttpExchange exchange) throws IOException
    {
        final List<String> segments = Arrays.asList(exchange.getRequestURI().getPath().split("/"));
        final int at = segments.indexOf("getLatest");
        if(!"GET".equals(exchange.getRequestMethod()) || at < 0 || segments.size() != at + 9
                || !segments.get(at + 2).matches("\\d+") || !segments.get(at + 6).matches("true|false")
                || !segments.get(at + 7).matches("\\d+") || segments.get(at + 5).isEmpty())
        {
            send(exchange, 400, "Malformed request " + exchange.getRequestURI());
            return;
        }
        final String[] row = countries.get(segments.get(at + 1));
        if(row == null)
        {
            send(exchange, 404, "No terms for country " + segments.get(at + 1));
            return;
        }

        final String acceptLanguage = exchange.getRequestHeaders().getFirst("Accept-Language");
        final String language = acceptLanguage == null ? "en" : acceptLanguage.split("[,;]")[0].trim();
        final String documents = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/documents/" + row[0] + "/";
        final int latestVersion = Integer.parseInt(row[1]);
        final boolean outdated = Integer.parseInt(segments.get(at + 2)) < latestVersion;

        final Map<String, Object> terms = new LinkedHashMap<>();
        terms.put("termsOfService", documents + "termsOfService?lang=" + language);
        terms.put("eula", documents + "eula?lang=" + language);
        terms.put("privacyPolicy", documents + "privacyPolicy?lang=" + language);
        terms.put("version", latestVersion);
        terms.put("requiresReaccept", outdated);
        terms.put("ageRequired", Integer.parseInt(row[2]));
        terms.put("countryCode", row[0]);
        terms.put("requiresTermsAccept", outdated);
        terms.put("ageFailureWaitTime", Integer.parseInt(row[3]));
        terms.put("shouldDisplayChinaAdvisory", Boolean.parseBoolean(row[4]));
        terms.put("chinaAdvisoryDisplaySeconds", Integer.parseInt(row[5]));
        if(!row[6].isEmpty())
        {
            terms.put("realNameSensitive", Boolean.parseBoolean(row[6]));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, new Gson().toJson(terms));
    }

    private static void send(final HttpExchange exchange, final int status, final String body) throws IOException
    {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try(OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    /**
     * Runs the service until stopped: args are the port (8080 without it) and the countries file.
     */
    public static void main(final String[] args) throws IOException
    {
        final HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Paths.get(args[1]) : COUNTRIES);
        System.out.println("Terms service on http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + "/terms");
    }
}
