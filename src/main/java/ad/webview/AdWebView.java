package ad.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import jp.maio.sdk.android.AdErrorType;

/**
 * WebView that shows the html template of an ad and handles the native:// api calls of its javascript
 */
public final class AdWebView extends WebView {



    /**
     * Set once by init together with the fields below; a non-null zone marks the view as
     * initialized, and the clients use these without null checks, so init has to run first.
     */
    public CampaignInfo zone;
    
    public AdCreative creative;
    public PlayerController playerController;
    public MediaInfo mediaInfo;
    public AdData settings;
    public ViewLogManager statsSender;

    /**
     * These overrides make the inherited navigation, loading and client-setter methods do nothing,
     * so outside callers cannot change the page or replace the clients installed in the
     * constructor; internal code reaches WebView through super calls instead.
     */
    @Deprecated
    public boolean pageDown (boolean top) {return false;}
    @Deprecated
    public boolean pageUp (boolean top) {return false;}
    @Deprecated
    public void reload() {};
    @Deprecated
    public void stopLoading() {}
    @Deprecated
    public void goBack() {}
	@Deprecated
	public boolean canGoBack() {
		return false;
	}
    @Deprecated
    public void goBackOrForward(int steps) {}
	@Deprecated
	public boolean canGoBackOrForward(int stepCount) {
		return false;
	}
	@Deprecated
	public boolean canGoForward() {
		return false;
	}
    @Deprecated
    public void goForward() {}
    @Deprecated
    public Bitmap getFavicon() {return null;}
    @Deprecated
    public String getTitle() {return null;}
    @Deprecated
    public String getUrl() {return null;}
    @Deprecated
    public void loadData(String data, String mimeType, String encoding) {}
    @Deprecated
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {}
    @Deprecated
    public void loadUrl(String url) {}
    @Deprecated
    public void clearView() {}
    @Deprecated
    public void setDownloadListener(android.webkit.DownloadListener listener) {}
    @Deprecated
    public void setWebChromeClient(android.webkit.WebChromeClient client) {}
    @Deprecated
    public void setWebViewClient(android.webkit.WebViewClient client) {}


    /**
     * Supplies the view token appended to click and view-log URLs; fixed at construction.
     */
    public final AdSession session;
    /**
     * Blocks the calling thread until pageLatch is counted down, which happens in init or when a
     * data:text/html page finishes loading; startVideo waits here.
     */
    public void awaitPageLoad() throws InterruptedException {
        pageLatch.await();
    }                                         

    /**
     * For a full play (replay false), playCount grows and the whole duration is reported as the
     * position; otherwise the given position is reported. For example, position 7 and duration 15
     * report 7 on replay and 15 on a full play. The replay flag is passed on as the skipped value
     * and stored in skipped, and progress keeps the reported position for later view logs.
     */
    public void updatePlayback(int position, boolean replay, int duration, String videoPath){
        int state = 0;

        if(!replay) {
            this.playCount++;
            state = duration;
        }else{
            state = position;
        }

        this.notifyAdFinished(state, replay, duration, this.playCount);

        this.progress = state;
        this.skipped = replay;
    }

    public void init(PlayerController playerController, 
        ViewLogManager statsSender, CampaignInfo zone, AdCreative creative, AdData settings, MediaInfo mediaInfo){
        if(this.zone != null)
            return;
    	this.pageLatch.countDown();
        this.zone = zone;
        this.creative = creative;
        this.playerController = playerController;
        this.mediaInfo = mediaInfo;
        this.settings = settings;
        this.statsSender =statsSender;

        super.loadUrl("file://" + this.creative.getCreativeFile(this.creative.getTemplatePath()).getPath());
    }


    /**
     * Counts full plays; incremented in updatePlayback and passed to native_onFinishedAd.
     */
    public int playCount = 0;


    /**
     * Last position reported by updatePlayback and whether it was a skip; sendViewLog sends both,
     * and skipVideo sets skipped directly.
     */
    public float progress;
    public boolean skipped;

