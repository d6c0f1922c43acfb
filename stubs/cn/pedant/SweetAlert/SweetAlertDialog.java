// Stand-in for the SweetAlert dialog library (cn.pedant.SweetAlert), which is not served as a
// usable jar: a plain AlertDialog with the title, the content, a confirm button and, after
// showCancelButton(true), a cancel button. The alert-type icons are left out.
package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class SweetAlertDialog extends AlertDialog {
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private String confirmText = "OK";
    private String cancelText = "Cancel";
    private boolean showCancel = false;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    /** alertType picks the library's icon; the stand-in shows none. */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    public SweetAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /**
     * The buttons are the AlertDialog's BUTTON_POSITIVE (confirm) and BUTTON_NEGATIVE (cancel).
     * Their clicks call the listener directly, without the AlertDialog's own dismiss, so the
     * dialog stays open until the listener closes it; with no listener a click closes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setButton(BUTTON_POSITIVE, confirmText, (DialogInterface.OnClickListener) null);
        if (showCancel) {
            setButton(BUTTON_NEGATIVE, cancelText, (DialogInterface.OnClickListener) null);
        }
        super.onCreate(savedInstanceState);
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> click(confirmClickListener));
        if (showCancel) {
            getButton(BUTTON_NEGATIVE).setOnClickListener(v -> click(cancelClickListener));
        }
    }

    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            cancel();
        }
    }
}
