/*
 * Volley listener that receives a decoded Bitmap when an image request completes.
 */
package com.cylenia.vpn.network;

import android.graphics.Bitmap;

import com.android.volley.Response;

class BitmapResponseListener implements Response.Listener<Bitmap>
{
    @Override
    public final void onResponse(Bitmap bitmap) {
        throw null;
    }
}
