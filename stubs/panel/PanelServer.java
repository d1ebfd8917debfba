package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Stand-in for the servers the app talks to (not rebuilt here): the WelnoRix panel (api.php), the push backend's
 * registration and the order-id check, in one HTTP server on a loopback port. The app's addresses stay as written:
 * start() points the JVM's http.proxyHost / http.proxyPort at this server.
 */
public class PanelServer {

	/** The app's key, as IP_adMaster encrypts with it. */
	public static final String KEY = "YOUR_16_CHAR_KEY";

	/** What registration and counter upload answer; a test may change them. */
	public volatile String networkListVersion, adNetworks, overriders;

	/** Every request received: its path and form fields, with the fields of a decrypted "q". */
	public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private final HttpServer server;

	public static PanelServer start(String networkListVersion, String adNetworks, String overriders) throws IOException {
		PanelServer panel = new PanelServer(networkListVersion, adNetworks, overriders);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(panel.server.getAddress().getPort()));
		return panel;
	}

	private PanelServer(String networkListVersion, String adNetworks, String overriders) throws IOException {
		this.networkListVersion = networkListVersion;
		this.adNetworks = adNetworks;
		this.overriders = overriders;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The last request whose field has this value, or null. */
	public Map<String, String> last(String field, String value) {
		synchronized (received) {
			for (int i = received.size() - 1; i >= 0; i--)
				if (value.equals(received.get(i).get(field)))
					return received.get(i);
		}
		return null;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("path", path);
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		String answer;
		int status = 200;
		try {
			if (path.endsWith("/api.php")) {
				answer = overriders;
				if (fields.containsKey("q")) {
					JSONObject query = new JSONObject(decrypt(fields.get("q")));
					for (Iterator<String> keys = query.keys(); keys.hasNext(); ) {
						String key = keys.next();
						fields.put(key, query.getString(key));
					}
					JSONObject reply = new JSONObject().put("responseId", 0);
					if (query.getString("purpose").equals("user registration") || query.getString("purpose").equals("upload counters"))
						reply.put("networkListVersion", networkListVersion).put("adNetworks", adNetworks).put("overriders", overriders);
					answer = reply.toString();
				}
			} else if (path.endsWith("/do-register-for-notification.php")) {
				answer = "{\"responseId\":0}";
			} else if (path.endsWith("/check-order-id.php")) {
				answer = "No payment was found for order id " + fields.get("myorderid") + ".";
			} else {
				status = 404;
				answer = "Not found";
			}
		} catch (Exception e) {
			status = 400;
			answer = "Bad request: " + e;
		}
		received.add(fields);
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String decrypt(String q) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(q)), StandardCharsets.UTF_8);
	}
}
