// Stand-in for the AMap web service "input tips" (GET /v3/assistant/inputtips?key=&keywords=&city=), the
// outside address search behind AddressSelectFragment (BaseInfoPresenter.searchAddress). Never calls the
// real service: it serves, on 127.0.0.1 with a free port, the tips of a small address list it holds whose
// name or address contains the keywords, limited to the city when one is given. Point
// BaseInfoPresenter.AMAP_BASE_URL at getBaseUrl() to use it.
package com.amap.restapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressSearchServer {

    /** One known place: city, district, name, address, adcode, location. */
    private static final String[][] PLACES = {
            {"北京", "北京市朝阳区", "望京SOHO", "望京街10号", "110105", "116.480724,39.989584"},
            {"北京", "北京市朝阳区", "国贸大厦", "建国门外大街1号", "110105", "116.458716,39.909526"},
            {"北京", "北京市海淀区", "中关村大厦", "中关村大街27号", "110108", "116.315494,39.984120"},
            {"北京", "北京市海淀区", "中关村软件园", "东北旺西路8号", "110108", "116.298056,40.050589"},
            {"北京", "北京市东城区", "王府井百货大楼", "王府井大街255号", "110101", "116.410541,39.913858"},
            {"北京", "北京市西城区", "金融街购物中心", "金城坊街2号", "110102", "116.359219,39.916338"},
            {"上海", "上海市浦东新区", "陆家嘴金融中心", "世纪大道8号", "310115", "121.506377,31.240060"},
            {"上海", "上海市黄浦区", "南京东路步行街", "南京东路300号", "310101", "121.479808,31.236380"},
            {"上海", "上海市徐汇区", "徐家汇商城", "肇嘉浜路1111号", "310104", "121.437940,31.195540"},
            {"广州", "广州市天河区", "天河城", "天河路208号", "440106", "113.322852,23.137570"},
            {"深圳", "深圳市南山区", "科技园", "科苑路15号", "440305", "113.944862,22.540503"},
    };

    private HttpServer server;

    /** Starts serving on a free loopback port. */
    public AddressSearchServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v3/assistant/inputtips", exchange -> {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = new Gson().toJson(search(query.get("keywords"), query.get("city")))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return this;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The answer in the service's shape; tips is empty when nothing matches or no keywords came. */
    static Map<String, Object> search(String keywords, String city) {
        List<Map<String, String>> tips = new ArrayList<>();
        String key = keywords == null ? "" : keywords.trim();
        for (int i = 0; i < PLACES.length && !key.isEmpty(); i++) {
            String[] place = PLACES[i];
            boolean inCity = city == null || city.trim().isEmpty()
                    || place[0].contains(city.trim()) || city.trim().contains(place[0]);
            if (inCity && (place[2].contains(key) || place[3].contains(key) || place[1].contains(key))) {
                Map<String, String> tip = new LinkedHashMap<>();
                tip.put("id", "B0" + (1000 + i));
                tip.put("name", place[2]);
                tip.put("district", place[1]);
                tip.put("adcode", place[4]);
                tip.put("location", place[5]);
                tip.put("address", place[3]);
                tip.put("typecode", "");
                tips.add(tip);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", "1");
        result.put("count", String.valueOf(tips.size()));
        result.put("info", "OK");
        result.put("infocode", "10000");
        result.put("tips", tips);
        return result;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }
}
