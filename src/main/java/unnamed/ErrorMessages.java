/*
 * Maps a numeric error code to display text. Fixed codes get fixed messages, and any other code
 * falls back to the supplied text, then the throwable's message, then a generic unknown-error
 * text.
 */
package unnamed;

/**
 * 错误状态码以及其解释.
 */
public class ErrorMessages {
	public static String getErrorMessage(Throwable e, int code, String errorMessage, String url) {
		String result = null;
		switch (code) {
			case 408:
				result = "请求超时";
				break;
			case 416:
				result = "已经下载了过了，如果需要重新下载，请删除已下载的文件";
				break;
			case -999:
				result = "网络连接失败，请稍后重试";
				break;
			case -11:
				result = "通讯包解析失败";
				break;
			case -777:
				result = "对象解析失败";
				break;
			case -888:
				result = "对象转换失败";
				break;
			case 5:
				result="会话超时";
				break;
			default:
				if (errorMessage != null) {
					result = errorMessage;
				} else if (e != null) {
					result = e.getMessage();
				}
				if (result == null) {
					result = "未知错误";
				}
		}
		return result;
	}
}
