/*
 * Helpers for liveness results: they build the per-session result directory path, list the JPG
 * images saved there, and map SDK error codes to string resources.
 */
package com.sensetime.liveness.motion.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sensetime.sample.common.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Utils {

	/**
	 * 获取结果图像保存路径
	 * @return 路径
	 */
	public static String getResultDirectoryPath(String sessionId) {
		// A null or empty sessionId maps to the shared "_" folder. Example: sessionId "abc" gives
		// RESULT_PATH + "abc/".
		return MotionLivenessActivity.RESULT_PATH + (TextUtils.isEmpty(sessionId) ? "_" : sessionId) + "/";
	}

	/**
	 * 获取本地存储结果图片列表
	 * @return 本地图片列表，目录不存在时返回 null
	 */
	public static List<String> getLivingResultImgs(String sessionId) {
		final File dir = new File(getResultDirectoryPath(sessionId));
		// dir.list() is null when the path is not a readable directory, and that case also returns
		// null. An existing directory with no JPG files gives an empty list.
		if (dir.exists() && dir.list() != null) {
			final List<String> fileLists = new ArrayList<>();
			final File[] files = dir.listFiles();
			for (File file : files) {
				try {
					String fileName = file.getAbsolutePath();
					// The extension comes from the full absolute path, and the comparison is
					// case-sensitive, so "photo.JPG" is skipped.
					int lastIndexOf = fileName.lastIndexOf('.');
					if (lastIndexOf > 0) {
						String extension = fileName.substring(lastIndexOf + 1);
                        // 只保留 .jpg 后缀的文件
						if (extension.equals("jpg")) {
							fileLists.add(fileName);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return fileLists;
		}
		return null;
	}

	/**
	 * 根据错误码, 获取错误信息
	 * @param errorCode 错误码
	 */
	public static String getErrorMessage(@NonNull Context context, int errorCode) {
		// -1 marks an unmapped code. Codes 1 and 13, negatives and anything above 21 fall to
		// default and return an empty string, never null.
		int id = -1;
		switch (errorCode) {
			case 0: // 取消检测
				id = R.string.txt_error_canceled;
				break;
			case 2:  //权限不足
				id = R.string.txt_error_permission;
				break;
			case 3: // 摄像头异常
				id = R.string.txt_error_camera;
				break;
			case 4: // 序列文件未找到
				id = R.string.txt_error_license_not_found;
				break;
			case 5: // 相关对象的状态异常
				id = R.string.txt_error_state;
				break;
			case 6: // 序列码过期
				id = R.string.txt_error_license_expire;
				break;
			case 7: // 序列文件指定的包名与应用的包名不匹配
				id = R.string.txt_error_license_package_name;
				break;
			// Codes 8, 17 and 18 all map to the same license message.
			case 8:
			case 17:
			case 18: // 序列码异常
				id = R.string.txt_error_license;
				break;
			case 9: // 检测超时
				id = R.string.txt_error_timeout;
				break;
			case 10: // 模型异常
				id = R.string.txt_error_model;
				break;
			case 11: // 检测模型未找到
				id = R.string.txt_error_model_not_found;
				break;
			case 12:
				id = R.string.error_api_key_secret;
				break;
			case 14: // 服务器请求异常
				id = R.string.error_server;
				break;
			case 15:  // 活体动作检测失败
				id = R.string.txt_error_action_fail;
				break;
			case 16:
				id = R.string.txt_error_action_over;
				break;
			case 19:  //人脸存在遮挡
				id = R.string.txt_error_face_cover_detecting;
				break;
			case 20: //联网授权超时
				id = R.string.txt_error_server_timeout;
				break;
			case 21: // 无效参数
				id = R.string.invalid_arguments;
				break;
			default:
				break;
		}

		if (id != -1) {
			return context.getResources().getString(id);
		}

		return "";
	}
}
