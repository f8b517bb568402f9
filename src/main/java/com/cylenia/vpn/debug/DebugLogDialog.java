package com.cylenia.vpn.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import rnt.logginglib.DbDao;
import rnt.logginglib.LogEntry;
import rnt.logginglib.Logger;

import zerahide.vpn.R;

public class DebugLogDialog extends DialogFragment {
    /**
     * Makes the dialog window match the parent in both directions after super.onStart().
     * getDialog() must be non-null at this point.
     */
    @Override
    public final void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout contentLayout = new LinearLayout(requireContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.dialog_debug_log, contentLayout, true);
        final TextView logText = contentLayout.findViewById(R.id.debug_log_text);
        // The stored lines are read off the main thread (Room refuses main-thread queries) and
        // shown one per line, oldest first: "time message".
        Logger.executor.execute(() -> {
            DbDao dao = Logger.getDao();
            if (dao == null)
                return;
            List<LogEntry> entries = dao.getPendingEntries();
            StringBuilder text = new StringBuilder();
            for (LogEntry entry : entries) {
                text.append(entry.time).append(' ').append(entry.message).append('\n');
            }
            logText.post(() -> logText.setText(text.toString()));
        });
        return contentLayout;
    }
}
