/*
 * Shows an error message in an AlertDialog built from a custom layout, with one view that
 * dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtaro.buding.sdk.R;

public class ErrorDialogFragment extends DialogFragment {


    /**
     * The message travels in the fragment's arguments Bundle under "errMsg", which the framework
     * keeps when it recreates the fragment, so create instances here rather than with the bare
     * constructor.
     */
    public static ErrorDialogFragment newInstance(String errorMessage){
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("errMsg",errorMessage);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.wsjr_dialog_error_show,null);
        dialog.setView(view);

        TextView showTv = (TextView)view.findViewById(R.id.tv_show);

        // getArguments returns null for a fragment not created through newInstance, and this line
        // would then throw.
        showTv.setText(getArguments().getString("errMsg"));
        TextView sureTv = (TextView)view.findViewById(R.id.tv_sure);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
