/*
 * Builds one HTTP request per instance through chained setters and returns the outcome to a
 * RequestCallback on the main thread. A subclass's execute sends the body from buildBody and
 * passes the raw reply or the failure to dispatchResult. dispatchResult checks for an expired
 * session, decodes through the processor, parses JSON into responseClass and posts the result
 * through handler. The static clientType, sessionChecker and timeOffset are shared by every
 * request.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送网络请求，自动管理会话，可自定义接受结果.
 */
public abstract class BaseRequest<T> {

	/**
	 * Both branches return an OkHttpRequest, since OK_HTTP is the only HttpLibrary constant.
	 */
	public static <T> BaseRequest<T> create(Context context, Class<T> responseClass) {
		switch (clientType) {
			case OK_HTTP:
				return new OkHttpRequest<>(context, responseClass);
			default:
				return new OkHttpRequest<>(context, responseClass);
		}
	}


	/** 发起请求的方式**/
	protected HttpMethod httpMethod;
	/** 请求的url地址**/
	protected String url;
	/** 是否取消了网络连接**/
	protected boolean cancelled;
	/** 最大尝试请求次数**/
	protected int maxCount;
	/** 网络请求参数**/
	protected Map<String, Object> params;
	/** 设置请求体，设置后会忽略上面设置的params**/
	protected String bodyOverride;
	/** 网络请求头**/
	protected Map<String, String> headers;
	/** 联网操作的标记**/
	protected String tag;
	/** 时间戳**/
	protected long timestamp;
	/** 连接超时时间，单位ms**/
	protected int connectTimeout;
	/** 读取超时时间，单位ms**/
	protected int readTimeout;
	/** 请求回调**/
	protected RequestCallback<T> callback;
	/** 使用的上下文**/
	protected Context context;
	/** 通信包处理器，手动控制请求参数**/
	protected RequestProcessor processor;
	/** 处理回调的handler**/
	protected Handler handler;
	/** 响应类**/
	protected Class<T> responseClass;
	/** 是否开启了会话检测**/
	protected boolean sessionCheckEnabled;

	private static HttpLibrary clientType = HttpLibrary.OK_HTTP;
	private static SessionChecker sessionChecker = new DefaultSessionChecker();
	/**
	 * Milliseconds added to the local clock in createRequestId; shared by all requests and set
	 * from the server's UNIX_TIME when a session is fetched.
	 */
	protected static long timeOffset = 0;