    /**
     * Background thread that resolves a click redirect; openClickUrl ignores new clicks while it
     * is alive.
     */
    public Thread loadThread;

    /**
     * Makes the view fill its parent with a transparent background and software rendering on API
     * 11 and newer.
     */
    public AdWebView(Context context, AdSession session) {
        super(context);

        this.session= session;

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVerticalScrollbarOverlay(true);

        // set webview background transparent
        setBackgroundColor(Color.TRANSPARENT);

        // if api level is 11 or bigger, change the layer type to software
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // set the chrome client and the webviewclient
        super.setWebChromeClient(chromeClient);
        // The super setters are needed here because this class's setWebChromeClient and
        // setWebViewClient discard their argument.
        super.setWebViewClient(viewClient);

        // enable javascript
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);

        // set ontouchlistener to prevent touch events
        setOnTouchListener(new OnTouchListener() {
            // Returning true only for ACTION_MOVE consumes drags so the page cannot be scrolled,
            // while taps and other events still reach the WebView.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // prevent the moving event, pass on the other events
                return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }


	/**
	 * Single-count latch; once counted down it stays open, so later awaitPageLoad calls return at
	 * once.
	 */
	public final CountDownLatch pageLatch = new CountDownLatch(1);
    /**
     * pageFinished limits onPageFinished to the first finished load; prepared is set at the same
     * moment.
     */
    public boolean pageFinished;
    public boolean prepared;


    /**
     * Notify javascript that the video is prepared
     * @param position Position passed to javascript
     */
    public final void notifyVideoPrepared(float position) {
        // %f prints six decimals, so 2.0 reaches javascript as the string '2.000000'; no result
        // callback is requested.
        evaluateJavascript(String.format("javascript:native_onPreparedVideo('%f');", position), null);
    }
    
    /**
     * Notify javascript that the video is prepared
     * @param currentPosition Position in ms
     */
    public void notifyVideoTime(int currentPosition) {
        // seconds
        float current = (float)(currentPosition / 1000);


        // Integer division truncates before the cast, so 2500 ms becomes 2.0 seconds. KitKat and
        // newer use evaluateJavascript; older versions load a javascript: URL through the
        // superclass, because this class's loadUrl does nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            notifyVideoPrepared(current);
        }else{
        	super.loadUrl(String.format("javascript:native_onPreparedVideo('%f');", current));
        }
    }

