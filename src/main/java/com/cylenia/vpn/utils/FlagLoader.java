/*
 * Draws a country flag into an ImageView by rendering the bundled SVG asset for the code onto a
 * white square bitmap. It shows the empty_flag drawable when the code is empty or the asset cannot
 * be read or parsed.
 */
package com.cylenia.vpn.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.cylenia.vpn.AppClass;

import java.io.IOException;

import zerahide.vpn.R;

public class FlagLoader {

    public static void loadFlag(ImageView imageView, String flagCountryCode){
        if(flagCountryCode.isEmpty()){
            imageView.setImageResource(R.drawable.empty_flag);
            return;
        }
        try {
            AssetManager assetManager = AppClass.instance.getAssets();

            // The code forms the asset path as given, e.g. "de" reads flags/de.svg; a missing
            // asset throws IOException and lands in the placeholder branch.
            final SVG svg = SVG.getFromAsset(assetManager ,"flags/"+flagCountryCode+".svg");
            float scale =  AppClass.instance.getResources().getDisplayMetrics().density;
            // The size is 24 dp in pixels: density 2.0 gives a 48×48 bitmap, and because the cast
            // truncates, density 1.33 gives 31.
            int flagSize = (int)(24* scale);

            Bitmap bitmap = Bitmap.createBitmap(flagSize, flagSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bitmap is filled white first so transparent areas of the flag show white rather
            // than clear.
            canvas.drawRGB(255, 255, 255);

            svg.renderToCanvas(canvas);
            imageView.setImageBitmap(bitmap);
        } catch (SVGParseException | IOException ignore) {
            imageView.setImageResource(R.drawable.empty_flag);
        }
    }
}
