// Stand-in for the channel SDK's server: an HTTP server on 127.0.0.1 with an ephemeral port.
// GET /list?page=N gives page N (from 1) of the items it was started with, 10 a page.
// GET /reset?memberId=M&password=P gives errCode 0, or errCode 1 and an errMsg when P is empty.
package com.dorrevik.server;

import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

public class SdkServer implements HttpHandler {

	private final List<String> items;
	private final HttpServer server;

	public SdkServer(List<String> items) throws IOException {
		this.items = items;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Where the server answers, such as http://127.0.0.1:PORT. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Uri query = Uri.parse(exchange.getRequestURI().toString());
		JSONObject body = new JSONObject();
		try {
			String path = query.getPath();
			if (path.equals("/list")) {
				int page = Integer.parseInt(query.getQueryParameter("page"));
				if (page < 1) {
					body.put("errCode", 2).put("errMsg", "页码错误");
				} else {
					JSONArray rows = new JSONArray();
					for (int i = (page - 1) * 10; i < Math.min(page * 10, items.size()); i++) {
						rows.put(new JSONObject().put("name", items.get(i)));
					}
					body.put("errCode", 0).put("dataList", rows);
				}
			} else if (path.equals("/reset") && query.getQueryParameter("memberId") != null) {
				String password = query.getQueryParameter("password");
				if (password == null || password.isEmpty()) {
					body.put("errCode", 1).put("errMsg", "新密码不能为空");
				} else {
					body.put("errCode", 0);
				}
			} else {
				body.put("errCode", 404).put("errMsg", "no such request");
			}
		} catch (Exception e) {
			throw new IOException(e);
		}
		byte[] bytes = body.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