    /**
     * Signals native_onPreparedAd through setTimeout with delay 0; the API level chooses between
     * evaluateJavascript and a javascript: URL.
     */
    public void notifyAdPrepared(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateAdPrepared();
        }else{
            super.loadUrl(String.format("javascript:setTimeout(native_onPreparedAd, 0);"));
        }
    }

    /**
     * Reports a finish with position, duration and play count all zero and no skip.
     */
    public void notifyAdFinishedDefault(){
        this.notifyAdFinished(0,false,0,0);
    }

    public final void evaluateAdPrepared(){
        evaluateJavascript(String.format("javascript:setTimeout(native_onPreparedAd, 0);"), null);
    }
    
    /**
     * The script's argument order differs from the parameters: position (quoted as a string),
     * duration, the skip flag as true or false, then play count. For example, 15, false, 15, 1
     * produces native_onFinishedAd('15', 15, false, 1).
     */
    public final void evaluateAdFinished(int currentPlayedPosition, boolean isSkipped, int totalDuration, int playCount){
        evaluateJavascript(String.format("javascript:setTimeout(native_onFinishedAd('%d', %d, %s, %d), 0);",
                currentPlayedPosition, totalDuration, isSkipped, playCount), null);
    }



    /**
     * Uses evaluateJavascript on KitKat and newer; otherwise it loads the same script as a
     * javascript: URL through the superclass.
     */
    public void notifyAdFinished(int progress, boolean isSkipped, int duration, int playCount) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.evaluateAdFinished(progress, isSkipped, duration, playCount);
        }else{
            super.loadUrl(String.format("javascript:setTimeout(native_onFinishedAd('%d', %d, %s, %d), 0);",
                progress, duration, isSkipped, playCount));
        }
    }


    /**
     * Events for the webview
     */
    public final WebChromeClient chromeClient = new WebChromeClient() {
        /**
         * Triggered when the webview wants to close
         */
        @Override
        public void onCloseWindow(WebView window) {
            // Closing the window ends the ad for this zone; zone and playerController must already
            // be set by init.
            playerController.closeAd(zone.getZoneEid());
            Logger.logDetailed("Ad View closed.", "", "", null);
        }
        /**
         * Triggered when the webview has console messages available
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage msg) {
            // Either of these script errors means the template could not run: the creative is
            // logged and reported, then the ad is closed.
            if( msg.message().contains("Cannot read property 'logging_view_through_conversion'") 
                || msg.message().contains("Uncaught ReferenceError: native_onPreparedVideo is not defined")){
                int creativeID = creative.getCreativeId();
                File creativePath = creative.getCreativeFile(creative.getTemplatePath());
                // Failures while logging or reporting are swallowed, so the close below still
                // happens.
                try{
                    Log.v("Webview Error", String.format("Creative ID: %d  Template Path %s Template File Size raw %d Template File Size ", 
                    creativeID,
                    creativePath.getPath()
                    ,creativePath.length()));
                    ErrorReporter.notifyVideoError(creativeID);
                }catch(Exception ex){};
                this.onCloseWindow(null);
            }
            // Returning true marks every console message as handled, whether or not it matched.
            return true;
        }


    };

    /**
     * Events for the webview
     */
    public final WebViewClient viewClient = new WebViewClient() {
        /**
         * Triggered when a call was performed from javascript
         * This determines what should be done from javascript calls
         */
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        	Logger.logError("Api call args string.", "call url:" + url, null);
            if (!url.startsWith("native://"))
                return false;

            // load the url to decide what to do
            Uri uri = Uri.parse(url);
            // The host names the api, and the last path segment carries the arguments as a JSON
            // object; an empty segment leaves args empty.
            String api = uri.getHost();
            JSONObject args = new JSONObject();
            boolean hideClose = false;
            
            try {
                // check if the last path segment has data (json string)
                String lastPathSegment = uri.getLastPathSegment();
                if (!TextUtils.isEmpty(lastPathSegment)) {
                    // decode the data as json
                    args = new JSONObject(lastPathSegment);
                }
                // Only log calls are inspected here. A close-ad.click message closes the ad after
                // dispatch, and touch or time-update messages return false. A log call with no
                // message throws JSONException, which returns false below, as does unparsable
                // JSON.
                if(api.equals("log") && args.getString("message").contains("close-ad.click")){
                    hideClose = true;
                }
                if(api.equals("log") && args.getString("message").contains("onTouchStart")){
                    return false;
                }
                if(api.equals("log") && args.getString("message").contains("native_onUpdateTime")){
                    return false;
                }
            } catch (JSONException exception) {
            	Logger.logDetailed("Ad View Data Create Error.", "ErroCode(args)" + url + "Message:" + exception.getMessage(), "ErroCode(url)", exception);
                return false;
            }

            // a callback id to trigger javascript in the webview with the return data
            String callbackId = "null";
            try{
                // Without __callbackId the literal text null is passed, which becomes a javascript
                // null in the callback call.
                callbackId = args.getString("__callbackId");
            }catch(Exception ex){}
            Logger.logError("callback id", callbackId, null);
            // a callback name to trigger javascript in the webview with the return data
            String callbackName = uri.getQueryParameter("callback");
            // the return data
            Object data = null;
            
            // callbackName comes from the callback query parameter, and apis that always answer
            // set it to native_callback. data stays null for apis with no result, and then the
            // callback is called with no arguments.
            try { 
                if (api.equals("startVideo")) {
                    try{
                        // Waits until init or a data:text/html page has opened the latch; an
                        // interrupt is ignored and playback starts anyway.
                        awaitPageLoad();
                    }catch(InterruptedException ex){
                        
                    }
                    playerController.startVideo();
                }else if (api.equals("pauseVideo")) {
                    playerController.pauseVideo();
                }else if (api.equals("getAdInfo")) {
                    // Builds the device block with brand and model URL-encoded as UTF-8; if
                    // encoding throws, the raw values are kept.
                    JSONObject deviceInfo = new JSONObject();
                    deviceInfo.put("plt",DeviceInfo.getPlatform());
                    deviceInfo.put("appid",DeviceInfo.getAppId());
                    deviceInfo.put("lang",DeviceInfo.getLanguage());
                    String encodedDeviceModel = DeviceInfo.getDeviceName();
                    String encodedDeviceBrand = DeviceInfo.getDeviceBrand();
                    try{
                        encodedDeviceModel = URLEncoder.encode(encodedDeviceModel, "UTF-8");
                        encodedDeviceBrand = URLEncoder.encode(encodedDeviceBrand, "UTF-8");
                    }catch(Exception ex){}
                    deviceInfo.put("dvbrnd", encodedDeviceBrand);
                    deviceInfo.put("dvnm",encodedDeviceModel);
                    deviceInfo.put("dpw",DeviceInfo.getScreenWidth());
                    deviceInfo.put("dph",DeviceInfo.getScreenHeight());
                    deviceInfo.put("osv",DeviceInfo.getOsVersion());
                    deviceInfo.put("dpr",DeviceInfo.getDpr());
                    deviceInfo.put("gaid",DeviceInfo.getGaid());
                    deviceInfo.put("nws",DeviceInfo.getNetworkState());
                    deviceInfo.put("sdkv","1.1.16");
                    deviceInfo.put("appv",DeviceInfo.getAppVersion());
                    deviceInfo.put("audprt",DeviceInfo.getAudioPort());

                    // The reply combines the zone id, campaign and creative ids, the device block
                    // and mediaInfo.toJson().
                    data = new JSONObject(new HashMap<String, Object>() {{
                        put("zoneEid", zone.getZoneEid());
                        put("device", deviceInfo);
                        put("campaignId", creative.getCampaignId());
                        put("creativeId", creative.getCreativeId());
                        put("media", mediaInfo.toJson());
                    }});
                    callbackName = "native_callback";
                }else if (api.equals("getVideoThumbnailAsBase64")) {
                    MediaMetadataRetriever mdr = new MediaMetadataRetriever();
                    Bitmap bitmap = null;
                    try {
                        mdr.setDataSource(creative.getCreativeFile(creative.getVideoPath()).getPath());
                        // position is in seconds and getFrameAtTime takes microseconds, so 3
                        // becomes 3000000. OPTION_CLOSEST_SYNC picks the nearest sync frame, and
                        // any failure leaves bitmap null.
                        bitmap = mdr.getFrameAtTime(args.getInt("position") * 1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    } catch (Exception ex) {
                    }

                    // Without a frame, the retriever is released and false is returned, with no
                    // callback.
                    if (bitmap == null) {
                        try {
                            mdr.release();
                        } catch (IOException ignore) {
                        }
                        return false;
                    }

                    String base64BitmapData = "";
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The frame is JPEG-encoded at quality 90 and base64-encoded without line
                        // breaks, then prefixed as a data URI below.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                        byte[] byteArray = baos.toByteArray();
                        base64BitmapData = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                        try {
                            baos.close();
                            mdr.release();
                            bitmap.recycle();
                        } catch (IOException ignore) {
                        }
                    } catch (OutOfMemoryError error) {
                        // Running out of memory while encoding returns true without a callback.
                        Logger.logDetailed("Out Of Memory error.", "error:" + args, "ErroCode(api error)", error);
                        return true;
                    }

                    base64BitmapData = "data:image/jpeg;base64," + base64BitmapData;
                    data = base64BitmapData;
                    callbackName = "native_callback";
                }else if (api.equals("getCreativeAsBase64")) {
                    String creativeFileData = "";
                    // creativeUrl names a file inside the creative; if the value is absent,
                    // JSONException is thrown and handled at the end.
                    String creativeUrl = args.getString("creativeUrl");
                    byte[] creativeFileBytes = new byte[12 * 1024];
                    ByteArrayOutputStream creativeFileBaos = new ByteArrayOutputStream();

                    InputStream inputStream = null;
                    try {
                        // A name with any .. path segment is rejected. The IOException is caught
                        // below, so the reply is an empty data URI rather than an error.
                        if (hasParentSegment(creativeUrl))
                            throw new IOException("Invalid creative file name: " + creativeUrl);
                        inputStream = new FileInputStream(creative.getCreativeFile(creativeUrl));
                        int length = 0;
                        // Reads in 12 KiB chunks until read stops returning bytes; a read error
                        // keeps whatever was gathered so far.
                        while ((length = inputStream.read(creativeFileBytes)) > 0)
                            creativeFileBaos.write(creativeFileBytes, 0, length);
                        inputStream.close();
                    } catch (IOException eio) {
                        eio.printStackTrace();
                    } finally {
                        try {
                            if (inputStream != null) inputStream.close();
                        } catch (IOException ignore) {
                        }
                    }

                    byte[] fileByteArray = creativeFileBaos.toByteArray();

                    try {
                        creativeFileBaos.close();
                    } catch (IOException ioe) {
                    }
                    // Whatever was read, possibly nothing, is base64-encoded and sent as an
                    // octet-stream data URI.
                    creativeFileData = Base64.encodeToString(fileByteArray, Base64.NO_WRAP);
                    creativeFileData = "data:application/octet-stream;base64," + creativeFileData;
                    data = creativeFileData;
                    Logger.logError("Api getCreativeAsBase64 Complete.", "args:", null);
                    callbackName = "native_callback";
                }else if (api.equals("replayVideo")) {
                    // replayVideo returns at once, so it sends no callback and skips the hideClose
                    // step.
                    playerController.replayVideo();
                    return true;
                }else if (api.equals("skipVideo")) {
                    // Marks both the view and the player as skipped before closing, so a later
                    // view log carries skipped true.
                    skipped = true;
                    playerController.setSkipped(true);
                    playerController.closeAd(zone.getZoneEid());
                }else if (api.equals("volume")) {
                    // A value of 0 mutes and any other value unmutes, echoing the value back. A
                    // null or absent value only replies with volume 1 and leaves the mute state
                    // alone.
                    if (!args.isNull("value")) {
                        int volumeValue = args.getInt("value");
                        data = new JSONObject(new HashMap<String, Object>() {{
                            put("volume", volumeValue);
                        }});
                        if(volumeValue == 0){
                            playerController.onMuteChanged(true);
                        }else{
                            playerController.onMuteChanged(false);
                        }
                    } else {
                        data = new JSONObject(new HashMap<String, Object>() {{
                            put("volume", 1);
                        }});
                    }
                    Logger.logError("Set volume.", "args:" + data, null);
                    callbackName = "native_callback";
                }else if (api.equals("getDeviceInfo")) {
                    // Same fields as getAdInfo's device block, except that brand and model are not
                    // URL-encoded. No callback name is forced, so a reply is sent only if the call
                    // named one.
                    data = new JSONObject(new HashMap<String, Object>() {{
                        put("plt",DeviceInfo.getPlatform());
                        put("appid",DeviceInfo.getAppId());
                        put("lang",DeviceInfo.getLanguage());
                        put("dvbrnd", DeviceInfo.getDeviceBrand());
                        put("dvnm",DeviceInfo.getDeviceName());
                        put("dpw",DeviceInfo.getScreenWidth());
                        put("dph",DeviceInfo.getScreenHeight());
                        put("osv",DeviceInfo.getOsVersion());
                        put("dpr",DeviceInfo.getDpr());
                        put("gaid",DeviceInfo.getGaid());
                        put("nws",DeviceInfo.getNetworkState());
                        put("sdkv","1.1.16");
                    }});
                    Logger.logError("Api getDeviceInfo Complete.", "args:" + data , null);
                }else if (api.equals("sendViewLog")) {
                	Logger.logError("SendViewLog.", "args:" + data , null);

                    // The view token and the delivery-test flag are appended before hashing, and
                    // cd is the MD5 of that whole string. For example, a=1 becomes
                    // a=1&vt=T&ad_deliver_test=D&cd=md5(a=1&vt=T&ad_deliver_test=D).
                    String queryString = args.getString("queryString");
                    if (queryString != null)
                    	queryString = String.format("%s&vt=%s&ad_deliver_test=%s", queryString, session.getViewToken(),  mediaInfo.getDeliverTest());
                    queryString = String.format("%s&cd=%s", queryString, UrlHasher.md5(queryString));
                    // The log records progress and skipped as last set by updatePlayback or
                    // skipVideo, and it is queued with the tracking timeout from mediaInfo.
                    ViewLog viewLog = new ViewLog(zone.getZoneEid(),
	                        String.valueOf(creative.getCampaignId()),
	                        String.valueOf(creative.getCreativeId()),
                                String.valueOf(progress),
	                        skipped,
	                        session.getViewToken(),
	                        queryString,
	                        Boolean.FALSE,
	                        Calendar.getInstance().getTime());
	                statsSender.addLog(viewLog, mediaInfo.getTrackingConfig().getTimeoutMs());
                }else if (api.equals("openClickUrl")) {
                    // A click that arrives while an earlier redirect is still resolving is
                    // ignored.
                    if ( loadThread != null && loadThread.isAlive() ) 
                        return true;
                    // Delivery-test and view-token parameters are appended to the page's url, and
                    // cd hashes only the encoded query of the result, not the whole URL.
                    final String clickUrl = String.format("%s&ad_deliver_test=%s&vt=%s", args.getString("url"), mediaInfo.getDeliverTest(), session.getViewToken());
                	final String logData = String.format("%s&cd=%s", clickUrl, UrlHasher.md5(Uri.parse(clickUrl).getEncodedQuery()));
                	// With a package name set, redirects are resolved on loadThread to find a
                	// store link, and any exception there opens the tracking URL directly. Without
                	// a package name, the URL opens at once.
                	if( settings.getPackageName() != null && !settings.getPackageName().equals("")){
                        try{
                	       loadThread = new Thread(new Runnable() {
                              public void run() {
                                  try{
                                      resolveRedirect(logData);
                                  }catch(Exception ex){
                                      playerController.openUrl(logData);
                                  }
                              }
                            });
                            loadThread.start();
                        }catch(Exception ex){}
                        
                    }else{
                        playerController.openUrl(logData);
                    }
                } else if (api.equals("openToBeginConversionUrl")) {
                    // nothing to do for this call
                } else if (api.equals("openUrl")) {
                    // Launches an external handler for the URL in a new task; the ad itself stays
                    // open.
                    IntentLauncher.launch(getContext(), Uri.parse(args.getString("url")), Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if (api.equals("onDeviceRotated")) {
                    // nothing to do for this call
                } else if (api.equals("notifyAdStockOut")) {
                    playerController.reportAdResult(AdErrorType.AD_STOCK_OUT);
                } else if (api.equals("Error")){
                	// A script-reported error counts as a response error.
                	playerController.reportAdResult(AdErrorType.RESPONSE);
                    Logger.logDetailed("Ad View error.", "error:" + args, "ErroCode(script error)", null);
                }

                // Applied after the api has run, for a log message that contained close-ad.click.
                if(hideClose){
                    playerController.closeAd(zone.getZoneEid());
                }

                // An empty callback name means no reply; a null result calls the callback with no
                // arguments.
                if (TextUtils.isEmpty(callbackName)) return true;
                if (data == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        callNoArgs(callbackName);
                    }
                    else{
                        loadUrlCompat("javascript:" + callbackName + "();");
                    }
                    return true;
                }
                
                String dataStr = data.toString();

                // Strings are quoted for javascript, while JSON objects are inserted as literals.
                // For example, name native_callback, id 5 and volume 0 produce native_callback( 5,
                // {"volume":0}).
                if (data instanceof String)
                    dataStr = "'" + dataStr + "'";
                // call javascript callback
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                	callJsFunction(callbackName, callbackId, dataStr);
                else
                	loadUrlFallback(new StringBuilder().append("javascript:").append(callbackName).append("( ").append(callbackId).append(", ").append(dataStr).append(");").toString());
                
            }catch(JSONException ex){
            	// An absent or mistyped argument calls the page's error function with the api name
            	// and reports a response error.
            	superLoadUrl("javascript:error('" + api + "');");
                playerController.reportAdResult(AdErrorType.RESPONSE);
                Logger.logDetailed("Ad View error.", "error:" + args, "ErroCode(api error)", ex);
            }catch(OutOfMemoryError error){
            	// An out-of-memory error is only logged.
            	Logger.logDetailed("Out Of Memory error.", "error:" + args, "ErroCode(api error)", error);
            }
            return true;
        }

		@Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Triggered when a webpage was finished loading
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.logEmpty();
            // Only the first finished load acts, and a data:text/html page also opens the latch.
            // Javascript then receives the player's current time, followed by the ad-prepared
            // signal.
            if (pageFinished) 
                return;
            if(url.startsWith("data:text/html")){
                pageLatch.countDown();
            }
            super.onPageFinished(view, url);
            prepared = true;
            notifyVideoTime(playerController.getCurrentPosition());
            notifyAdPrepared();
            pageFinished = true;
        }
    };

	/**
	 * Follows redirects of the click url until a store url is reached and opens it
	 */
	public final void resolveRedirect(String url) throws IOException {
        // Requests without following redirects so that each Location can be inspected. The
        // connection is closed once the status is read, and the header is read afterwards.
        URL marketReq = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) marketReq.openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.connect();
        int responseCode = connection.getResponseCode();
        connection.disconnect();
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
            String location = connection.getHeaderField("Location");
            if (location.startsWith("market://")
                    || location.startsWith("http://play.google.com")
                    || location.startsWith("https://play.google.com")) {
                playerController.openUrl(location);
            } else {
                resolveRedirect(location);
            }
        } else {
            playerController.openUrl("market://details?id=" + settings.getPackageName());
        }
    }
    
    
    
    /**
     * Calls name(id, data) with id and data inserted verbatim, so both must already be valid
     * javascript.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void callJsFunction(String name, String id, String data) {
        evaluateJavascriptDirect(String.format("javascript:%s( %s, %s);", name, id, data), null);
    }
    
    /**
     * Calls a javascript function by name with no arguments.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void callNoArgs(String callbackName) {
        evaluateJavascriptOn(String.format("javascript:%s();", callbackName), null);
    }
    
    /**
     * Splits on / or \ and reports whether any segment is exactly ..; a/../b gives true, a..b
     * gives false, and null gives false.
     */
    private static boolean hasParentSegment(String name) {
        if (name == null)
            return false;
        for (String segment : name.split("[/\\\\]")) {
            if (segment.equals(".."))
                return true;
        }
        return false;
    }
    
    /**
     * These three helpers reach WebView.loadUrl directly, bypassing this class's override, which
     * does nothing.
     */
    @SuppressWarnings("deprecation")
	private void loadUrlCompat(String str) {
		super.loadUrl(str);
	}
    
    @SuppressWarnings("deprecation")
	private void superLoadUrl(String url) {
    	super.loadUrl(url);
    }
    
    @SuppressWarnings("deprecation")
	private void loadUrlFallback(String str) {
		super.loadUrl(str);
	}
    
    /**
     * These two helpers reach WebView.evaluateJavascript, which exists only on KitKat and newer.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void evaluateJavascriptDirect(String page, ValueCallback<String> callback) {
        super.evaluateJavascript(page, callback);
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void evaluateJavascriptOn(String page, ValueCallback<String> callback) {
        super.evaluateJavascript(page, callback);
    }
}
