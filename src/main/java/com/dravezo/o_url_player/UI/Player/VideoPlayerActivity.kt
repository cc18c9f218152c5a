/*
 * Plays a video link in ExoPlayer and picks the way to get a playable stream from the shape of the
 * link. Links ending in ".html" or ".m3u8" are loaded in a hidden WebView whose matching resource
 * requests become candidate streams. Hosts listed by HostFilter go through LinkExtractor. Any
 * other link is played directly. Every route ends in playUrl, which needs exoPlayer to be set and
 * reapplies the resume window, position and play flag kept by savePlaybackState. The player is
 * built and released in onStart/onStop on API 24 and up, and in onResume/onPause below that.
 */
package com.dravezo.o_url_player.UI.Player

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.dev_man.o_url_player.R
import app.check.HostFilter
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import databinding.ActivityExoVideoBinding
import extractor.LinkExtractor
import model.VideoLink
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util.SDK_INT
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import java.util.Timer
import java.util.TimerTask

class VideoPlayerActivity : SuperPlayerActivity() {

    /**
     * The first read of binding calls setContentView, so onCreate reading it before super.onCreate
     * is what inflates and attaches the layout.
     */
    private val binding: ActivityExoVideoBinding by lazy {
        DataBindingUtil.setContentView<ActivityExoVideoBinding>(this, R.layout.activity_exo_video)
    }
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * The resume fields are filled by savePlaybackState and applied again by playUrl, so a rebuilt
     * player, or a switch to another link, continues from the same window, position and play
     * state.
     */
    private var resumePosition = 0L
    private var resumeWindow = 0
    private var playPauseButton: ImageButton? = null
    private var playWhenReady = true
    /**
     * Index into links read by nextLink; loadWebPageLinks sets it to 0 each time it adds a link.
     */
    private var linkIndex = 0
    private val links: MutableList<String> by lazy { ArrayList<String>() }
    private val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("SHARED_NAME", MODE_PRIVATE)
    }
    private val prefsEditor: SharedPreferences.Editor by lazy {
        sharedPreferences.edit()
    }
    /**
     * Cancelled by releasePlayer; startPlayer creates a new one each time it runs.
     */
    private var progressTimer: Timer? = null
    /**
     * Kept so that releasePlayer can destroy the page WebView together with the player.
     */
    private var pageWebView: WebView? = null

    /**
     * Closes the activity when the result reports no ad shown, or when the activity is already
     * destroyed.
     */
    override fun onAdResult(shown: Boolean) {
        if (!shown || isDestroyed)
            finish()
    }

    /**
     * Runs on the Timer's own thread from time 0, then every 500 ms, which is why the exit is
     * posted to the UI thread.
     */
    private fun startProgressTimer() {
        progressTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // check security every 500 ms
                    if (isOpenedFromOtherApp() && checkSecurity())
                        runOnUiThread { showErrorAndExit() }
                    if (isDestroyed)
                        // This is TimerTask.cancel, so this task stops repeating once the activity
                        // is destroyed.
                        cancel()
                }
            }, 0, 500)
        }
    }

    /**
     * Increments first and then reads. With links [a], the index goes 0 to 1, links[1] throws, and
     * a is returned; with [a, b], b is returned.
     */
    private fun nextLink(): String {
        if (linkIndex < links.size) linkIndex++ else linkIndex = 0
        return try {
            links[linkIndex]
        } catch (e: Exception) {
            links[0]
        }
    }

    /**
     * Wraps the URL in an HLS source so that ".m3u8" playlists are parsed as HLS rather than as a
     * single media file.
     */
    private fun buildHlsSource(url: String): MediaSource = HlsMediaSource
        .Factory(DefaultDataSourceFactory(application, "exoplayer-codelab"))
        .createMediaSource(MediaItem.fromUri(url))

    /**
     * Looks up the MIME type from the URL's extension. An unknown or missing extension gives null,
     * and toString turns that into "null", which fails a "video/" prefix test.
     */
    fun getMimeType(url: String): String {
        return MimeTypeMap.getFileExtensionFromUrl(url)
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }.toString()
    }

    /**
     * The stored "sizeMode" is passed to the PlayerView as its resize mode, with RESIZE_MODE_FILL as
     * the default when nothing is saved.
     */
    private fun getResizeMode(): Int = sharedPreferences.getInt("sizeMode", AspectRatioFrameLayout.RESIZE_MODE_FILL)

    /**
     * Called from onResume, so the immersive full-screen flags are applied each time the activity
     * comes back to the front.
     */
    private fun hidePlayerSystemUi() {
        binding.playerView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
    }

    private fun startPlayer() {
        exoPlayer = SimpleExoPlayer.Builder(this).build().apply {
            binding.playerView.player = this
            startProgressTimer()
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // The icon is only switched once playback has moved off position 0.
                    if (exoPlayer!!.currentPosition != 0L) {
                        playPauseButton?.setImageResource(
                            if (isPlaying) R.drawable.exo_ic_pause_circle_filled
                            else R.drawable.exo_ic_play_circle_filled
                        )
                        if (isPlaying) {
                            hideNativeAdIfVisible()
                        } else {
                            // After a pause, waits 1000 ms and calls updateNativeAdVisibility only
                            // if the player is still not playing, so a stop that resumes within a
                            // second does not trigger it.
                            handler.postDelayed({
                                // check again after delay
                                if (!this@apply.isPlaying)
                                    updateNativeAdVisibility()
                            }, 1000)
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    // Only page-sourced links fail over: the position is kept and the next
                    // collected candidate is tried.
                    if (link.endsWith(".html")) {
                        // This stores the current position, so the next playUrl call on the same
                        // player resumes at the same point.
                        savePlaybackState()
                        playUrl(nextLink())
                    }
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // hide the progress bar
                    if (playbackState == Player.STATE_READY && binding.progressBar.visibility == View.VISIBLE)
                        binding.progressBar.visibility = View.GONE
                }
            })
            // This assigns the field before any source is chosen, because playUrl plays on
            // exoPlayer and does nothing without it.
            exoPlayer = this
            when {
                // Page and playlist links both go through the WebView, so an ".m3u8" link is
                // played only once the page load requests a matching resource.
                link.endsWith(".html") || link.endsWith(".m3u8") -> loadWebPageLinks()
                HostFilter.isListedHost(link) -> extractVideoLinks()
                else -> playUrl(link)
            }
        }
    }

    /**
     * Replaces the player's current source. Because it seeks to the saved window and position,
     * switching to another link keeps the playback point.
     */
    private fun playUrl(url: String) {
        with(exoPlayer ?: return) {
            if (url.endsWith(".m3u8"))
                setMediaSource(buildHlsSource(url))
            else setMediaItem(MediaItem.fromUri(url))
            setPlayWhenReady(this@VideoPlayerActivity.playWhenReady)
            seekTo(resumeWindow, resumePosition)
            prepare()
        }
    }

    /**
     * State is saved before release because savePlaybackState reads exoPlayer, which is cleared
     * right after.
     */
    private fun releasePlayer() {
        progressTimer?.cancel()
        savePlaybackState()
        exoPlayer?.release()
        exoPlayer = null
        pageWebView?.destroy()
        pageWebView = null
    }

    private fun savePlaybackState() {
        exoPlayer?.let {
            resumePosition = it.currentPosition
            resumeWindow = it.currentWindowIndex
            playWhenReady = it.playWhenReady
        }
    }

    /**
     * On success, only the first extracted link is played. On error, the original link is tried
     * directly and a toast is shown. Both run on the UI thread.
     */
    private fun extractVideoLinks() {
        val linkExtractor = LinkExtractor(this)
        linkExtractor.callback = object : LinkExtractor.Callback {
            override fun onSuccess(videoLinks: ArrayList<VideoLink>?, isMultiple: Boolean) {
                videoLinks ?: return
                runOnUiThread { playUrl(videoLinks[0].url.toString()) }
            }

            override fun onError() {
                runOnUiThread {
                    playUrl(link)
                    Toast.makeText(application, R.string.err, Toast.LENGTH_SHORT).show()
                }
            }
        }
        linkExtractor.extract(link)
    }

    /**
     * Loads the page in an off-screen WebView with JavaScript on. Each resource it requests whose
     * extension maps to a video MIME type, or whose URL contains ".m3u8" or "youtube", is added to
     * links and starts playback.
     */
    private fun loadWebPageLinks() {
        links.clear()
        val webView = WebView(this)
        pageWebView = webView
        webView.loadUrl(link)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                if (getMimeType(url!!).startsWith("video/")
                    || url.contains(".m3u8") || url.contains("youtube")
                ) {
                    links.add(url)
                    linkIndex = 0
                    // Every match restarts playUrl at the saved position, so a later matching
                    // resource replaces the stream already playing.
                    playUrl(nextLink())
                }
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles the three controls wired in onCreate; other ids fall through to the superclass
     * handler.
     */
    override fun onClick(view: View?) {
        val player = exoPlayer!!
        when (view!!.id) {
            R.id.exo_play_pause -> if (!player.isPlaying) player.play() else player.pause()
            R.id.exo_rew -> player.seekBack()
            R.id.exo_ffwd -> player.seekForward()
            else -> {
            }
        }
        super.onClick(view)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        binding.playerView.run {
            resizeMode = this@VideoPlayerActivity.getResizeMode()
            // The play/pause button is kept in playPauseButton so that onIsPlayingChanged can swap
            // its icon.
            findViewById<ImageButton>(R.id.exo_play_pause)!!.run {
                setOnClickListener(this@VideoPlayerActivity)
                playPauseButton = this
            }
            findViewById<View>(R.id.exo_rew)!!.setOnClickListener(this@VideoPlayerActivity)
            findViewById<View>(R.id.exo_ffwd)!!.setOnClickListener(this@VideoPlayerActivity)
        }
        setupWindowFlags()
        // The layout and the click wiring are set up before super.onCreate.
        super.onCreate(savedInstanceState)
    }

    public override fun onPause() {
        super.onPause()
        // Below API 24 the player is released in onPause and rebuilt in onResume.
        if (SDK_INT < Build.VERSION_CODES.N)
            releasePlayer()
    }

    public override fun onResume() {
        super.onResume()
        hidePlayerSystemUi()
        // On API 24 and up this only starts the player if onStart left none.
        if (SDK_INT < Build.VERSION_CODES.N || exoPlayer == null)
            startPlayer()
    }

    public override fun onStart() {
        super.onStart()
        if (SDK_INT >= Build.VERSION_CODES.N)
            startPlayer()
    }

    public override fun onStop() {
        super.onStop()
        if (SDK_INT >= Build.VERSION_CODES.N)
            releasePlayer()
    }
}
