/*
 * Sends a BaseRequest as a text POST body through one OkHttp client shared by every instance,
 * fetching a session first when one is missing. execute runs the session check, builds the body
 * and headers, then enqueues the call, and OkHttp's callback threads pass the reply or failure to
 * dispatchResult. ensureSession fetches a session on a helper thread and waits up to ten seconds
 * for it.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 使用OKHttp进行的网络请求.
 */
public class OkHttpRequest<T> extends BaseRequest<T> {
	private static final OkHttpClient httpClient;
	static {
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS);
		// Cookies are kept only in memory, keyed by host, and each response replaces that host's
		// whole list; the methods are synchronized because calls from several threads share one
		// jar.
		builder.cookieJar(new CookieJar() {
			private final HashMap<String, List<Cookie>> cookies = new HashMap<>();
			@Override
			public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
				// Save cookies from HTTP response here.
				this.cookies.put(url.host(), cookies);
			}

			@Override
			public synchronized List<Cookie> loadForRequest(HttpUrl url) {
				// Load request cookies from your own store here.
				List<Cookie> cookie = cookies.get(url.host());
				return cookie == null ? new ArrayList<Cookie>() : cookie;
			}
		});
		httpClient = builder.build();
	}

	protected OkHttpRequest(Context c, Class cl) {
		super(c, cl);
	}

	@Override
	public void execute(RequestCallback<T> requestCallback) {
		this.httpMethod = HttpMethod.POST;
		// Runs ensureSession first, which may block this thread for up to ten seconds while a
		// session is fetched.
		super.execute(requestCallback);
		this.callback = requestCallback;
		// buildBody adds the requestHeadMsgId header, so it must run before the header loop below.
		String content = buildBody();
		RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content);
		Request.Builder builder = new Request.Builder().url(this.url);
		builder.tag(tag);
		for (Map.Entry<String, String> request : headers.entrySet()) {
			builder.addHeader(request.getKey(), request.getValue());
		}
		builder.post(requestBody);
		httpClient.newCall(builder.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				dispatchResult(e, "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				if (response.isSuccessful()) {
					dispatchResult(null, response.body().string());
				} else {
					// A non-2xx reply has its body closed unread and reaches the callback as a
					// generic failure with code -1.
					response.close();
					dispatchResult(new Exception("网络请求失败"), "");
				}
			}
		});
	}

	@Override
	public boolean ensureSession() {
		boolean result = true;
		// A fetch happens only when checking is enabled and StringUtils.isNotEmpty rejects skey or
		// token; otherwise the session is taken as valid.
		if (sessionCheckEnabled && (!StringUtils.isNotEmpty(SessionState.skey) || !StringUtils.isNotEmpty(SessionState.token))) {
			FutureTask<Boolean> task = new FutureTask<>(new Callable() {
				@Override
				public Object call() throws Exception {
					return fetchSession();
				}
				public Boolean fetchSession() throws Exception {
					// The temporary skey is a request id plus the device id; it encrypts the empty
					// JSON body and later decrypts the reply.
					SessionState.skey = buildRequestKey();
					String params = RequestEncryptor.getInstance().encrypt(SessionState.skey + "{}");
					RequestBody body = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), params);
					Request.Builder builder = new Request.Builder().url(buildUrl("ares/login/ClientNoLogin.do"));
					for (Map.Entry<String, String> request : headers.entrySet()) {
						builder.addHeader(request.getKey(), request.getValue());
					}
					builder.post(body);
					try {
						Response response = httpClient.newCall(builder.build()).execute();
						String content = response.body().string();
						String data = ResponseDecryptor.decrypt(SessionState.skey, content);
						JsonObject json = new JsonParser().parse(data).getAsJsonObject();
						if (json.has("UNIX_TIME")) {
							// Example: UNIX_TIME 5000 while the local clock reads 3000 sets
							// timeOffset to 2000, so later request ids follow the server clock.
							timeOffset = json.get("UNIX_TIME").getAsLong() - System.currentTimeMillis();
						}
						// Only STATUS 1 stores the new skey and token; any other status, or any
						// exception, returns false.
						if (json.has("STATUS") && json.get("STATUS").getAsInt() == 1) {
							SessionState.skey = json.get("skey").getAsString();
							SessionState.token = json.get("token").getAsString();
							return true;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return false;
				}
			});
			// Calling shutdown after submit lets the single worker end once the task finishes; a
			// timeout or failure in get counts as no session.
			ExecutorService threadPool = Executors.newSingleThreadExecutor();
			threadPool.submit(task);
			threadPool.shutdown();
			try {
				result = task.get(10 * 1000, TimeUnit.MILLISECONDS);
			} catch (Exception e) {
				e.printStackTrace();
				result = false;
			}
		}
		return result;
	}
}
