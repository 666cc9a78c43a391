/*
 * Hosts one WebView screen under an ActionBarSherlock action bar, loading a page named by the
 * launching intent, a state the system saved, or a URL from a string resource. onCreate themes the
 * action bar, attaches the chrome, view and download clients, configures the WebView settings, and
 * then chooses what to load. The lifecycle callbacks pass each stage to ActivityLifecycleHelper
 * and pause or resume the WebView and cookie syncing. The webView and refreshItem fields are
 * shared state: onCreate must run before the key, save and refresh handlers use webView, and
 * refreshItem stays null until onCreateOptionsMenu runs, so showLoading and hideLoading do nothing
 * before then.
 */
package com.learn.professional.magic.tricks.kids;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Custompage313239 extends SherlockActivity {

	/**
	 * Static, so one decider serves every instance of this activity; each onCreate asks it once
	 * whether the action bar should show home-as-up.
	 */
	private static HomeAsUpDecider homeAsUpDecider = new HomeAsUpDecider();
    /**
     * -1 marks the style as not yet resolved; onCreate replaces it with ActivityHelper's theme id
     * and onStart passes it on again, which works because the platform runs onCreate before
     * onStart.
     */
    int actionBarStyle = -1;
    private int pendingState = -1;
    

    // Invokes a no-argument WebView method by name, ignoring it where the platform lacks it.
    private void callWebViewMethod(String methodName) {
    	if(webView != null){
               try {
                   // getMethod finds only public methods, inherited ones included, and invoke
                   // passes no arguments; the three reflective failures are caught and dropped, so
                   // a method that is absent, inaccessible or throws lets the lifecycle callback
                   // carry on.
                   WebView.class.getMethod(methodName).invoke(webView);
               }
               catch (NoSuchMethodException e)
               {
               }
               catch (IllegalAccessException e)
               {
               }
               catch (InvocationTargetException e)
               {
               }
         }
    }
    
    /**
     * Set by onCreateOptionsMenu and null until then, or if the inflated menu has no refresh item;
     * both loading helpers check for that.
     */
    private MenuItem refreshItem;

    protected final void showLoading() {
        if (this.refreshItem != null) {
            // Swaps the refresh button for an indeterminate progress layout; hideLoading clears
            // the action view, which brings the plain item back.
            this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideLoading() {
        if (this.refreshItem != null) {
            this.refreshItem.setActionView(null);
        }
    }
    
    @Override
    public void onBackPressed()
    {
         // The helper is told before the superclass, whose default back handling finishes the
         // activity.
         ActivityLifecycleHelper.onBackPressed(this);
         super.onBackPressed();
    }
    
    /**
     * These flags are read only during setup: geolocationEnabled and zoomEnabled in onCreate,
     * showProgress in onCreateOptionsMenu, so later changes don't touch settings already applied.
     */
    boolean enabledFlag = true;
    boolean showProgress = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;

    
    
 @Override
 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage313239);
         ActionBar ab;

        // Resolved only while still -1, so a style set before onCreate is kept.
        if (actionBarStyle == -1) {
            actionBarStyle = ActivityHelper.getThemeId(this);
        }

        // actionBarStyle is valid now:
        ab = getSupportActionBar();

        // Without a support action bar the home-as-up and theme setup is skipped, while onStart
        // still passes the possibly null bar to applyActionBarTheme.
        if (ab != null) {
            ActivityHelper.setupActionBar(ab, false, 
                    homeAsUpDecider.shouldUseHomeAsUp(this, "classic"));
            ActivityHelper.applyTheme(this, ab, actionBarStyle);
        }             

        // The cookie sync manager must exist before onPause and onResume call
        // CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);
             

        // The cast assumes the layout holds a WebView under webView1; if that id is missing, the
        // next line fails with a NullPointerException.
        webView = (WebView) findViewById(R.id.webView1);
       
        webView.setWebChromeClient(new Custompage313239ChromeClient(this));

        // Stays off unless the field is changed, since geolocationEnabled starts false.
        if (geolocationEnabled)
             webView.getSettings().setGeolocationEnabled(true);
        
        webView.setWebViewClient(new Custompage313239ViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);

        // Lets page scripts open windows without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
        
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
          
        // Puts the databases under the app's private data directory, giving /data/data/<package
        // name>/databases/.
        webView.getSettings().setDatabasePath("/data/data/"+this.getPackageName()+"/databases/");
        

        webView.getSettings().setDomStorageEnabled(true); 
        
        // WebSettings.PluginState arrived in API 8, so the version check keeps older devices from
        // calling setPluginState.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO)
             webView.getSettings().setPluginState(WebSettings.PluginState.ON);       
        
        
        // With zoomEnabled true, these four settings show zoom controls, allow zooming, and open
        // pages zoomed out to the width of a wide viewport.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        webView.setDownloadListener(new Custompage313239DownloadListener(this));
        
		// getStringExtra returns null when the extra is absent and overwrites this empty default,
		// which is why the test below checks for null first.
		String navPage = "";
		Intent startingIntent = getIntent();
		if (startingIntent != null) {
			navPage = startingIntent
					.getStringExtra("com.learn.professional.magic.tricks.kids.NAVIGATION_PAGE");

		}
		// A non-empty extra inside the assets wins over saved state, so saved state is used only
		// when the extra is null, empty or leaves the assets.
		String srcNavPage = "file:///android_asset/Custompage313239" + navPage ;
		if (navPage != null && !navPage.equals("") && Custompage313243.isAssetUrl(srcNavPage))
		{
			
			webView.loadUrl(srcNavPage);
		
		} else if (savedInstanceState != null) {
			
			// Restores the back/forward history that onSaveInstanceState wrote into the bundle.
			webView.restoreState(savedInstanceState);
		} else {
           
			// Fresh start with no usable extra: loads the URL held in this page's string resource.
			webView.loadUrl(getString(R.string.Custompage313239_webview_content));
			
			
		}
        
		ActivityLifecycleHelper.setupContent(this, (LinearLayout) findViewById(R.id.contentLayout), 
				ContentTransition.NONE);

	   // Runs on every onCreate, including recreations after a configuration change.
	   SessionTracker.start(this);
	   
    }

    
    @Override
     protected Dialog onCreateDialog(int id) {
         Dialog dialog = null;
         switch (id) {
         // showDialog(0) reaches this case and gets a dialog from DialogFactory; any other id goes
         // to the superclass.
         case DIALOG_PROGRESS:
             dialog = DialogFactory.createDialog(this);
             break;
         default:
             dialog = super.onCreateDialog(id);
             break;
         }
         return dialog;
    }
    private static final int DIALOG_PROGRESS = 0x0;
    
    /**
     * Package-private and assigned in onCreate; onKeyDown and onSaveInstanceState dereference it
     * without a null check.
     */
    WebView webView;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         MenuInflater menuInflater = getSupportMenuInflater();
         menuInflater.inflate(R.menu.webview_options_menu, menu);
         // ActivityHelper's items go into the same menu after the WebView menu and before the
         // refresh item is looked up.
         ActivityHelper.addMenuItems(menuInflater, menu);
         this.refreshItem = menu.findItem(R.id.refresh);
         // When showProgress is set, the progress view shows as soon as the menu is built; the
         // flag starts false, so the button normally starts plain.
         if (showProgress) {
             this.showLoading();
         }
         return super.onCreateOptionsMenu(menu);
    }
    
    
    @Override
    protected void onDestroy()
    {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back moves through the WebView's history first; only when there is no page to return to
        // does the key reach the superclass and, through it, onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
}


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true, so the refresh case reports the item handled even when webView is null.
        boolean consumed = true;
        switch (item.getItemId() ) {
            case R.id.refresh:
                if (this.webView != null) {
                    this.webView.reload();
                }
                break;
            default:
                // ActivityHelper gets the item first, and the superclass sees it only if the
                // helper declines.
                consumed = ActivityHelper.handleMenuItem(this, item);
                if (!consumed) {
                    consumed = super.onOptionsItemSelected(item);
                }
                break;
            }  
        return consumed;
    }

    @Override
    protected void onPause() {
         // The helper hears of the pause before the superclass, and the WebView is paused by name,
         // so the call is skipped where WebView has no public onPause.
         ActivityLifecycleHelper.onPause(this);
         super.onPause();
         callWebViewMethod("onPause");
         // Stops the background cookie sync that onResume started.
         CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
          // Only delegates, so no dialog is changed before it is shown.
          super.onPrepareDialog(id, dialog);
    }
     
    @Override
    protected void onResume() {
          super.onResume();
          // Resumes the WebView by name and restarts cookie syncing before the helper is told, the
          // reverse of onPause, where the helper goes first.
          callWebViewMethod("onResume");
          CookieSyncManager.getInstance().startSync();
          ActivityLifecycleHelper.onResume(this);

    }
   
    @Override
    protected void onSaveInstanceState(Bundle outState) {
              super.onSaveInstanceState(outState);
              // The WebView's history goes into the same bundle that onCreate passes to
              // restoreState.
              webView.saveState(outState);
    }
	
        
    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        // Reapplies the style resolved in onCreate on every start, not only the first.
        ActivityHelper.applyActionBarTheme(getSupportActionBar(), actionBarStyle);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Here the superclass stops first, unlike onPause and onDestroy, where the helper goes
        // first.
        ActivityLifecycleHelper.onStop(this);
    }
    
    
}
