/*
 * Shows a loading dialog that cannot be cancelled, uses a transparent style and leaves the screen
 * behind it undimmed.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evtaro.buding.sdk.R;

public class LoadingDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot dismiss it, so whoever shows it must dismiss it.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置背景属性
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0f; //背景完全透明
        window.setAttributes(windowParams);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.wsjr_dialog_loading, null);
        dialog.setContentView(contentView);
        return dialog;
    }
}