	protected BaseRequest(Context context, Class<T> responseClass) {

		this.httpMethod = HttpMethod.POST;
		this.cancelled = false;
		this.maxCount = 100;
		this.params = new HashMap<>();
		this.bodyOverride = null;
		this.headers = new HashMap<>();
		this.tag = "";
		this.timestamp = 0;
		this.connectTimeout = 60 * 1000;
		this.readTimeout = 60 * 1000;
		this.processor = new DefaultRequestProcessor();

		// Bound to the main looper, so the callback's handleCode and handleResult run on the UI
		// thread even when dispatchResult is called from a network thread.
		this.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
				if (msg.what == MSG_EXCEPTION) {
					callback.handleCode(msg.arg1, msg.obj.toString());
				} else if (msg.what == MSG_RECEIVE) {
					callback.handleResult((T) msg.obj);
				}
			}
		};
		this.sessionCheckEnabled = true;

		this.context = context;
		this.responseClass = responseClass;
		headers.put("User-Agent", UserAgentUtils.getUserAgent(context));
	}

	/**
	 * 设置请求地址，相对地址会补全主机地址.
	 */
	public BaseRequest<T> setUrl(String url) {
		this.url = buildUrl(url);
		return this;
	}

	/**
	 * 设置Post方式的请求参数.
	 *
	 * @param params 请求参数.
	 * @return 当前请求
	 */
	public BaseRequest<T> setParams(Map<String, Object> params) {
		if (params != null)
			this.params = params;
		return this;
	}

	/**
	 * 添加Http请求头信息.
	 *
	 * @param headers 请求头信息
	 * @return 当前请求
	 */
	public BaseRequest addHeaders(Map<String, String> headers) {
		if (headers != null)
			this.headers.putAll(headers);
		return this;
	}

	/**
	 * 填充请求体，从bodyOverride或params拿参数.
	 */
	protected String buildBody() {
		if (params == null) {
			throw new RuntimeException("参数为null");
		}
		String content;
		if (bodyOverride != null) {
			content = bodyOverride;
		} else {
			Gson gson = new Gson();
			content = gson.toJson(params);
		}
		// Each body gets a fresh requestHeadMsgId header, so buildBody must run before the headers
		// are copied into the outgoing request.
		String requestKey = attachRequestId();
		headers.put("requestHeadMsgId", requestKey);
		if (processor != null) {
			return processor.encodeRequest(this, content);
		}
		return content;
	}

	public static final int MSG_EXCEPTION = 0;
	public static final int MSG_RECEIVE = 1;

	/**
	 * 分发异常或者回调的数据.
	 * @param e 异常，若为空，则分析data
	 * @param data 回调数据
	 */
	protected void dispatchResult(Exception e, String data) {
		Log.d("TAG", "analysisReturn: "+data);
		if (callback != null) {
			Message msg = handler.obtainMessage();
			if (e != null) {
				msg.what = MSG_EXCEPTION;
				// Transport failures use code -1, which reaches the default case of ErrorMessages,
				// so the text is the exception's own message or the generic unknown-error text
				// when that is null.
				msg.arg1 = -1;
				msg.obj = ErrorMessages.getErrorMessage(e, -1 ,e.getMessage(), url);
			} else {
				// An expired session is handed undecoded to handleText and to the session checker,
				// and no result message is sent.
				if (isSessionExpired(data)) {
					if (callback != null) {
						new Handler(Looper.getMainLooper()).post(() -> callback.handleText(data));
					}
					checkSession(data);
					return;
				}
				String success = "";
				try {
					if (processor != null) {
						success = processor.decodeResponse(this,data);
					} else {
						success = data;
					}
				} catch (Exception e1) {
					msg.what = MSG_EXCEPTION;
					msg.arg1 = -11;
					msg.obj = ErrorMessages.getErrorMessage(e1, -11, e1.getMessage(), url);
					handler.sendMessage(msg);
					return;
				}
				// When the checker returns false the decoded text goes to handleText and nothing
				// is parsed; with no checker installed, checkSession returns true and parsing
				// continues.
				if (!checkSession(success)){
					final String decoded = success;
					if (callback != null) {
						new Handler(Looper.getMainLooper()).post(() -> callback.handleText(decoded));
					}

					return;
				}
				//数据包转对象
				try {
					JsonObject json = new JsonParser().parse(success).getAsJsonObject();
					// A String responseClass gets the re-serialized JSON object instead of a Gson
					// conversion; either way, a reply that is not a JSON object ends in code -777.
					if (responseClass == String.class){
						msg.what = MSG_RECEIVE;
						msg.obj = json.toString();
					}else {
						Gson gson = new Gson();
						Object result = gson.fromJson(json, responseClass);
						msg.what = MSG_RECEIVE;
						msg.obj = result;
					}

				} catch (Exception e1) {
					msg.what = MSG_EXCEPTION;
					msg.arg1 = -777;
					msg.obj = ErrorMessages.getErrorMessage(e1, -777, e1.getMessage(), url);
				}

			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * 检查并处理会话中的异常情况
	 */
	protected boolean checkSession(String data) {
		if (sessionChecker != null) {
			return sessionChecker.dispatchResponse(context, data, this);
		} else {
			return true;
		}
	}

	/**
	 * Returns false when no usable session can be obtained, and execute then reports an error.
	 */
	public abstract boolean ensureSession();

	/**
	 * 无可用会话时直接以异常回调.
	 */
	public void execute(RequestCallback<T> callback) {
		// Only the failure path is handled here; a subclass overrides execute to send the request
		// after this check.
		if (!ensureSession()) {
			this.callback = callback;
			dispatchResult(new Exception("无会话登录请求异常"), "");
		}
	}

	/**
	 * 发送请求.
	 */
	public void send() {
		if (httpMethod.equals(HttpMethod.POST)) {
			execute(callback);
		}
	}

	/**
	 * 判断http返回的数据，是否是会话已失效的数据.
	 * @param data 返回的数据
	 * @return 会话失效返回true
	 */
	protected static boolean isSessionExpired(String data) {
		try {
			JsonObject json = new JsonParser().parse(data).getAsJsonObject();
			// Example: {"STATUS":"005"} gives true, while {"STATUS":5} reads as "5" and gives
			// false; text that is not a JSON object throws and also gives false.
			if (json.has("STATUS") && json.get("STATUS").getAsString().equals("005")) {
				return true;
			}
		} catch (Exception ignore) { }
		return false;
	}

	/**
	 * 以http或https开头的返回本身，否则添加主机地址.
	 */
	public static String buildUrl(String url) {
		// Example: "zhima/getZhimaOpenId.do" becomes ApiUrls.baseUrl followed by that path; a null
		// url throws NullPointerException.
		if (url.startsWith("http://") || url.startsWith("https://"))
			return url;
		else
			return ApiUrls.baseUrl + url;
	}

	/**
	 * Calls attachRequestId, so it also replaces the requestHeadMsgId header before the device id
	 * is appended.
	 */
	public String buildRequestKey() {
		return attachRequestId() + SessionState.getDeviceId();
	}

	public String attachRequestId() {
		String result = createRequestId();
		this.headers.put("requestHeadMsgId", result);
		return result;
	}

	public static String createRequestId() {
		// Example: a local time of 1000 ms with timeOffset 250 gives "0001250".
		long time = System.currentTimeMillis();
		time += timeOffset;
		return "000" + time;
	}

}
