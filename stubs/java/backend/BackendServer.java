/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on loopback that keeps
 * its state in memory, seeded from seed.json beside this file, and answers the paths that
 * RequestApiData calls. Start it with start(0) (a free port) and point ConfigConstants.URL_HOST at
 * getUrl().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

	private final HttpServer server;
	private final JsonObject state;
	private final Map<String, byte[]> files = new HashMap<>();

	private BackendServer(int port) throws IOException {
		InputStream seed = BackendServer.class.getResourceAsStream("seed.json");
		state = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
		for (Map.Entry<String, JsonElement> file : state.remove("files").getAsJsonObject().entrySet()) {
			files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static BackendServer start(int port) throws IOException {
		return new BackendServer(port);
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The server's data, as it stands now. */
	public synchronized JsonObject state() {
		return state;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = readAll(exchange.getRequestBody());
		try {
			if (path.startsWith("/file/") && files.containsKey(path.substring(6))) {
				reply(exchange, 200, files.get(path.substring(6)), "application/octet-stream");
				return;
			}
			if (!path.endsWith(".gy")) {
				throw new BadRequest(404, "没有该接口");
			}
			Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
			String api = path.substring(0, path.length() - 3);
			JsonObject in = api.equals("/photo/uploadImg") || api.equals("/msg/sendVoiceMsg") || body.length == 0
					? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
			JsonObject out = answer(api, in, body, query);
			reply(exchange, 200, new Gson().toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
		} catch (BadRequest e) {
			error(exchange, e.code, e.getMessage());
		} catch (RuntimeException e) {
			error(exchange, 400, "请求有误");
		}
	}

	private JsonObject answer(String api, JsonObject in, byte[] body, Map<String, String> query) {
		JsonObject config = state.getAsJsonObject("config");
		JsonObject user = state.getAsJsonObject("user");
		JsonObject out = new JsonObject();
		switch (api) {
		case "/msg/getPushMsg": {
			JsonElement msg = state.getAsJsonObject("pushMsgs").get(string(in, "pushMsgId"));
			if (msg == null) {
				throw new BadRequest(404, "没有该推送消息");
			}
			return msg.getAsJsonObject();
		}
		case "/setting/getConfigInfo":
			return withHost(config);
		case "/setting/getQaTemplate":
			out.add("listTemplate", state.get("qaTemplates"));
			return out;
		case "/setting/setQA": {
			String question = string(in, "question");
			String answer = string(in, "answer");
			JsonObject template = find(state.getAsJsonArray("qaTemplates"), "question", question);
			if (template == null || !template.getAsJsonArray("listAnswer").contains(in.get("answer"))) {
				throw new BadRequest(400, "没有该问题或答案");
			}
			JsonObject qaCfg = new JsonObject();
			qaCfg.addProperty("question", question);
			qaCfg.addProperty("answer", answer);
			config.add("qaCfg", qaCfg);
			return succeed(out);
		}
		case "/msg/filterUnread": {
			int type = in.get("type").getAsInt();
			int count = 0;
			for (JsonElement box : state.getAsJsonArray("msgBoxes")) {
				JsonObject b = box.getAsJsonObject();
				if (b.get("type").getAsInt() == type && b.get("unread").getAsInt() > 0) {
					b.addProperty("unread", 0);
					count++;
				}
			}
			out.addProperty("count", count);
			return succeed(out);
		}
		case "/setting/setDisturbState": {
			if (in.get("type").getAsInt() != 1) {
				throw new BadRequest(400, "没有该勿扰类型");
			}
			config.getAsJsonObject("disturbCfg").addProperty("helloLetter", in.get("state").getAsInt());
			return succeed(out);
		}
		case "/setting/uploadMyInfo": {
			if (in.size() == 0) {
				throw new BadRequest(400, "没有要修改的资料");
			}
			for (Map.Entry<String, JsonElement> field : in.entrySet()) {
				user.add(field.getKey(), field.getValue());
			}
			return succeed(out);
		}
		case "/nearby/sendLeaveMsg": {
			if (string(in, "text").trim().isEmpty() || !user.get("id").getAsString().equals(string(in, "id"))) {
				throw new BadRequest(400, "留言内容有误");
			}
			state.getAsJsonArray("leaveMsgs").add(in);
			return succeed(out);
		}
		case "/msg/batchSayHello": {
			JsonArray ids = in.getAsJsonArray("listUid");
			for (JsonElement id : ids) {
				if (find(config.getAsJsonArray("listRecommendMember"), "id", id.getAsString()) == null) {
					throw new BadRequest(400, "没有该用户");
				}
			}
			state.getAsJsonArray("greeted").addAll(ids);
			return succeed(out);
		}
		case "/msg/sendVoiceMsg": {
			String url = store("voice", "amr", body);
			config.getAsJsonObject("replyCfg").addProperty("voiceUrl", url);
			out.addProperty("voiceUrl", url);
			return out;
		}
		case "/space/myInfo":
			user.addProperty("followNum", state.getAsJsonArray("followers").size());
			out.add("user", withHost(user));
			out.add("advert", withHost(state.getAsJsonObject("advert")));
			return out;
		case "/photo/uploadImg": {
			int type = Integer.parseInt(query.get("type"));
			if (type != 1 && type != 2) {
				throw new BadRequest(400, "没有该图片类型");
			}
			String name = query.getOrDefault("fileName", "");
			String url = store("img", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : name, body);
			JsonObject image = new JsonObject();
			image.addProperty("imageUrl", url);
			image.addProperty("thumbnailUrl", url);
			image.addProperty("isMain", type == 1 ? 1 : 0);
			if (!user.has("listImage")) {
				user.add("listImage", new JsonArray());
			}
			user.getAsJsonArray("listImage").add(image);
			if (type == 1) {
				user.add("image", image);
			}
			out.add("image", image);
			return out;
		}
		case "/space/getFollowList":
			out.add("listUser", withHost(state.getAsJsonArray("followers")));
			return out;
		default:
			throw new BadRequest(404, "没有该接口");
		}
	}

	/** Keeps an uploaded file and returns the URL it is served at. */
	private String store(String kind, String extension, byte[] data) {
		if (data.length == 0) {
			throw new BadRequest(400, "文件为空");
		}
		String name = kind + "-" + (files.size() + 1) + "." + extension;
		files.put(name, data);
		return getUrl() + "/file/" + name;
	}

	/** A copy in which each URL given as a path ("/file/...") points at this server. */
	private JsonElement withHost(JsonElement element) {
		if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/")) {
			return new JsonPrimitive(getUrl() + element.getAsString());
		}
		if (element.isJsonArray()) {
			JsonArray copy = new JsonArray();
			for (JsonElement item : element.getAsJsonArray()) {
				copy.add(withHost(item));
			}
			return copy;
		}
		if (element.isJsonObject()) {
			JsonObject copy = new JsonObject();
			for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
				copy.add(field.getKey(), withHost(field.getValue()));
			}
			return copy;
		}
		return element;
	}

	private JsonObject withHost(JsonObject object) {
		return withHost((JsonElement) object).getAsJsonObject();
	}

	private static JsonObject find(JsonArray array, String key, String value) {
		for (JsonElement item : array) {
			if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
				return item.getAsJsonObject();
			}
		}
		return null;
	}

	private static String string(JsonObject in, String key) {
		JsonElement value = in.get(key);
		if (value == null || value.isJsonNull()) {
			throw new BadRequest(400, "缺少参数 " + key);
		}
		return value.getAsString();
	}

	private static JsonObject succeed(JsonObject out) {
		out.addProperty("isSucceed", 1);
		return out;
	}

	private static Map<String, String> parseQuery(String query) {
		Map<String, String> map = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}

	private static void error(HttpExchange exchange, int code, String message) throws IOException {
		JsonObject out = new JsonObject();
		out.addProperty("errorCode", code);
		out.addProperty("errorMsg", message);
		reply(exchange, code, new Gson().toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
	}

	private static void reply(HttpExchange exchange, int code, byte[] data, String type) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static class BadRequest extends RuntimeException {
		final int code;

		BadRequest(int code, String message) {
			super(message);
			this.code = code;
		}
	}
}
