package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, the host here, as a launcher would, and prints what the
 * screen shows. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ComponentName launcher = intent.getComponent();
        Activity page = Robolectric.buildActivity(Class.forName(launcher.getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println("Title: " + page.getTitle());
        System.out.println("Loaded: " + shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
        Menu menu = new RoboMenu(page);
        page.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
    }
}
