/*
 * Shows ping test results as a table, one PingResult per row, with each statistic converted to
 * text. Callers fill the points list and onBindViewHolder reads it by index; the adapter never
 * adds to it or notifies changes itself.
 */
package com.cylenia.vpn.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.networktest.PingResult;

import java.util.ArrayList;

import zerahide.vpn.R;

public class NetworkTestAdapter extends RecyclerView.Adapter<NetworkTestAdapter.TracePoint> {
    /**
     * Ordered rows: position i in this list is row i on screen.
     */
    public final ArrayList points = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.points.size();
    }

    @Override
    public final void onBindViewHolder(TracePoint viewHolder, int i) {
        TracePoint tracePoint = viewHolder;
        PingResult traceroutePoint = (PingResult) this.points.get(i);
        // A null entry makes binding throw a NullPointerException instead of showing an empty row.
        if (traceroutePoint == null) {
            throw null;
        }
        // One row per ping target: its host, packets sent, loss and the round-trip figures.
        tracePoint.name.setText(Statics.isEmpty(traceroutePoint.endPoint) ? "-" : traceroutePoint.endPoint);
        tracePoint.sent.setText(String.valueOf(traceroutePoint.sent));
        // Loss is printed as-is with a percent sign, so 25 becomes "25%".
        tracePoint.loss.setText(traceroutePoint.loss + "%");
        tracePoint.min.setText(String.valueOf(traceroutePoint.min));
        tracePoint.avg.setText(String.valueOf(traceroutePoint.avg));
        tracePoint.max.setText(String.valueOf(traceroutePoint.max));
        // The stddev column shows the mdev value.
        tracePoint.stddev.setText(String.valueOf(traceroutePoint.mdev));
        // Shows the most recent ping: for pingTimes [12, 15, 9] the column reads "9", and with no
        // times yet it shows "-".
        tracePoint.last.setText(traceroutePoint.pingTimes.isEmpty() ? "-"
                : String.valueOf(traceroutePoint.pingTimes.get(traceroutePoint.pingTimes.size() - 1)));
    }

    @Override
    public final TracePoint onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new TracePoint(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_trace_point, recyclerView, false));
    }

    /**
     * Holder that caches the row's eight text cells plus its root view.
     */
    public static class TracePoint extends RecyclerView.ViewHolder {
        public final View root;
        public final TextView name, sent, loss, min, avg, max, stddev, last;

        public TracePoint(View view) {
            super(view);
            this.root = view;
            this.name = (TextView) view.findViewById(R.id.point_name);
            this.sent = (TextView) view.findViewById(R.id.sent);
            this.loss = (TextView) view.findViewById(R.id.loss);
            this.min = (TextView) view.findViewById(R.id.min);
            this.avg = (TextView) view.findViewById(R.id.avg);
            this.max = (TextView) view.findViewById(R.id.max);
            this.stddev = (TextView) view.findViewById(R.id.stddev);
            this.last = (TextView) view.findViewById(R.id.last);
        }
    }
}
