package com.cylenia.vpn;

import android.view.View;

import com.cylenia.vpn.fragment.ConnectionFragment;
import com.cylenia.vpn.fragment.IntroductionFragment;
import com.cylenia.vpn.fragment.IntroductionPolicyFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import zerahide.vpn.R;

/**
 * The start command (README): starts the replacement server, lets Robolectric create AppClass
 * from the manifest and launch MainActivity, then prints what each screen shows and saves it as a
 * PNG under target/screens: the privacy screen of a first start, and after acceptance (the server
 * answers init) the introduction and the connection screen.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        AppRun.waitForScreen(activity, IntroductionPolicyFragment.class);
        show("privacy", root);
        root.findViewById(R.id.agree_button).performClick();

        AppRun.waitForScreen(activity, IntroductionFragment.class);
        show("introduction", root);
        root.findViewById(R.id.introduction_skip_button).performClick();

        AppRun.waitForScreen(activity, ConnectionFragment.class);
        show("connection", root);
    }

    private static void show(String name, View root) throws Exception {
        AppRun.waitUntil("layout", () -> true);
        File png = new File("target/screens/" + name + ".png");
        AppRun.savePng(root, png);
        System.out.println("== screen: " + name + " (" + png + ")");
        for (String text : AppRun.texts(root)) {
            System.out.println("   " + text);
        }
    }
}
