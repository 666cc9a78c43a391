package com.learn.professional.magic.tricks.kids;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Activity showing one WebView page. The page comes from the NAVIGATION_PAGE intent extra, then
 * from the saved instance state, then from the Custompage313245_webview_content string.
 */
public class Custompage313245 extends SherlockActivity {
	WebView webView;
	
   
	/**
	 * NO_THEME is a compile-time constant, so it may be read here before its declaration. The
	 * value -1 makes onCreate ask ActivityHelper for the theme.
	 */
	int themeId = NO_THEME;
	
	private static final int NO_THEME = -1;
	
	private int extraId = -1;
	
    /** Decides whether home as up should be shown on the action bar. */
    private static HomeAsUpDecider homeAsUpDecider = new HomeAsUpDecider();		
	
	boolean enabledFlag = true;
	boolean progressVisible = false;
	boolean geolocationEnabled = false;
    private MenuItem refreshItem;      
    /** Show a progress circle on the action bar if possible. */
    protected final void showProgress() {
        // refreshItem is set only in onCreateOptionsMenu, so earlier calls do nothing.
        // onCreateOptionsMenu reapplies the progress view when progressVisible is set.
        if(refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }
	
	/** Hide a progress circle on the action bar if possible.*/
    protected final void hideProgress() {
        if(refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }	
	private boolean zoomEnabled = true;
      
	/**
	 * Calls a public no-argument WebView method by name through reflection, so a method the
	 * running platform lacks is skipped instead of failing. A null webView, or an exception thrown
	 * by the method, is also ignored.
	 */
	private void invokeWebViewMethod(String methodName) {
		if(webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch(NoSuchMethodException e) {
				// Ignore we cant resume it if it doesnt exist.
			} catch(IllegalAccessException e){
				// Ignore
			} catch(InvocationTargetException e) {
				// Ignore
			} 
		}	
	}

	/** Checks that the url points to a file inside the asset folder. */
	private static boolean isAssetUrl(String url) {
		try {
			// getPath returns the decoded path, so an escaped "%2E%2E" is already ".." before the
			// checks below.
			String path = new URI(url).getPath();
			// Backslashes are refused outright because normalize treats only "/" as a separator.
			if(path == null || path.indexOf('\\') >= 0) {
				return false;
			}
			// Rebuilding a URI from the path alone lets normalize resolve "." and ".." segments.
			// For example "/android_asset/Custompage313245/../../data/x" becomes "/data/x" and is
			// refused.
			String normalized = new URI(null, null, path, null).normalize().getPath();
			return normalized != null && normalized.startsWith("/android_asset/");
		} catch(URISyntaxException e) {
			// Input that does not parse counts as outside the asset folder.
			return false;
		}
	}
    
    public void onBackPressed() {
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }
        
    /** Called when the activity is first created. */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage313245);
		if(themeId == NO_THEME) {
			themeId = ActivityHelper.getThemeId(this);
		}       	
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null ) {
        	ActivityHelper.setupActionBar(actionBar, false, homeAsUpDecider.shouldUseHomeAsUp(this, "classic"));
        	ActivityHelper.applyTheme(this, actionBar, themeId);
        }
        
		// Must run before onPause and onResume call CookieSyncManager.getInstance, which fails if
		// no instance was created.
		CookieSyncManager.createInstance(this);
		
        webView = (WebView)findViewById(R.id.webView1);
        
		webView.setWebChromeClient(new Custompage313245ChromeClient(this));
		
		// For HTML5 geolocation
		if(geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}		

        // The WebViewClient is called on different url loading events.
        webView.setWebViewClient(new Custompage313245WebClient(this));
        
        // Enable JavaScript for the webview
        webView.getSettings().setJavaScriptEnabled(true);
        
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
		webView.getSettings().setLightTouchEnabled(true);  
		
