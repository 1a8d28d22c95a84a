/*
 * Shows one downloaded or streamed item picked by the "link", "title" and "type" arguments, which
 * setData reads to choose a PDF, video, audio or image viewer. Each viewer inflates or reveals a
 * view inside ll_root and then dismisses the activity's progress dialog, while load failures,
 * player errors and the end of a video go back through onBackPressed. Video uses an ExoPlayer kept
 * in player, paused in onPause, restarted in onResume through resumeVideo and released in
 * onDestroyView. Audio uses a MediaPlayer with an isPrepared flag and is released when
 * setOnClickListener receives null. newInstance builds the argument bundle that setData expects.
 */
package teach.core.ui.fragments.documents

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import java.io.IOException

import teach.core.R
import teach.core.models.FileType
import teach.core.ui.activities.BaseActivity
import teach.core.ui.fragments.BaseFragment
import teach.core.utils.GestureLinearLayout
import teach.core.utils.fileloader.FileLoaderFactory
import teach.core.utils.fileloader.PdfLoader

class DocumentDetailFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.activity_material

    /**
     * Created only by showAudio, and released only in setOnClickListener(null), not in any
     * lifecycle callback.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Becomes true once the MediaPlayer reports prepared and is never reset; the play button and
     * the seek bar check it before starting or seeking.
     */
    private var isPrepared = false

    override fun getData() {
    }

    /**
     * Hides both header icons, shows the title, then dispatches on the type argument by reference
     * comparison (===) against the FileType values.
     */
    override fun setData(savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.iv_right).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_left).visibility = View.GONE

        arguments?.let { args ->
            val title = args.getString("title")
            requireView().findViewById<TextView>(R.id.tv_back).text = title
            val link = args.getString("link")
            // With no link nothing is shown, and this fragment does not dismiss the progress
            // dialog.
            link?.let {
                val type = args.getSerializable("type")
                when {
                    type === FileType.document -> showPDF(it, title)
                    type === FileType.video -> showVideo(it)
                    type === FileType.audio -> showAudio(it)
                    type === FileType.image -> showImage(it)
                    else -> {
                        // Reached for any unmatched type, including a missing one, so the screen
                        // closes at once.
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    override fun setSwipeRefreshLayout(): SwipeRefreshLayout? = null

    /**
     * A null listener is treated as teardown: the back image loses its listener, and the audio
     * player is stopped if playing and then released, with any exception ignored.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        requireView().findViewById<ImageView>(R.id.img_back).setOnClickListener(onClickListener)
        if (onClickListener == null) {
            try {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
            } catch (e: Exception) {
            }

        }
    }

    override fun onClick(v: View?) {
        activity?.onBackPressed()
    }

    /**
     * The null check covers layouts without a webView. The player's playWhenReady is saved before
     * pausing, so onResume restarts only a video that was playing.
     */
    override fun onPause() {
        super.onPause()
        if (requireView().findViewById<WebView>(R.id.webView) != null) {
            requireView().findViewById<WebView>(R.id.webView).onPause()
            requireView().findViewById<WebView>(R.id.webView).pauseTimers()
        }
        if (player != null) {
            resumeVideo = player!!.playWhenReady
            player!!.playWhenReady = false
        }
    }

    /**
     * Written in onPause and read in onResume; stays false for non-video items because player is
     * then null.
     */
    private var resumeVideo = false

    override fun onResume() {
        super.onResume()
        if (resumeVideo) {
            player?.playWhenReady = true
        }
    }

    /**
     * Set only by showVideo, so for other types the pause, resume and release calls are skipped.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Releases the player before the view goes away, so the listener set in showVideo cannot fire
     * into a destroyed view.
     */
    override fun onDestroyView() {
        player?.release()
        super.onDestroyView()
    }

    /**
     * The file is named after the title, so a null title yields "null.pdf". The inflated frame is
     * not attached here; PdfDownloadListener adds it to ll_root once the download succeeds.
     */
    private fun showPDF(link: String, title: String?) {
        try {
            // Any exception here, including a loader that is not a PdfLoader, dismisses the
            // progress dialog and closes the screen.
            val downloader = FileLoaderFactory(requireActivity(), link, "$title.pdf").downloadFile() as PdfLoader
            val layout = (LayoutInflater.from(requireActivity()).inflate(
                    R.layout.item_mat_pdf,
                    requireView().findViewById<GestureLinearLayout>(R.id.ll_root), false)) as FrameLayout
            downloader.start(PdfDownloadListener(this, layout))
        } catch (e: Exception) {
            (activity as? BaseActivity)?.dismissProgressDialog()
            activity?.onBackPressed()
        }
    }


    private fun showImage(link: String) {
        Glide
                .with(this)
                .load(link)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<PhotoView>(R.id.photoView))

        // The PhotoView is shown and the dialog dismissed right away, while Glide is still
        // loading, so the image may appear after a cross-fade.
        requireView().findViewById<PhotoView>(R.id.photoView).visibility = View.VISIBLE
        (activity as? BaseActivity)?.dismissProgressDialog()
    }

    /**
     * Builds the player, binds it to the inflated PlayerView, prepares a progressive source for
     * the link and starts playback when ready, then attaches the layout to ll_root.
     */
    private fun showVideo(link: String) {
        val layout = LayoutInflater.from(requireActivity()).inflate(
                R.layout.item_mat_video_view, requireView().findViewById<GestureLinearLayout>(R.id.ll_root), false)
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(trackSelectionFactory)
        player = SimpleExoPlayer.Builder(requireActivity()).setTrackSelector(trackSelector).build()
        val playerView = layout.findViewById<PlayerView>(R.id.player_view)
        playerView.useController = true
        playerView.requestFocus()
        playerView.player = player

        val uri = Uri.parse(link)
        val bandwidthMeter = DefaultBandwidthMeter()
        val dataSourceFactory = DefaultDataSourceFactory(requireActivity(), Util
                .getUserAgent(requireActivity(), getString(R.string.app_name)), bandwidthMeter)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
        player?.prepare(mediaSource)

        // A finished playback and a playback error both close the screen; an error stops the
        // player first.
        player?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    activity?.onBackPressed()
                }
            }

            override fun onPlayerError(e: ExoPlaybackException) {
                player?.stop()
                activity?.onBackPressed()
            }
        })
        // Playback begins once buffering allows; onPause later reads this flag to decide whether
        // to resume.
        player?.playWhenReady = true
        requireView().findViewById<GestureLinearLayout>(R.id.ll_root).addView(layout)
        (activity as? BaseActivity)?.dismissProgressDialog()
    }

    /**
     * Wires the inflated audio controls to a MediaPlayer prepared asynchronously from the source.
     * A once-a-second refresher keeps the position text and seek bar in step, and the seek bar
     * works in whole seconds.
     */
    private fun showAudio(source: String) {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_mat_audio,
                requireView().findViewById<GestureLinearLayout>(R.id.ll_root), false) as LinearLayout
        val imgPlay = view.findViewById(R.id.img_play) as ImageView
        val imgBack = view.findViewById(R.id.img_back) as ImageView
        val imgForward = view.findViewById(R.id.img_forward) as ImageView
        val tvTotal = view.findViewById(R.id.total_time) as TextView
        val tvCurrent = view.findViewById<TextView>(R.id.current_time)
        val mSeekBar = view.findViewById<SeekBar>(R.id.seekbar)

        mediaPlayer = MediaPlayer()

        // prepareAsync returns at once, so duration and playback are only available in onPrepared;
        // an IOException from setDataSource closes the screen before any listener is set.
        try {
            mediaPlayer?.setDataSource(source)
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            (activity as? BaseActivity)?.dismissProgressDialog()
            activity?.onBackPressed()
            return
        }

        mediaPlayer?.setOnErrorListener { _, _, _ ->
            activity?.onBackPressed()
            true
        }

        // The seek bar's scale is whole seconds: a 185400 ms duration gives max 185 and total text
        // "3:05".
        val onPrepared = MediaPlayer.OnPreparedListener { mp ->
            mSeekBar.max = mp?.duration?.div(1000) ?: 100
            tvTotal.text = milliSecondsToTimer(mp?.duration?.toLong() ?: 0)
            isPrepared = true
        }
        mediaPlayer?.setOnPreparedListener(onPrepared)

        // If the player is not prepared yet, the prepared listener is replaced by one that fills
        // in the duration and then starts playback, so an early tap plays as soon as loading ends.
        imgPlay.setOnClickListener {
            try {
                if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
                    if (isPrepared)
                        mediaPlayer?.start()
                    else mediaPlayer?.setOnPreparedListener { player ->
                        onPrepared.onPrepared(player)
                        player.start()
                    }

                    imgPlay.setImageResource(R.mipmap.pause)
                } else {
                    mediaPlayer?.pause()
                    imgPlay.setImageResource(R.mipmap.play)
                }
            } catch (e: Exception) {
            }
        }

        // Refreshes the position display once a second
        val mHandler = Handler()
        // Runs once right away, then reposts itself every 1000 ms through mHandler while the
        // fragment's view exists. The display only changes while audio is playing.
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                        // Converted to seconds to match the seek bar; at 65300 ms the bar is set
                        // to 65 and the text reads "1:05".
                        val mCurrentPosition = (mediaPlayer?.currentPosition
                                ?: 0) / 1000
                        tvCurrent.text = milliSecondsToTimer(mediaPlayer?.currentPosition?.toLong()
                                ?: 0)
                        mSeekBar.progress = mCurrentPosition
                    }
                } catch (e: Exception) {
                }

                if (this@DocumentDetailFragment.view != null) mHandler.postDelayed(this, 1000)
            }
        })

        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the refresher's own progress updates arrive with fromUser
                // false and so do not loop back into seekTo.
                if (fromUser && isPrepared)
                    mediaPlayer?.seekTo(progress * 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Maps the buffered percentage onto the seconds scale: 50 percent of a 200000 ms track
        // gives secondary progress 100.
        mediaPlayer?.setOnBufferingUpdateListener { mp, percent ->
            mSeekBar.secondaryProgress = (percent / 100f * mp.duration / 1000f).toInt()
        }

        // Back and forward jump 15000 ms relative to the current position, and only while audio is
        // playing.
        imgBack.setOnClickListener {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying)
                mediaPlayer?.seekTo(mediaPlayer?.currentPosition?.minus(15000) ?: 0)
        }

        imgForward.setOnClickListener {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying)
                mediaPlayer?.seekTo(mediaPlayer?.currentPosition?.plus(15000) ?: 0)
        }
        requireView().findViewById<GestureLinearLayout>(R.id.ll_root).addView(view)
        (activity as? BaseActivity)?.dismissProgressDialog()
    }

    /**
     * Splits the milliseconds into hours, minutes and seconds and pads only the seconds: 3725000
     * ms gives "1:2:05" and 65300 ms gives "1:05".
     */
    private fun milliSecondsToTimer(milliseconds: Long): String {
        var finalTimerString = ""
        var secondsString = ""

        // Convert total duration into time
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            seconds.toString() + ""
        }

        finalTimerString = "$finalTimerString$minutes:$secondsString"

        // return timer string
        return finalTimerString
    }


    /**
     * Stores the same keys that setData reads; type goes in as a Serializable.
     */
    companion object {
        fun newInstance(link: String, title: String, fileType: FileType) =
                DocumentDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString("link", link)
                        putString("title", title)
                        putSerializable("type", fileType)
                    }
                }
    }


}
