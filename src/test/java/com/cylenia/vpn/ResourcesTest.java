/*
 * Inflates the main activity layout inside a plain Application, not the app's own class, to check
 * that ids and strings from the generated R resolve at runtime.
 */
package com.cylenia.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zerahide.vpn.R;

/** The app's own res, linked by aapt, load through the generated R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void inflatesMainLayoutThroughGeneratedR() {
        Application app = RuntimeEnvironment.getApplication();
        // Applies the app theme before inflating, so theme attributes referenced by the layout
        // have values.
        app.setTheme(R.style.AppTheme);
        View root = LayoutInflater.from(app).inflate(R.layout.activity_main, null);
        assertNotNull(root.findViewById(R.id.fragment_container));
        TextView settings = root.findViewById(R.id.settings_fragment_button_text);
        // Compares against the string resource rather than a literal, so the check holds in any
        // locale.
        assertEquals(app.getString(R.string.navigation_settings), settings.getText().toString());
    }
}
