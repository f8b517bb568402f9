/*
 * Sends queued log entries to a server in one JSON POST and records the outcome in the local
 * database. run trims old rows with state 3, takes up to 250 rows with state 0, marks them as
 * sending, posts them, then deletes them on HTTP 200 or puts them back to pending otherwise. It
 * ends by completing the worker's future with Success, whatever the send result.
 */
package rnt.logginglib;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SendThread extends Thread {

    public final LogSendWorker worker;

    public SendThread(LogSendWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {

        // Making a Logger sets the static instance that Logger.getDao needs to open the database
        // on first use.
        new Logger(worker.context);
        Logger.getDao().trimSentEntries();
        worker.entries = Logger.getDao().getPendingEntries();

        boolean success = false;
        // With no pending rows the future completes at once, without any network call.
        if (worker.entries.size() > 0) {

            // Marking the batch as SENDING (1) and saving it keeps it out of getPendingEntries,
            // which selects only state 0.
            for (int i = 0; i < worker.entries.size(); i++)
                worker.entries.get(i).state = LogEntry.States.SENDING;

            Logger.getDao().updateEntries(worker.entries);

            {     // === send the lines ===

                Context context = worker.context;

                JSONObject bundle = new JSONObject();
                JSONArray lineArray = new JSONArray();

                try {
                    bundle.put("app", worker.getApplicationContext().getPackageName());
                    bundle.put("sys", "android");
                    // Device id and target URL both come from the logginglib.settings preferences;
                    // a missing id is sent as an empty string.
                    bundle.put("id", context.getSharedPreferences("logginglib.settings", Context.MODE_PRIVATE).getString("id", ""));
                    for (LogEntry entry : worker.entries) {
                        JSONObject item = new JSONObject();
                        String level = "debug";
                        // Levels 1, 2 and 3 map to info, warning and error; any other value,
                        // including the default 0, is sent as debug.
                        switch (entry.level) {
                            case LogEntry.LogLevels.  INFO: level = "info"; break;
                            case LogEntry.LogLevels.  WARNING: level = "warning"; break;
                            case LogEntry.LogLevels.  ERROR: level = "error"; break;
                        }
                        item.put("severity", level);
                        // The timestamp is the stored entry.time, e.g. "[yyyy-MM-dd
                        // HH:mm:ss.SSS] message".
                        item.put("msg", String.format("[%s] %s", entry.time, entry.message)
                        );
                        lineArray.put(item);
                    }
                    bundle.put("log", lineArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String json = bundle.toString();

                URL url = null;
                try {
                    // A missing or malformed link leaves url null, so openConnection below throws
                    // NullPointerException, which the catch turns into a failed send.
                    url = new URL(context.getSharedPreferences("logginglib.settings", Context.MODE_PRIVATE).getString("link", ""));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                {
                    HttpsURLConnection connection = null;
                    try {
                        // A plain http URL gives a non-HTTPS connection and a ClassCastException,
                        // which is also caught as a failure.
                        connection = (HttpsURLConnection) url.openConnection();

                        {
                            connection.setRequestMethod("POST");
                            // Success is set early and cleared below on a non-200 response or a
                            // failed connection.
                            success = true;
                            connection.setDoOutput(true);
                            // Connect and read timeouts are 15000 ms each.
                            connection.setConnectTimeout(60000 / 4);
                            connection.setReadTimeout(60000 / 4);
                            connection.setRequestProperty("Content-Length", String.valueOf(json.getBytes("UTF-8").length));
                            connection.setRequestProperty("Content-Type", "application/json");

                            OutputStream out=new BufferedOutputStream(connection.getOutputStream());
                            out.write(json.getBytes());
                            out.flush();
                            out.close();

                            // the reason we are connecting
                            int responseCode = connection.getResponseCode();

                            // Only 200 counts as delivered; another 2xx such as 201 or 204 also
                            // leaves the entries pending.
                            if (responseCode != HttpsURLConnection.HTTP_OK)              // server cannot process the request
                                success = false;

                            // a failed read of the response does not change the result
                            try {
                                // The body is read to the end and discarded; for an error status
                                // getInputStream throws and the catch only logs it.
                                InputStream in=new BufferedInputStream(connection.getInputStream());
                                while (in.read() != -1) { }
                                in.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IOException | NullPointerException | ClassCastException e) {
                        success = false;
                        e.printStackTrace();
                    } finally {       // disconnect
                        if (connection != null)
                            connection.disconnect();
                    }
                }
            }

            new Logger(worker.context);

            // Sent entries are removed; on failure they go back to PENDING (0) so a later run
            // picks them up. The worker reports Success either way, so WorkManager does not retry
            // this request.
            if (success) {
                Logger.getDao().deleteEntries(worker.entries);
            }
            else {
                for (int i = 0; i < worker.entries.size(); i++)
                    worker.entries.get(i).state = LogEntry.States.PENDING;
                Logger.getDao().updateEntries(worker.entries);
            }

            ((CompleterCallback) worker.callback).completer.set(new ListenableWorker.Result.Success(Data.EMPTY));
            ((CompleterCallback) worker.callback).completer.set(new ListenableWorker.Result.Success(Data.EMPTY));
        }
        else
            ((CompleterCallback) worker.callback).completer.set(new ListenableWorker.Result.Success(Data.EMPTY));       // there were no pending entries
    }
}
