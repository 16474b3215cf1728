/*
 * Wraps a MyLoadingView in a translucent full-screen dialog and ties the dialog to the Activity
 * that owns it.
 */
package com.cytavio.paipaizu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.views.loadingView.MyLoadingView;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.translucent_fullscreen_dialog);
		initLoadingView(context);

	}

	private void initLoadingView(Context context){
		try {
			// Content is set only for an Activity that is not finishing. For any other context the
			// dialog has no content view, and any exception here is printed and swallowed.
			if((context!=null) && (context instanceof Activity) && (!((Activity)context).isFinishing())){
				setOwnerActivity((Activity) context);
				setContentView(new MyLoadingView(context));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
