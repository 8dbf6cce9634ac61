// Stand-in for the channel SDK's server: an HTTP server on 127.0.0.1 with an ephemeral port.
// GET /list?page=N gives page N (from 1) of the items it was started with, 10 a page.
// GET /reset?memberId=M&password=P gives errCode 0, or errCode 1 and an errMsg when P is empty.
package com.dorrevik.server;

import android.net.Uri;
import android.text.TextUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkServer implements HttpHandler {

	private final List<String> items;
	private final HttpServer server;

	public SdkServer(List<String> items) throws IOException {
		this.items = items;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Uri query = Uri.parse(exchange.getRequestURI().toString());
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("errCode", 0);
		if (query.getPath().equals("/list")) {
			int page = Integer.parseInt(query.getQueryParameter("page"));
			List<Object> rows = new ArrayList<Object>();
			for (int i = (page - 1) * 10; page > 0 && i < Math.min(page * 10, items.size()); i++) {
				rows.add(Collections.singletonMap("name", items.get(i)));
			}
			body.put("dataList", rows);
			if (page < 1) {
				body.put("errCode", 2);
				body.put("errMsg", "页码错误");
			}
		} else if (TextUtils.isEmpty(query.getQueryParameter("password"))) {
			body.put("errCode", 1);
			body.put("errMsg", "新密码不能为空");
		}
		byte[] bytes = new JSONObject(body).toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
