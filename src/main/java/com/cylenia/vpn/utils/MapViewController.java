/*
 * Places a world-map layout inside an outer container and draws dot views on it for points given
 * in map units. dpToPx turns map units into pixels using screen density and zoom, and setZoom
 * bounds zoom from below. centerOn resizes mapLayout, sets its margins to bring a point into view,
 * redraws the dots and applies the theme background. A listener on mapLayout's LayoutTransition
 * removes the dots when a transition starts and redraws them when it ends.
 */
package com.cylenia.vpn.utils;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import zerahide.vpn.R;

public class MapViewController {
    public final Context context;
    public RelativeLayout outerLayout;
    public RelativeLayout mapLayout;

    public int mapWidth = 2334;
    public int mapHeight = 1000;
    public float zoom = 1.0f;

    public int mapTheme = 1;  // 1 = gray, 2 = blue.
    public int dotTheme = 1;  // 2 = blue, otherwise green.

    /**
     * Raw list of int[] {x, y} pairs in map units; computeCenter and drawDots each read it through
     * a snapshot copy.
     */
    public List points = new ArrayList<>();

    public static class MapViewConfig {
        public final ArrayList points = new ArrayList<>();
    }



    /**
     * mapLayout must already have a LayoutTransition, since the listener is attached to it here.
     */
    public MapViewController(FragmentActivity activity, RelativeLayout outerLayout, RelativeLayout mapLayout) {
        this.context = activity;
        this.outerLayout = outerLayout;
        this.mapLayout = mapLayout;

        this.mapLayout.getLayoutTransition().addTransitionListener(transitionListener);
    }


    public final LayoutTransition.TransitionListener transitionListener = new LayoutTransition.TransitionListener() {
        @Override
        public final void endTransition(LayoutTransition transition, ViewGroup container, View view,
                int transitionType) {
            drawDots();
        }

        @Override
        public final void startTransition(LayoutTransition transition, ViewGroup container,
                View view, int transitionType) {
            mapLayout.removeAllViews();
        }
    };



    /**
     * Midpoint of the points' bounding box: (100, 40) and (300, 80) give (200, 60). With no
     * points, MIN_VALUE + MAX_VALUE is -1, and -1 / 2 truncates to 0, giving (0, 0).
     */
    public final int[] computeCenter() {
        int minx = Integer.MAX_VALUE;
        int maxx = Integer.MIN_VALUE;
        int miny = Integer.MAX_VALUE;
        int maxy = Integer.MIN_VALUE;

        ArrayList points = new ArrayList(this.points);

        for (int loop = 0; loop < points.size(); loop++) {
            minx = Math.min(minx, ((int[])points.get(loop))[0]);
            maxx = Math.max(maxx, ((int[])points.get(loop))[0]);
            miny = Math.min(miny, ((int[])points.get(loop))[1]);
            maxy = Math.max(maxy, ((int[])points.get(loop))[1]);
        }


        return new int[] {(maxx + minx) / 2, (maxy + miny) / 2};
    }

    /**
     * Truncates toward zero; at density 2.0 and zoom 1.5, 100 map units become 300 pixels.
     */
    public final int dpToPx(int dp) {
        return (int)(dp * this.context.getResources().getDisplayMetrics().density * this.zoom);
    }


    public final void setZoom(float zoom) {
        // Zoom is reset first because dpToPx multiplies by it, so the floor below is measured on
        // the unzoomed map.
        this.zoom = 1.0F;

        // The floor is the zoom at which the whole map just fits outerLayout. At density 2 in a
        // 1080 by 1920 view, the map is 4668 by 2000 pixels and the ratios are about 0.231 and
        // 0.96, so a request of 0.1 becomes about 0.231. An outerLayout that has not been measured
        // yet has size 0, which gives a floor of 0.
        float smallradio = Math.min((float)this.outerLayout.getWidth() / this.dpToPx(2334),
                (float)this.outerLayout.getHeight() / this.dpToPx(1000));

        this.zoom = zoom < smallradio ? smallradio : zoom;
    }


