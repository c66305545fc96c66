// Stand-in for the river-chief platform's HTTP API (the real server cannot be had). JDK only, loopback.
// Run: java stubs/server/PlatformServer.java [port] [data dir] [posted file]
// - GET <api path> (a trailing slash left out): answers {"code":200,"message":"ok","data":<data dir>/<api path>.json}, or a 404 gateway error.
// - POST corerbac/access/app/login: checks the Base64 username/password against <data dir>/users.json and answers
//   that user's profile with a token, or a gateway error; GET corerbac/user/userProfile answers the profile of the
//   user whose token the request carries (X-Access-Token).
// - any other POST: kept (one line "<path> <body>" appended to the posted file) and answered with the data file of
//   that path if there is one, else {}.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformServer {

    private static Path dataDir;
    private static Path postedFile;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9897;
        dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        postedFile = Paths.get(args.length > 2 ? args[2] : "target/posted.log");
        Files.createDirectories(postedFile.toAbsolutePath().getParent());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", PlatformServer::handle);
        server.start();
        System.out.println("platform stand-in on http://127.0.0.1:" + port + "/ data " + dataDir + " posts to " + postedFile);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/|/$", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer;
        if ("POST".equals(exchange.getRequestMethod())) {
            synchronized (PlatformServer.class) {
                Files.write(postedFile, (path + " " + body + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            answer = path.equals("corerbac/access/app/login") ? login(form(body)) : ok(data(path, "{}"));
        } else if (path.equals("corerbac/user/userProfile")) {
            String profile = profileOf(exchange.getRequestHeaders().getFirst("X-Access-Token"));
            answer = profile == null ? error(401, "未登录") : ok(profile);
        } else {
            String data = data(path, null);
            answer = data == null ? error(404, "no data for " + path) : ok(data);
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + answer.substring(0, Math.min(answer.length(), 80)));
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** users.json: {"<username>": {"password": "...", "profile": {..., "token": "..."}}, ...}; groups: name, password, profile */
    private static Matcher users() throws IOException {
        return Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{\\s*\"password\"\\s*:\\s*\"([^\"]*)\"\\s*,\\s*\"profile\"\\s*:\\s*(\\{.*?\\})\\s*\\}",
                Pattern.DOTALL).matcher(data("users", "{}"));
    }

    private static String login(Map<String, String> form) throws IOException {
        String username = decode(form.get("username"));
        String password = decode(form.get("password"));
        for (Matcher user = users(); user.find(); ) {
            if (user.group(1).equals(username) && user.group(2).equals(password)) {
                return ok(user.group(3));
            }
        }
        return error(500, "用户名或密码错误");
    }

    private static String profileOf(String token) throws IOException {
        for (Matcher user = users(); token != null && user.find(); ) {
            if (user.group(3).matches("(?s).*\"token\"\\s*:\\s*\"" + Pattern.quote(token) + "\".*")) {
                return user.group(3);
            }
        }
        return null;
    }

    private static String decode(String base64) {
        if (base64 == null) {
            return "";
        }
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String data(String path, String missing) throws IOException {
        Path file = dataDir.resolve(path + ".json").normalize();
        if (!file.startsWith(dataDir.normalize()) || !Files.isRegularFile(file)) {
            return missing;
        }
        return Files.readString(file, StandardCharsets.UTF_8).trim();
    }

    private static String ok(String data) {
        return "{\"code\":200,\"message\":\"ok\",\"data\":" + data + "}";
    }

    private static String error(int code, String message) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"data\":null}";
    }
}
