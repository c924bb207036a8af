/*
 * Adapts OkHttp's Callback so that both network outcomes are handed to YWUtils.mainThread, which
 * closes the optional loading dialog and then calls the overridable onSuccess or
 * onFailure(Throwable, String). Subclasses override onSuccess and usually call checkSuccess there
 * to turn the body into YWResponseData, with a non-success result raised as YWResponseException.
 * The only shared state is loadingDialog, which the show, hide and dismiss helpers and
 * checkNetwork use after a null check.
 */
package com.quatavan.android.event;

import android.content.DialogInterface;
import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.quatavan.android.R;
import com.quatavan.android.core.YWCore;
import com.quatavan.android.data.YWResponseData;
import com.quatavan.android.error.YWResponseException;
import com.quatavan.android.ui.YWDialog;
import com.quatavan.android.ui.YWLoadingDialog;
import com.quatavan.android.ui.YWDialogCallback;
import com.quatavan.android.utils.YWLogger;
import com.quatavan.android.utils.YWUtils;

import java.io.IOException;

import org.json.JSONException;

public abstract class YWHttpListener implements Callback {

    /**
     * Null when the listener was built without loading text or with a null dialog, which is why
     * every use first passes YWUtils.isNotEmpty.
     */
    private YWLoadingDialog loadingDialog;

    public YWHttpListener() {
        // The cast picks the String constructor; a bare null would match both one-argument
        // constructors and not compile.
        this((String) null);
    }

    /**
     * The dialog is built and initialised here but not shown; the caller must call showLoading.
     */
    public YWHttpListener(String loadingText) {
        if (YWUtils.isNotEmpty(loadingText)) {
            loadingDialog = new YWLoadingDialog(loadingText);
            loadingDialog.init();
        }
    }

    public YWHttpListener(YWLoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    /**
     * Dismisses only a dialog that is currently showing, unlike hideLoading, which calls hide
     * whenever a dialog exists.
     */
    protected void dismissLoading() {
        if (YWUtils.isNotEmpty(loadingDialog) && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        if (YWUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.hide();
        }
    }

    public void showLoading() {
        if (YWUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.show();
        }
    }

    /**
     * 读取字符串资源
     */
    private String getResString(int resId) {
        return YWCore.getContext().getString(resId);
    }

    /**
     * 判断网络，无网络时弹出提示
     */
    public boolean checkNetwork(YWValueListener<YWDialog> listener) {
        // Returns false after showing a disconnect dialog when no network is available, true
        // otherwise. The retry button gets the caller's listener, while the other button hides
        // this dialog, shows a YWDialogCallback, and shows this dialog again once that one is
        // dismissed.
        if (!YWUtils.isNetworkAvailable()) {
            hideLoading();

            YWLogger.d("..........................................."+loadingDialog);
            if (YWUtils.isNotEmpty(loadingDialog)) {
                loadingDialog.dismiss();
            }
            YWDialog.create(YWUtils.isMiDevice() ? getResString(R.string.quatavan_mi_disconnect) : getResString(R.string.quatavan_disconnect_error))
                    .setPositive(R.string.quatavan_detect_text, new YWValueListener<YWDialog>() {
                        @Override
                        public void onValue(YWDialog value) {
                            handleDialog(value);
                        }

                        public void handleDialog(final YWDialog dialog) {
                            dialog.hide();
                            new YWDialogCallback() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    super.onDismiss(dialogInterface);
                                    // 显示Dialog
                                    dialog.show();
                                }
                            }.display();
                        }
                    }).setNegative(R.string.quatavan_retry_text, listener)
                    .display();
            YWLogger.d("..........................................."+(YWUtils.isNotEmpty(loadingDialog) && loadingDialog.isShowing()));
            return false;
        }
        return true;
    }

    @Override
    public final void onResponse(Call call, final Response response) throws IOException {
        YWUtils.mainThread(new YWUtils.Worker() {
            @Override
            public void onRunning() throws Throwable {
                dismissLoading();
                YWHttpListener.this.onSuccess(response);
            }

            // If the worker reports a throwable from onRunning, such as one raised by
            // checkSuccess, it goes to onFailure(Throwable, String) with a message from
            // YWUtils.getErrorMessage.
            @Override
            protected void onFailure(Throwable throwable) {
                dismissLoading();
                YWHttpListener.this.onFailure(throwable, YWUtils.getErrorMessage(throwable));
            }
        });
    }

    @Override
    public final void onFailure(Call call, final IOException exception) {
        YWUtils.mainThread(new YWUtils.Worker() {
            @Override
            protected void onRunning() throws Throwable {
                dismissLoading();
                YWHttpListener.this.onFailure(exception, YWUtils.getErrorMessage(exception));
            }

            @Override
            protected void onFailure(Throwable throwable) {
                // Here the error came from the failure handler itself, so it is left to the
                // Worker's base onFailure.
                dismissLoading();
                super.onFailure(throwable);
            }
        });
    }
    protected void onSuccess(Response response) throws Throwable {

    }

    /**
     * Reads the body once, since an OkHttp body can be consumed only once, and maps errors: an
     * IOException becomes the response-error string, a JSONException is logged and becomes the
     * parse-failed string, a YWResponseException is rethrown unchanged, and anything else is
     * rewrapped keeping only its message.
     */
    protected YWResponseData checkSuccess(Response response) throws Throwable {
        try {
            YWResponseData responseData= new YWResponseData(response.body().string());
            if (!responseData.isSuccess()) {
                throw new YWResponseException(responseData);
            } else {
                return responseData;
            }
        } catch (IOException e) {
            throw new Throwable(getResString(R.string.quatavan_response_error));
        } catch (JSONException e) {
            YWLogger.e(e, "Parsing failed");
            throw new Throwable(getResString(R.string.quatavan_analyze_failed));
        } catch (YWResponseException e) {
            throw e;
        } catch (Throwable throwable) {
            throw new Throwable(throwable.getMessage());
        }
    }


    protected void onFailure(Throwable throwable, String message) {
        // Exact, case-sensitive match: a message of "Canceled" is logged but not toasted.
        if (!TextUtils.equals(message, "Canceled")) {
            YWUtils.shortToast(message);
        }
        YWLogger.e(throwable, "Response error");
    }


}
