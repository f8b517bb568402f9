package com.cylenia.vpn.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.items.Callback;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.DeviceNetworkInfoUtil;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;

public class ConnectionExpirationWorker extends ListenableWorker {
    public Callback callback = null;
    public final Context context;
    public static final String TAG = Statics.buildTag("");
    /** Tag of the scheduled expiry work, and the key of its input: the expiring config's hash. */
    public static final String configHashKey = "config_hash";

    public ConnectionExpirationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(completer -> {
            callback = new CompleterCallback(completer);
            AppLogger.logMessage("ConnectionExpirationWorker started");

            Data inputData = getInputData();
            String expiredConfigHash = inputData.getString("config_hash");

            if (expiredConfigHash == null) {
                AppLogger.logMessage("Set expired config is null");
                ((CompleterCallback) callback).completer.set(new ListenableWorker.Result.Success(Data.EMPTY));
            } else {
                String activeConfig = Statics.getActiveConfigHash();

                if (activeConfig.isEmpty()) {
                    AppLogger.logMessage("No active configuration");
                    ((CompleterCallback) callback).completer.set(new ListenableWorker.Result.Success(Data.EMPTY));
                } else {
                    if (!activeConfig.equals(expiredConfigHash)) {
                        AppLogger.logMessage("Active vpn configuration does not expire");
                        ((CompleterCallback) callback).completer.set(new ListenableWorker.Result.Success(Data.EMPTY));
                    } else {
                        if (!DeviceNetworkInfoUtil.isVpnActive(context)) {
                            AppLogger.logMessage("Vpn is not connected");
                            ((CompleterCallback) callback).completer.set(new ListenableWorker.Result.Success(Data.EMPTY));
                        } else {
                            if (AppClass.vpnController == null) {
                                AppLogger.logMessage("Setup vpn controller.");

                                MainActivity.setupVpnController(context);
                            }

                            if (AppClass.vpnController.getState() == 602) {
                                AppLogger.logMessage("Disconnecting expired configuration");

                                AppClass.vpnController.disconnect();
                            } else {
                                AppLogger.logMessage("Controller not connected");
                            }

                            Preferences.putLong2(0L, "connection_expiration_config_time");
                            Preferences.putString2("connection_expiration_config_hash", "");

                            ((CompleterCallback) callback).completer.set(new ListenableWorker.Result.Success(Data.EMPTY));
                        }
                    }
                }
            }
            return callback;
        });
    }

    static final class CompleterCallback implements Callback {
        public final CallbackToFutureAdapter.Completer completer;

        public CompleterCallback(CallbackToFutureAdapter.Completer completer) {
            this.completer = completer;
        }
    }
}