		webView.getSettings().setDatabaseEnabled(true);
		// For example a package "a.b" gives "/data/data/a.b/databases/".
		webView.getSettings().setDatabasePath("/data/data/"+getPackageName()+"/databases/");

		//Set the domStorage
        webView.getSettings().setDomStorageEnabled(true);
		

		// setPluginState exists only from API level 8.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {

			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
	
        // One flag drives all four zoom and viewport settings so they stay consistent.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
	    webView.setDownloadListener(new Custompage313245DownloadListener(this)); 	     
        
	    String navigationEntry = "";
	    // Handle saved state etc from the intent.
	    Intent startingIntent = getIntent();
	    
	    if(startingIntent != null) {
	    	navigationEntry = startingIntent.getStringExtra("com.learn.professional.magic.tricks.kids.NAVIGATION_PAGE");
	    }
	    
	    // If a specific page was requested, load it from the assets.
	    String contentUrl = null;
	    // A missing extra yields null and an empty one is skipped. Both fall through to saved
	    // state or default content.
	    if(navigationEntry != null && !navigationEntry.equals("")) {
		    contentUrl ="file:///android_asset/Custompage313245" + navigationEntry;
	    }
	    // An explicitly requested page wins over restored history.
	    if(contentUrl != null && isAssetUrl(contentUrl)) {
		    webView.loadUrl(contentUrl);
	    } else {
		    // If we have a saved state, restore it.
		    if(savedInstanceState != null) {
		    	webView.restoreState(savedInstanceState);
		    } else {
			    // Otherwise, load the default content.
			    webView.loadUrl(getString(R.string.Custompage313245_webview_content));
		    }
	    }
		final LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
		ActivityLifecycleHelper.setupContent(this, contentLayout, ContentTransition.NONE);   	    
	    
		SessionTracker.start(this);  	    
    }
    

    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
		switch(id) {
		// Dialog id 0 is built by DialogFactory; any other id goes to the superclass.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:  
			dialog = super.onCreateDialog(id);
			break;
		}
		
		return dialog;
	}

	/** Inflates the options menu and keeps the refresh item for the progress indicator. */
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActivityHelper.addMenuItems(inflater, menu);

        refreshItem = menu.findItem(R.id.refresh);
        if(progressVisible) {
            showProgress();
        }
          
		return super.onCreateOptionsMenu(menu);
	}

    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }
	

	
	/** Goes back in the webview history if possible. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the WebView has history; otherwise the default back handling
		// runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
	    {
			webView.goBack();
	        return true;
	    }

	    return super.onKeyDown(keyCode, event);
	}	

	public boolean onOptionsItemSelected(MenuItem item) {		
		boolean consumed = true;
		
		switch (item.getItemId()) {
        case R.id.refresh:
            if(webView != null) {
                webView.reload();
            }
            break;

		default:
			// The item counts as unhandled only if neither ActivityHelper nor the superclass takes
			// it.
			if(!ActivityHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item)) {
				consumed = false;
			}
		}

		return consumed;
	}	

    /** The activity goes into the background.
     * 
     * Clear resources - onResume should
     * give back the resources.
     */
	protected void onPause() {
        ActivityLifecycleHelper.onPause(this);
		super.onPause();
		
		// onResume resumes the WebView through the same reflective call.
		invokeWebViewMethod("onPause");
		// Cookie syncing runs only while the activity is in the foreground; onResume restarts it.
		CookieSyncManager.getInstance().stopSync();
	}

   
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}


	/** The activity resumes.
     * 
     * Do not create any state here that you do not
     * destroy in onPause.
     */
	protected void onResume() {
		super.onResume();		
		
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView history so onCreate can restore it when no page extra is given.
		webView.saveState(outState);
	}
    
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        
		// Reapplied on every start, not only in onCreate.
		ActivityHelper.applyActionBarTheme(getSupportActionBar(), themeId);
    }    

    protected void onStop() {
    	super.onStop();
        ActivityLifecycleHelper.onStop(this);
    }	
}
