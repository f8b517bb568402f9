/*
 * Captcha prompt state shared through one process-wide instance that holds the context, dialog,
 * decoded image and input field its listeners act on. Submitting stores the typed answer in
 * preferences and starts the VPN controller's tracker. Cancelling clears the stored answer and
 * cancels the connection, and retrying queues a new connect. The image is read as Base64 text from
 * a file and scaled to 80% of maxWidth.
 */
package com.cylenia.vpn.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.items.VpnController;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import zerahide.vpn.R;

public class CaptchaDialog {
    public Context   context     = null;
    public AlertDialog    dialog      = null;
    public Bitmap    captchaBitmap = null;
    public EditText  captchaInput  = null;
    public int       failedAttempts = 0;
    public int       maxAttempts   = 1;
    public ImageView captchaImage  = null;
    public View      loadingView   = null;
    /**
     * Must be set to a positive width before decodeScaledBitmap runs.
     */
    public int maxWidth = -1;
    public int sendButtonIndex = 0;
    public int closeButtonIndex = 1;

    /**
     * INSTANCE is created once, when the JVM first loads SingletonHelper on the first getInstance
     * call.
     */
    public static class SingletonHelper {
        public static final CaptchaDialog INSTANCE = new CaptchaDialog();
    }

    /**
     * Each call replaces the shared context, so listeners and decoding use the latest caller's
     * context.
     */
    public static CaptchaDialog getInstance(Context context) {
        CaptchaDialog captchaDialog = SingletonHelper.INSTANCE;
        captchaDialog.context = context;
        return captchaDialog;
    }

    public final View.OnClickListener onSubmitListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String capchaValue = "";

            if (captchaInput != null) {
                capchaValue = captchaInput.getText().toString().trim();
            }
            // An answer that is empty after trimming only sets an error on the field, if there is
            // one, and the dialog stays open.
            if (capchaValue.isEmpty()) {
                if (captchaInput != null) {
                    captchaInput.setError(context.getString(R.string.empty_text));
                }
            } else {
                if (captchaInput != null) {
                    captchaInput.setError(null);
                }
                Preferences.putBoolean2("captcha_ready", false);
                Preferences.putString2("captcha_result", capchaValue);
                // The controller is created first if absent, because initTracker is called on it
                // directly.
                if (AppClass.vpnController == null) {
                    MainActivity.setupVpnController(context);
                }
                AppClass.vpnController.initTracker();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    };

    public final View.OnClickListener onCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VpnController vpnController = AppClass.vpnController;
            if (vpnController != null) {
                vpnController.cancelConnection();
            }
            Preferences.putString2("captcha_result", "");
            Preferences.putBoolean2("captcha_ready", false);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    public final View.OnClickListener onRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                // The image is hidden only when a loading view exists to replace it.
                captchaImage.setVisibility(View.INVISIBLE);
            }
            AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_CONNECT);
        }
    };

    /**
     * The scale factor reduces to 0.8 * maxWidth / width, since density cancels. Example: a 200x80
     * image with maxWidth 1000 becomes 800x320. A failure, such as an unreadable file that decodes
     * to a null bitmap or the default maxWidth of -1, is caught, and the previous captchaBitmap
     * (null at first) is returned.
     */
    public final Bitmap decodeScaledBitmap() {
        try {
            String pic = readCaptchaData();
            byte[] encodeByte = Base64.decode(pic, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            float density = context.getResources().getDisplayMetrics().density;
            float pixelWidth = (float)(width / density);

            double wantedWidth = (maxWidth / density) * 0.8;
            float resizeFactor = (float) wantedWidth / pixelWidth;
            float newWidth = (float)(width * resizeFactor);
            float newHeight = (float)(height * resizeFactor);

            captchaBitmap = Bitmap.createScaledBitmap(bitmap, (int)newWidth, (int)newHeight, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return captchaBitmap;
    }

    /**
     * Reads cpic.data from Statics.getStorageDir(context) as the Base64 text decoded above. Returns an empty
     * string on IOException.
     */
    public final String readCaptchaData() {
        String result = "";
        File file = null;

        try {
            file = new File(Statics.getStorageDir(context), "cpic.data");
            InputStream is = new FileInputStream(file);

            // The buffer size comes from available() and one read() fills it; the bytes become
            // text in the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            result = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return result;
    }
}
