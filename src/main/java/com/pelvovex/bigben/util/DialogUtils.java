/*
 * Shows a square loading dialog whose text is a string resource and whose cancellation also
 * cancels an HttpClient request. showDialog shows the dialog, then inflates loading_dialog into
 * it, sizes the window and attaches DialogCancelListener.
 */
package com.pelvovex.bigben.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.HttpClient;

/**
 * 
 * 通用对话框工具方法
 *
 */
public class DialogUtils {

	/**
	 * 根据屏幕的部分比例计算对话框的尺寸
	 * @param fraction
	 * @return
	 */
	private static int getScreenWidthFraction(Activity activity, float fraction) {
		// The cast truncates: a 1080-pixel-wide display at 0.6 gives 648.
		return (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * fraction);
	}
	
	/**
	 * 创建对话框的内容View
	 * @param id
	 * @return
	 */
	private static View createDialogView(Activity activity, int id) {
		View view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null);
		((TextView) view.findViewById(R.id.tips)).setText(id);
		return view;
	}

	/**
	 * 显示对话框
	 * @param dialog 要显示的对话框
	 * @param activity 调用对话框的地方的activity 上下文
	 * @param callback 用于消耗消息或者取消之前网络请求的接口
	 * @param id 对话框中提示文字的资源Id
	 * @param canCancelByBackKey 对话框是否可取消
	 */
	public static void showDialog(AlertDialog dialog, Activity activity, HttpClient callback, int id, boolean canCancelByBackKey) {
		dialog.setCancelable(canCancelByBackKey);
		dialog.show();
		// The content is set after show(), since AlertDialog installs its own layout when first
		// shown and would replace a view set earlier.
		dialog.setContentView(createDialogView(activity, id));
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 解决布置了EditText而无法输入的情况
		dialog.getWindow().setLayout(getScreenWidthFraction(activity, 0.6f), getScreenWidthFraction(activity, 0.6f));
		// The listener runs when the dialog is cancelled, as by the back key when cancelable, but
		// not on dismiss(), so dismissing does not cancel the request.
		dialog.setOnCancelListener(new DialogCancelListener(callback));
	}
}
