/*
 * Plays a video taken from the launch intent's URI. onCreate builds the views, parser and session,
 * then hands the URI to a VideoParseTask; with no URI, the activity finishes. A result for request
 * code 1 either finishes the activity or, for -7, shows the pending URI in a WebView that is set
 * up on first use. Back cancels the running task and walks WebView history. Pause and resume also
 * pause and resume the WebView's timers and call its onPause and onResume by reflection. Static
 * getters expose fields to code outside the class.
 */
package me.cyvavan.vplayer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.yixia.vparser.VParser;
import com.yixia.zi.preference.APreference;
import com.yixia.zi.utils.IntentHelper;

import java.lang.reflect.InvocationTargetException;

import me.cyvavan.vplayer.settings.Session;
import me.cyvavan.vplayer.ui.BaseActivity;

import unnamed.VideoParseTask;
import unnamed.WebViewUrlClient;

public class VideoPlayActivity extends BaseActivity {

  private View loadingView;
  private View videoView;
  private WebView webView;

  private VParser parser;
  private Uri pendingUri;

  private Session session;
  private AsyncTask loadTask;
  private Intent launchIntent;

  private APreference preferences;

  public static View getLoadingView(VideoPlayActivity player) {
    return player.loadingView;
  }

  /**
   * Public entry point that loads with the flag set to true, as onCreate does: the activity stays
   * open, so a result of -7 shows the page in the WebView.
   */
  public static void openUri(VideoPlayActivity player, Uri uri) {
    player.loadUri(uri, true);
  }

  public static VParser getParser(VideoPlayActivity videoPlayActivity) {
    return videoPlayActivity.parser;
  }

  public static View getVideoView(VideoPlayActivity videoPlayActivity) {
    return videoPlayActivity.videoView;
  }

  public static Intent getLaunchIntent(VideoPlayActivity videoPlayActivity) {
    return videoPlayActivity.launchIntent;
  }

  public static Session getSession(VideoPlayActivity videoPlayActivity) {
    return videoPlayActivity.session;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getSupportActionBar().hide();
    setContentView(R.layout.activity_video_play);
    getWindow().setBackgroundDrawable(null);
    loadingView = findViewById(R.id.player_loading);
    videoView = findViewById(R.id.player);
    parser = new VParser(this);
    session = new Session(this);
    launchIntent = getIntent();
    // A null URI from the intent makes loadUri finish the activity at once.
    loadUri(IntentHelper.getIntentUri(launchIntent), true);

    // Set after loadUri but still inside onCreate, so it is ready when onStart reads the
    // orientation.
    preferences = new APreference(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Applied on every start, so a changed preference takes effect when the activity returns;
    // landscape is the default.
    setRequestedOrientation(preferences.getInt("vplayer_screen_orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back first stops any parse still running, then goes back in WebView history if it can,
      // before the default handling.
      loadTask.cancel(true);
      if (webView != null && webView.canGoBack()) {
        webView.goBack();
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    switch (requestCode) {
      case 1:
        // Any other result (Back, the end) leaves nothing to show here.
        if (resultCode != -7)
          finish();
        // The WebView is looked up and configured only on the first such result and is reused for
        // later URIs.
        if (resultCode == -7 && pendingUri != null) {
          Uri uri = pendingUri;
          if (webView == null) {
            webView = (WebView) findViewById(R.id.player_webview);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // JavaScript and built-in zoom are enabled for pages shown here; WebViewUrlClient
            // receives the WebView's navigation callbacks.
            webView.setWebViewClient(new WebViewUrlClient(this));
          }
          webView.loadUrl(uri.toString());
          if (webView.getVisibility() != View.VISIBLE) {
            webView.setVisibility(View.VISIBLE);
          }
        }
        break;
    }
  }
  
  private void loadUri(Uri uri, boolean keepOpen) {
    this.pendingUri = uri;
    if (pendingUri != null) {
      // Cancels any earlier parse so only one parse task is live at a time.
      if (loadTask != null) {
        loadTask.cancel(true);
        loadTask = null;
      }
      loadTask = new VideoParseTask(this);
      // The URI and the keep-open flag reach the task as its execute arguments.
      loadTask.execute(uri, keepOpen);
    } else {
      finish();
    }
  }

  // Calls a no-argument WebView method by reflection, ignoring failures.
  private void callWebViewMethod(String methodName) {
    if (webView != null) {
      try {
        // getMethod finds only public methods; when the method is absent, the
        // NoSuchMethodException is caught and nothing happens.
        WebView.class.getMethod(methodName).invoke(webView);
      } catch (NoSuchMethodException ignored) {
      } catch (IllegalAccessException ignored) {
      } catch (InvocationTargetException ignored) {
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (webView != null) {
      // pauseTimers acts on every WebView in the process and is paired with resumeTimers in
      // onResume.
      webView.pauseTimers();
      if (isFinishing()) {
        // When the activity is finishing, the page is blanked and an empty layout replaces the
        // content view, taking the WebView out of the window.
        webView.loadUrl("about:blank");
        setContentView(new FrameLayout(this));
      }
      callWebViewMethod("onPause");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (webView != null) {
      webView.resumeTimers();
      callWebViewMethod("onResume");
    }
  }
}
