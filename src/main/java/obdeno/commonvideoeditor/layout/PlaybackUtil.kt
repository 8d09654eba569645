/*
 * Plays one video in a VideoView and keeps a slider and time labels in step with it. Once the view
 * exists it loads the URI. When the player is prepared, it keeps the MediaPlayer, sets the slider
 * range in seconds, wires the play/pause, completion and slider handlers, and reports the
 * duration. While playing, a runnable posted on the position text repeatedly refreshes the slider
 * and label. seekTo and shiftPositionMs need the prepared player, because mediaPlayer is lateinit.
 */
package obdeno.commonvideoeditor.layout

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.slider.Slider
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import obdeno.commonvideoeditor.R
import obdeno.commonvideoeditor.databinding.VideoPlaybackBinding
import obdeno.commonvideoeditor.video.MediaPlayerUtil

class PlaybackUtil(
    private val inputVideoUri: Uri? = null, 
    private val onVideoPreparedCallback: (duration: Int) -> Unit = {},
    private val onPositionChanged: (currentPosition: Int) -> Unit = {},
    private val showMs: Boolean = false,
) : Fragment(R.layout.video_playback) {
    // Bound in onViewCreated and nulled in onDestroyView, so every use goes through safe calls.
    private var binding: VideoPlaybackBinding? = null
    
    private lateinit var mediaPlayer: MediaPlayer
    // Holds the intended play state; pausePlaying leaves it unchanged, which lets a slider drag
    // resume playback afterwards.
    private var isPlaying: Boolean = false
    private val sliderTouchListener: Slider.OnSliderTouchListener by lazy {
        object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                if (isPlaying) {
                    pausePlaying()
                }
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // The slider holds seconds, so a value of 2.5 seeks to 2500 ms.
                mediaPlayer.seekTo((slider.value * 1000).toInt())
                updatePlayerWithCurrentPosition()
                onPositionChanged(mediaPlayer.currentPosition)
                // A drag that paused playback left this true, so playback restarts here.
                if (isPlaying) {
                    startPlaying()
                }
            }
        }
    }

    // Refreshes the position display every 60 ms while the player is running
    private val mUpdateTime: Runnable by lazy {
        Runnable {
            if (mediaPlayer.isPlaying) {
                updatePlayerWithCurrentPosition()
                binding?.currentPositionText?.postDelayed(mUpdateTime, 60)

            } else {
                binding?.currentPositionText?.removeCallbacks(mUpdateTime)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoPlaybackBinding.bind(view)
        binding?.playbackVideoView?.setVideoURI(inputVideoUri)
        binding?.playbackVideoView?.setOnPreparedListener { onVideoPrepared(it) }
    }

    private fun onVideoPrepared(mp: MediaPlayer) {
        mediaPlayer = mp

        // The duration becomes seconds, so 90500 ms gives a valueTo of 90.5.
        binding?.playerSeekBar?.valueTo = mp.duration / 1000f
        binding?.videoDurationText?.text = MediaPlayerUtil.milliSecondsToTimer(mp.duration.toLong())

        binding?.playPauseButton?.setOnClickListener {
            if (isPlaying) {
                pausePlaying()
                onPositionChanged(mp.currentPosition)

            } else {
                startPlaying()
            }
            // Flipped after the branch, so the branch above acts on the previous state.
            isPlaying = !isPlaying
        }
        mp.setOnCompletionListener {
            pausePlaying()
            isPlaying = false
            // Puts the slider at its end so it shows completion even if the last refresh fell
            // short.
            binding?.playerSeekBar?.value = binding?.playerSeekBar?.valueTo!!
        }

        binding?.playerSeekBar?.addOnSliderTouchListener(sliderTouchListener)
        // Besides returning the label text, this also writes the position text, without
        // milliseconds, while the thumb moves.
        binding?.playerSeekBar?.setLabelFormatter { value: Float ->
            binding?.currentPositionText?.text =
                MediaPlayerUtil.milliSecondsToTimer((value * 1000).toLong(), false)
            MediaPlayerUtil.milliSecondsToTimer((value * 1000).toLong(), showMs)
        }

        onVideoPreparedCallback(mp.duration)
    }

    // Throws if the video hasn't been prepared yet, since mediaPlayer is still uninitialized.
    fun seekTo(positionMs: Int) {
        mediaPlayer.seekTo(positionMs)
        updatePlayerWithCurrentPosition()
        onPositionChanged(mediaPlayer.currentPosition)
    }

    fun shiftPositionMs(deltaMs: Int) {
        // The sum isn't clamped here; it goes straight to MediaPlayer.seekTo.
        mediaPlayer.seekTo(mediaPlayer.currentPosition + deltaMs)
        updatePlayerWithCurrentPosition()
        onPositionChanged(mediaPlayer.currentPosition)
    }

    private fun startPlaying() {
        binding?.playPauseButton?.setImageResource(android.R.drawable.ic_media_pause)
        mediaPlayer.start()
        binding?.currentPositionText?.post(mUpdateTime)
    }

    private fun pausePlaying() {
        binding?.playPauseButton?.setImageResource(android.R.drawable.ic_media_play)
        mediaPlayer.pause()
        binding?.currentPositionText?.removeCallbacks(mUpdateTime)
    }

    private fun updatePlayerWithCurrentPosition() {
        val currentPositionMs = mediaPlayer.currentPosition
        // Capped at valueTo, because the Material Slider rejects values outside its range.
        binding?.playerSeekBar?.value = (currentPositionMs / 1000f)
            .coerceAtMost(binding?.playerSeekBar?.valueTo ?: 0f)
        binding?.currentPositionText?.text =
            MediaPlayerUtil.milliSecondsToTimer(currentPositionMs.toLong())
    }

    override fun onPause() {
        super.onPause()
        try {
            if (isPlaying) {
                pausePlaying()
                isPlaying = false
            }
        } catch (e: Exception) {
            // Any failure while pausing is only logged, so onPause still completes.
            Firebase.crashlytics.log("Failed to destroy player: ${e.message}")
        }
    }

    override fun onDestroyView() {
        // Drops the view binding so the destroyed view isn't kept reachable.
        binding = null
        super.onDestroyView()
    }
}
