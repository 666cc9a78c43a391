/*
 * Robolectric tests that start the eight Custompage activities and check what each one does: which
 * URL its WebView loads, how the menu moves between pages, how saved state and the navigation
 * extra pick the first URL, how refresh progress, Back, Up, downloads, dialog 0 and geolocation
 * prompts are handled, the home-as-up decision, and session counting. Every test starts fresh
 * activities through start, then reads the page's WebView through webViewOf. The expected first
 * URL of a page comes from contentOf, which looks it up by class name. pageStartIsRecorded counts
 * on Robolectric giving each test a fresh application, so the preference count begins at zero.
 */
package com.learn.professional.magic.tricks.kids;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private static final String NAVIGATION_PAGE = "com.learn.professional.magic.tricks.kids.NAVIGATION_PAGE";
    /**
     * Menu item ids, in the same order as PAGES; each resource entry name is the page's class name
     * without the "Custom" prefix, which the menu test relies on.
     */
    private static final int[] PAGE_ITEMS = { R.id.page313239, R.id.page313240, R.id.page313241, R.id.page313242,
            R.id.page313243, R.id.page313244, R.id.page313245, R.id.page313246 };
    /**
     * All eight page activities, for the tests that must hold for every page.
     */
    private static final Class<?>[] PAGES = { Custompage313239.class, Custompage313240.class, Custompage313241.class,
            Custompage313242.class, Custompage313243.class, Custompage313244.class, Custompage313245.class,
            Custompage313246.class };

    /**
     * setup() runs the activity through create, start and resume; setup(savedState) also passes
     * the bundle to onCreate and onRestoreInstanceState, as a restart after process death would.
     */
    private static <T extends Activity> T start(Class<T> page, Intent intent, Bundle savedState) {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent);
        return (savedState == null ? controller.setup() : controller.setup(savedState)).get();
    }

    private static ShadowWebView webViewOf(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView1));
    }

    /**
     * Builds the string resource name from the page class, for example
     * "Custompage313241_webview_content". getIdentifier returns 0 when no such string exists, and
     * getString(0) then throws, so a page without one fails loudly.
     */
    private static String contentOf(Activity page) {
        String name = page.getClass().getSimpleName() + "_webview_content";
        return page.getString(page.getResources().getIdentifier(name, "string", page.getPackageName()));
    }

    @Test
    public void launcherOpensWithHomeAsUpAndItsContent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test follows the same
        // path as the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity page = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch, null);

        assertTrue(page instanceof Custompage313239);
        ActionBar bar = ((Custompage313239) page).getSupportActionBar();
        // The launcher page itself must have the home-as-up flag set on its action bar.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("file:///android_asset/Custompage313239/index.html", webViewOf(page).getLastLoadedUrl());
    }

    @Test
    public void menuReachesEveryPageAndEachLoadsItsContent() throws Exception {
        Custompage313239 launcher = start(Custompage313239.class, null, null);
        // getNextStartedActivity removes the intent it returns, so each pass of the loop sees only
        // the intent from its own click.
        for (int item : PAGE_ITEMS) {
            assertTrue(shadowOf(launcher).clickMenuItem(item));
            Intent started = shadowOf(launcher).getNextStartedActivity();
            // Derives the expected class from the item id, for example entry "page313240" gives
            // "com.learn.professional.magic.tricks.kids.Custompage313240".
            String pageName = launcher.getPackageName() + ".Custom" + launcher.getResources().getResourceEntryName(item);
            assertEquals(pageName, started.getComponent().getClassName());
            // The page is started with the intent the menu produced, so any extras the menu adds
            // reach it.
            Activity page = start(Class.forName(pageName).asSubclass(Activity.class), started, null);
            assertEquals(contentOf(page), webViewOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void navigationPageOpensFromThePageAssetFolder() {
        Intent intent = new Intent().putExtra(NAVIGATION_PAGE, "/tricks.html");
        // The same extra gives a different URL for each page, because the path is joined onto that
        // page's own asset folder.
        assertEquals("file:///android_asset/Custompage313239/tricks.html",
                webViewOf(start(Custompage313239.class, intent, null)).getLastLoadedUrl());
        assertEquals("file:///android_asset/Custompage313246/tricks.html",
                webViewOf(start(Custompage313246.class, intent, null)).getLastLoadedUrl());
    }

    @Test
    public void pathLeavingTheAssetsFallsBackToSavedStateOrContent() {
        // A path that climbs out of the asset folder with ".." must not be loaded by any page.
        Intent escape = new Intent().putExtra(NAVIGATION_PAGE, "/../../data/data/secret.db");
        for (Class<?> each : PAGES) {
            Activity refused = start(each.asSubclass(Activity.class), escape, null);
            assertEquals(contentOf(refused), webViewOf(refused).getLastLoadedUrl());
        }
        // A page started with the same escaping extra and a saved state must still restore its
        // saved history rather than fall back to its content.
        Custompage313243 page = start(Custompage313243.class, escape, null);

        Bundle state = new Bundle();
        webViewOf(page).pushEntryToHistory("file:///android_asset/Custompage313243/second.html");
        // saveState writes the shadow's back-forward list into the bundle; the second entry is the
        // current one.
        page.webView.saveState(state);
        Custompage313243 restored = start(Custompage313243.class, escape, state);
        assertEquals("file:///android_asset/Custompage313243/second.html", restored.webView.getUrl());
    }

    @Test
    public void savedStateRestoresHistoryWithoutPageExtra() {
        ActivityController<Custompage313240> controller = Robolectric.buildActivity(Custompage313240.class).setup();
        webViewOf(controller.get()).pushEntryToHistory(contentOf(controller.get()));
        webViewOf(controller.get()).pushEntryToHistory("file:///android_asset/Custompage313240/second.html");
        Bundle state = new Bundle();
        // The state goes through the activity's own onSaveInstanceState, not straight from the
        // WebView, so the page must store the WebView history itself.
        controller.saveInstanceState(state);

        Custompage313240 restored = start(Custompage313240.class, null, state);
        // Both entries must come back with the second one current; loading the content URL again
        // would add to or replace this history.
        assertEquals(2, restored.webView.copyBackForwardList().getSize());
        assertEquals("file:///android_asset/Custompage313240/second.html", restored.webView.getUrl());

        for (Class<?> each : PAGES) {
            Bundle pageState = new Bundle();
            Robolectric.buildActivity(each.asSubclass(Activity.class)).setup().saveInstanceState(pageState);
            // The framework's Activity.onSaveInstanceState writes this key, so finding it for
            // every page shows each page's override still hands state to the superclass.
            assertNotNull(each.getSimpleName(), pageState.getBundle("android:viewHierarchyState"));
        }
    }

    @Test
    public void refreshReloadsAndShowsProgressWhileLoading() {
        Custompage313241 page = start(Custompage313241.class, null, null);
        assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
        // The refresh item reloads the current page once instead of loading its URL again.
        assertEquals(1, webViewOf(page).getReloadInvocations());

        RoboMenu menu = new RoboMenu(page);
        page.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // The page's WebViewClient is called directly, standing in for a real load: start must put
        // a ProgressBar on the refresh item and finish must clear it.
        webViewOf(page).getWebViewClient().onPageStarted(page.webView, contentOf(page), null);
        assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
        webViewOf(page).getWebViewClient().onPageFinished(page.webView, contentOf(page));
        assertNull(menu.findItem(R.id.refresh).getActionView());

        // Here loading starts before any menu exists, so the page must remember that it is loading
        // and show progress when the menu is built later.
        Custompage313245 other = start(Custompage313245.class, null, null);
        webViewOf(other).getWebViewClient().onPageStarted(other.webView, contentOf(other), null);
        RoboMenu rebuilt = new RoboMenu(other);
        other.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, rebuilt);
        assertTrue(rebuilt.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        Custompage313242 page = start(Custompage313242.class, null, null);
        webViewOf(page).pushEntryToHistory(contentOf(page));
        webViewOf(page).pushEntryToHistory("file:///android_asset/Custompage313242/second.html");
        // With two history entries the first Back steps the WebView back once and leaves the
        // activity open.
        pressBack(page);
        assertEquals(1, webViewOf(page).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // After that step only the first entry is left, so this Back finishes the activity.
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    /**
     * Sends both halves of a press, so the page sees a complete Back whether it acts on key down
     * or, like the framework default, on key up.
     */
    private static void pressBack(Activity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void upReturnsToTheParentPage() {
        Custompage313244 page = start(Custompage313244.class, null, null);
        // Up from any page except the launcher starts Custompage313239 with
        // FLAG_ACTIVITY_CLEAR_TOP and finishes the current page.
        assertTrue(shadowOf(page).clickMenuItem(android.R.id.home));
        Intent up = shadowOf(page).getNextStartedActivity();
        assertEquals(Custompage313239.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(page.isFinishing());

        Custompage313239 launcher = start(Custompage313239.class, null, null);
        // On the launcher, Up starts nothing and only finishes the activity.
        assertTrue(shadowOf(launcher).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void downloadIsHandedToAViewer() {
        Custompage313243 page = start(Custompage313243.class, null, null);
        // Only the URL matters here; the agent, disposition, MIME type and length are filler
        // values.
        webViewOf(page).getDownloadListener().onDownloadStart("https://example.com/trick.pdf", "agent", null,
                "application/pdf", 100);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download is passed on as an ACTION_VIEW intent carrying the same URL, for another
        // app to open.
        assertEquals("https://example.com/trick.pdf", view.getDataString());
    }

    @Test
    public void dialogZeroIsAProgressDialog() {
        Custompage313240 page = start(Custompage313240.class, null, null);
        // Dialog id 0 must be built by the page's onCreateDialog as a ProgressDialog.
        page.showDialog(0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void geolocationPromptIsAnsweredByThePage() {
        Custompage313244 page = start(Custompage313244.class, null, null);
        // A one-element array lets the anonymous callback record the answer in a variable the test
        // can read.
        final boolean[] answer = new boolean[1];
        GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                answer[0] = allow;
            }
        };
        webViewOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
        // With geolocationEnabled left false, the page must answer the prompt with allow set to
        // false.
        assertFalse(answer[0]);
        // The field is read at prompt time, so changing it on a running page changes the next
        // answer.
        page.geolocationEnabled = true;
        webViewOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
        assertTrue(answer[0]);
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        ActivityController<Custompage313245> controller = Robolectric.buildActivity(Custompage313245.class).setup();
        controller.pause();
        // Pausing and resuming the activity must be passed on to the WebView's onPause and
        // onResume.
        assertTrue(webViewOf(controller.get()).wasOnPauseCalled());
        controller.resume();
        assertTrue(webViewOf(controller.get()).wasOnResumeCalled());
    }

    @Test
    public void homeAsUpIsDecidedOnceAndKept() {
        Custompage313239 launcher = start(Custompage313239.class, null, null);
        HomeAsUpDecider decider = new HomeAsUpDecider();
        // A "classic" second call must give the same answer as the first; a new decider is used
        // for Custompage313240 so no earlier decision carries over.
        assertFalse(decider.shouldUseHomeAsUp(launcher, "none"));
        assertFalse(decider.shouldUseHomeAsUp(launcher, "classic"));
        assertTrue(new HomeAsUpDecider().shouldUseHomeAsUp(start(Custompage313240.class, null, null), "none"));
    }

    @Test
    public void pageStartIsRecorded() {
        start(Custompage313239.class, null, null);
        start(Custompage313246.class, null, null);
        // Two page starts must leave a count of 2; 0 is the default when nothing was recorded.
        assertEquals(2, RuntimeEnvironment.getApplication()
                .getSharedPreferences(SessionTracker.PREFERENCES, Context.MODE_PRIVATE)
                .getInt(SessionTracker.SESSION_COUNT, 0));
    }
}