    public final void drawDots() {
        ArrayList points = new ArrayList(this.points);

        for (int loop = 0; loop < points.size(); loop++) {
            int[] point = (int[])points.get(loop);
            View dot = new LinearLayout(this.context);

            dot.setBackgroundResource(this.dotTheme == 2 ?
                    R.drawable.blue_map_dot :
                    R.drawable.green_map_dot);

            // Dot size uses density only, so dots stay 6 dp at every zoom while their positions
            // scale with it.
            int dotsize = (int)(6 * this.context.getResources().getDisplayMetrics().density);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dotsize, dotsize);
            // Half the dot size is subtracted to center the dot on its point: density 2, zoom 1.5
            // and x 100 give a 12-pixel dot at leftMargin 300 - 6 = 294.
            params.leftMargin = this.dpToPx(point[0]) - dotsize / 2;
            params.topMargin = this.dpToPx(point[1]) - dotsize / 2;

            dot.setLayoutParams(params);
            // Nothing is removed here; centerOn and the transition listener clear mapLayout before
            // dots are redrawn.
            this.mapLayout.addView(dot);
        }
    }

    public final void centerOn(int[] center) {
        // A call made during a running transition is dropped, not queued.
        if (this.mapLayout.getLayoutTransition().isChangingLayout()) {
            return;
        }

        this.mapWidth = this.dpToPx(2334);
        this.mapHeight = this.dpToPx(1000);

        int x = this.dpToPx(center[0]);
        int y = this.dpToPx(center[1]);
        int outerWidth = this.outerLayout.getWidth();
        int outerHeight = this.outerLayout.getHeight();

        int leftMargin;
        int rightMargin;

        // With mapWidth 2334, outerWidth 1080 and x 1500, x is past half the width (540), so
        // leftMargin is -960 and rightMargin is 1080 - (-960 + 2334) = -294. An x past the map
        // pins the map's right edge to the view's right edge. An x of at most 540 keeps leftMargin
        // at 0. A map no wider than the view gets equal margins on both sides.
        if (outerWidth < this.mapWidth) {
            // needs scrolling - x
            if (x > this.mapWidth) {
                leftMargin = outerWidth - this.mapWidth;
                rightMargin = outerWidth - (leftMargin + this.mapWidth);
            }
            else if (x > 0) {
                if (x > outerWidth / 2) {
                    leftMargin = (x - outerWidth / 2) * -1;
                }
                else {
                    leftMargin = 0;
                }

                rightMargin = outerWidth - (leftMargin + this.mapWidth);
            }
            else {
                leftMargin = 0;
                rightMargin = outerWidth - (leftMargin + this.mapWidth);
            }
        }
        else {
            // centering x
            leftMargin = (outerWidth - this.mapWidth) / 2;
            rightMargin = (outerWidth - this.mapWidth) / 2;
        }

        int topMargin;
        int bottomMargin;

        // Vertical margins follow the same rules, using outerHeight, mapHeight and y.
        if (outerHeight < this.mapHeight) {
            // needs scrolling - y
            if (y > this.mapHeight) {
                topMargin = outerHeight - this.mapHeight;
                bottomMargin = outerHeight - (topMargin + this.mapHeight);
            }
            else if (y > 0) {
                if (y > outerHeight / 2) {
                    topMargin = (y - outerHeight / 2) * -1;
                }
                else {
                    topMargin = 0;
                }

                bottomMargin = outerHeight - (topMargin + this.mapHeight);
            }
            else {
                topMargin = 0;
                bottomMargin = outerHeight - (topMargin + this.mapHeight);
            }
        }
        else {
            // centering y
            topMargin = (outerHeight - this.mapHeight) / 2;
            bottomMargin = (outerHeight - this.mapHeight) / 2;
        }


        // disabling transitions
        this.mapLayout.getLayoutTransition().disableTransitionType(
                LayoutTransition.CHANGE_APPEARING);
        this.mapLayout.getLayoutTransition().disableTransitionType(
                LayoutTransition.CHANGE_DISAPPEARING);
        this.mapLayout.getLayoutTransition().disableTransitionType(
                LayoutTransition.CHANGING);
        this.mapLayout.getLayoutTransition().disableTransitionType(
                LayoutTransition.APPEARING);
        this.mapLayout.getLayoutTransition().disableTransitionType(
                LayoutTransition.DISAPPEARING);


        // Every transition type was disabled just above, so the new size, the margins and the
        // redrawn dots are not animated. The types stay disabled after this call.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams)this.mapLayout.getLayoutParams();

        layoutParams.width = this.mapWidth;
        layoutParams.height = this.mapHeight;
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.topMargin = topMargin;
        layoutParams.bottomMargin = bottomMargin;
        this.mapLayout.removeAllViews();
        this.drawDots();

        // mapTheme 1 gives the gray map and 2 the blue map; any other value leaves both
        // backgrounds unchanged.
        if (this.mapTheme != 1) {
            if (this.mapTheme == 2) {
                this.mapLayout.setBackground(this.context.getResources().getDrawable(R.drawable.world_map_blue,
                        this.context.getTheme()));
                this.outerLayout.setBackgroundColor(this.context.getColor(R.color.secondary_50));
            }
        }
        else {
            this.mapLayout.setBackground(this.context.getResources().getDrawable(R.drawable.world_map_gray,
                    this.context.getTheme()));
            this.outerLayout.setBackgroundColor(this.context.getColor(R.color.gray_0));
        }
    }
}
