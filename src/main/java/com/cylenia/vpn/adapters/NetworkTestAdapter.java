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

/**
 * points is a plain ArrayList with no locking. Change it only on the thread that drives the
 * RecyclerView, and notify the adapter afterwards.
 */
public class NetworkTestAdapter extends RecyclerView.Adapter<NetworkTestAdapter.TracePoint> {
    public final ArrayList points = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.points.size();
    }

    @Override
    public final void onBindViewHolder(TracePoint viewHolder, int i) {
        TracePoint tracePoint = (TracePoint) viewHolder;
        PingResult traceroutePoint = (PingResult) this.points.get(i);
        if (traceroutePoint == null) {
            throw null;
        }
        if (!(Statics.isEmpty((String) null) ^ true)) {
            throw null;
        }
        throw null;
    }

    @Override
    public final TracePoint onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new TracePoint(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_trace_point, recyclerView, false));
    }

    public static class TracePoint extends RecyclerView.ViewHolder {
        public final View root;

        /**
         * The layout must provide every id looked up here, because findViewById returns null for a
         * missing one.
         */
        public TracePoint(View view) {
            super(view);
            this.root = view;
            TextView textView = (TextView) view.findViewById(R.id.point_name);
            TextView textView2 = (TextView) view.findViewById(R.id.sent);
            TextView textView3 = (TextView) view.findViewById(R.id.loss);
            TextView textView4 = (TextView) view.findViewById(R.id.min);
            TextView textView5 = (TextView) view.findViewById(R.id.avg);
            TextView textView6 = (TextView) view.findViewById(R.id.max);
            TextView textView7 = (TextView) view.findViewById(R.id.stddev);
            TextView textView8 = (TextView) view.findViewById(R.id.last);
        }
    }
}
