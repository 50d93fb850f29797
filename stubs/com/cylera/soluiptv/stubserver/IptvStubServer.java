package com.cylera.soluiptv.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the IPTV provider's server and its licence server, which can't be had: answers
 * ApiClient on loopback from iptv-data.json. Its licence check always refuses. Each stream is a
 * silent PCM WAV as long as the item asked for (a film its minutes, an episode its series'
 * minutes, a live channel an hour a programme), written out as it is read.
 * Run by hand: java -cp target/classes:gson.jar com.cylera.soluiptv.stubserver.IptvStubServer 8089
 */
public class IptvStubServer {
    private final HttpServer server;
    private final JsonObject data;
    private final String base;

    public IptvStubServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(
                IptvStubServer.class.getResourceAsStream("iptv-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        // A stream's writer blocks while the player's buffer is full, so each exchange gets its own thread.
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        }));
    }

    public static void main(String[] args) throws IOException {
        new IptvStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JsonObject body = new JsonObject();
        switch (path) {
            case "/api/auth":
                body = auth(query.get("code"));
                break;
            case "/api/live/categories":
                body.add("category", categories(data.getAsJsonArray("live"), null));
                break;
            case "/api/live/channels":
                body.add("channels", liveChannels(find(data.getAsJsonArray("live"), "category_id", query.get("category_id"))));
                break;
            case "/api/vod/categories":
                body.add("category", categories(data.getAsJsonArray("vod"), query.get("category_id")));
                break;
            case "/api/vod/channels":
                JsonObject category = find(data.getAsJsonArray("vod"), "category_id", query.get("category_id"));
                body.add("channels", category == null ? new JsonArray() : vodChannels(category));
                break;
            case "/api/vod/info":
                body = vodInfo(query.get("vod_id"));
                break;
            case "/api/epg":
                body.add("epg_listings", epg(query.get("channel_id")));
                break;
            case "/api/version":
                body = version();
                break;
            default:
                int seconds = path.matches("/(live|movie)/\\d+\\.\\w+") ? streamSeconds(path) : 0;
                if (seconds > 0) {
                    sendSilence(exchange, seconds);
                } else if (path.startsWith("/update/")) {
                    send(exchange, 200, "application/vnd.android.package-archive",
                            new byte[data.getAsJsonObject("version").get("size").getAsInt()]);
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
        }
        if (body == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static final int RATE = 8000;

    /** 16-bit mono PCM at RATE: the 44-byte RIFF header, then silence; a player that lets go ends the write. */
    private static void sendSilence(HttpExchange exchange, long seconds) throws IOException {
        long size = seconds * RATE * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + size))
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) size);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 44 + size);
        byte[] silence = new byte[16384];
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(header.array());
            for (long left = size; left > 0; left -= silence.length) {
                out.write(silence, 0, (int) Math.min(left, silence.length));
            }
        } catch (IOException closedByPlayer) {
            // The player let go of the stream: the write just ends.
        }
    }

    /** A stream's length: a live channel an hour for each programme, a film or episode its minutes. */
    private int streamSeconds(String path) {
        String id = path.substring(path.lastIndexOf('/') + 1, path.indexOf('.'));
        if (path.startsWith("/live/")) {
            JsonObject chan = findLiveChannel(id);
            return chan == null ? 0 : chan.getAsJsonArray("programmes").size() * 3600;
        }
        JsonObject source = findVod(id);
        return source == null ? 0 : source.get("minutes").getAsInt() * 60;
    }

    private JsonObject auth(String code) {
        JsonObject codeInfo = new JsonObject();
        codeInfo.addProperty("code", code);
        codeInfo.addProperty("status", 0);
        JsonObject renewInfo = new JsonObject();
        renewInfo.add("renew", data.get("renew"));
        JsonObject auth = new JsonObject();
        auth.addProperty("result", false);
        auth.add("code_info", codeInfo);
        auth.add("renew_info", renewInfo);
        return auth;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray categories(JsonArray items, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject source = item.getAsJsonObject();
            if (parent == null || source.get("parent").getAsString().equals(parent)) {
                JsonObject cat = new JsonObject();
                cat.add("category_id", source.get("category_id"));
                cat.add("category_name", source.get("category_name"));
                out.add(cat);
            }
        }
        return out;
    }

    private JsonArray liveChannels(JsonObject category) {
        JsonArray out = new JsonArray();
        for (JsonElement item : category == null ? new JsonArray() : category.getAsJsonArray("channels")) {
            JsonObject source = item.getAsJsonObject();
            JsonObject chan = new JsonObject();
            chan.add("channel_id", source.get("channel_id"));
            chan.add("channel_title", source.get("channel_title"));
            chan.addProperty("channel_url", base + "live/" + source.get("channel_id").getAsInt() + ".ts");
            out.add(chan);
        }
        return out;
    }

    private JsonArray vodChannels(JsonObject category) {
        JsonArray out = new JsonArray();
        if (category.has("films")) {
            for (JsonElement film : category.getAsJsonArray("films")) {
                JsonObject f = film.getAsJsonObject();
                out.add(vod(f.get("channel_id").getAsInt(), f.get("channel_title").getAsString(), "movie", 1, 1));
            }
        } else {
            JsonArray seasons = category.getAsJsonArray("seasons");
            String name = category.get("category_name").getAsString();
            for (int s = 1; s <= seasons.size(); s++) {
                for (int e = 1; e <= seasons.get(s - 1).getAsInt(); e++) {
                    out.add(vod(category.get("category_id").getAsInt() * 100 + s * 10 + e,
                            name + " S" + s + "E" + e, "series", s, e));
                }
            }
        }
        return out;
    }

    private JsonObject vod(int id, String title, String type, int series, int sets) {
        JsonObject vod = new JsonObject();
        vod.addProperty("channel_id", id);
        vod.addProperty("channel_title", title);
        vod.addProperty("channel_type", type);
        vod.addProperty("channel_url", base + "movie/" + id + ".mp4");
        vod.addProperty("series", String.valueOf(series));
        vod.addProperty("sets", String.valueOf(sets));
        return vod;
    }

    /** The film, or the series of an episode, that holds the details of vodId. */
    private JsonObject findVod(String vodId) {
        for (JsonElement item : data.getAsJsonArray("vod")) {
            JsonObject category = item.getAsJsonObject();
            boolean films = category.has("films");
            JsonObject vod = find(films ? category.getAsJsonArray("films") : vodChannels(category), "channel_id", vodId);
            if (vod != null) {
                return films ? vod : category;
            }
        }
        return null;
    }

    private JsonObject vodInfo(String vodId) {
        JsonObject source = findVod(vodId);
        if (source == null) {
            return null;
        }
        int minutes = source.get("minutes").getAsInt();
        JsonObject info = new JsonObject();
        for (String key : new String[]{"rating", "plot", "director", "genre", "cast"}) {
            info.add(key, source.get(key));
        }
        info.add("releasedate", source.get("year"));
        info.addProperty("duration", String.format("%02d:%02d:00", minutes / 60, minutes % 60));
        info.addProperty("duration_secs", minutes * 60);
        JsonObject movieInfo = new JsonObject();
        movieInfo.add("info", info);
        return movieInfo;
    }

    private JsonObject findLiveChannel(String channelId) {
        for (JsonElement category : data.getAsJsonArray("live")) {
            JsonObject chan = find(category.getAsJsonObject().getAsJsonArray("channels"), "channel_id", channelId);
            if (chan != null) {
                return chan;
            }
        }
        return null;
    }

    private JsonArray epg(String channelId) {
        JsonArray out = new JsonArray();
        JsonObject chan = findLiveChannel(channelId);
        if (chan == null) {
            return out;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = System.currentTimeMillis() / 3600000 * 3600 - 3600;
        JsonArray programmes = chan.getAsJsonArray("programmes");
        for (int i = 0; i < programmes.size(); i++, start += 3600) {
            JsonObject epg = new JsonObject();
            epg.addProperty("id", channelId + "-" + start);
            epg.addProperty("epg_id", channelId);
            epg.add("title", programmes.get(i));
            epg.addProperty("lang", "en");
            epg.addProperty("start", format.format(new Date(start * 1000)));
            epg.addProperty("end", format.format(new Date((start + 3600) * 1000)));
            epg.addProperty("description", programmes.get(i).getAsString() + " on " + chan.get("channel_title").getAsString());
            epg.addProperty("channel_id", channelId);
            epg.addProperty("start_timestamp", String.valueOf(start));
            epg.addProperty("stop_timestamp", String.valueOf(start + 3600));
            out.add(epg);
        }
        return out;
    }

    private JsonObject version() {
        JsonObject source = data.getAsJsonObject("version");
        JsonObject version = new JsonObject();
        version.add("versionCode", source.get("versionCode"));
        version.add("versionName", source.get("versionName"));
        version.add("releaseNote", source.get("releaseNote"));
        version.addProperty("url", base + "update/app-" + source.get("versionName").getAsString() + ".apk");
        return version;
    }
}
