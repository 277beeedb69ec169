/*
 * Plays a book's audio and keeps it in step with a paged view of the same book. onCreate finds the
 * book folder, which is the external files directory with an internal-storage fallback. It reads a
 * comma-separated timing file into parallel lists and turns each timestamp into a millisecond
 * position in timeList, and it fills the pager only when the folder holds the expected number of
 * files. The seek bar, pager and MediaPlayer drive each other. Moving the bar seeks the audio and
 * turns the page, and a page change that follows a fling seeks the audio and moves the bar.
 * Buttons pause or resume, rewind, or leave through finishWithAd, and a ProgressTask is started on
 * a new thread at creation and again on each resume.
 */
package com.belroTro.eBooks.mediaBooks

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import c5.BackButtonListener
import c5.CompletionListener
import c5.ProgressTask
import com.belroTro.eBooks.R
import androidx.appcompat.app.AppCompatActivity
import app.bookadapter.MediaPagerAdapter
import app.ads.AdsManager
import app.ads.FullScreenAds
import adcallbacks.DownloadListener
import databinding.ActivityMediaStoreBinding
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.StringTokenizer

class ActivityMediaBookStoreView:
    AppCompatActivity(),
    View.OnTouchListener,
    View.OnClickListener,
    DownloadListener

{
    companion object {
        /**
         * Passed as the first argument when progressTask is built.
         */
        const val DEFAULT_INDEX = 0
    }
    // Built once and reused: the same instance is handed to every new Thread started in onCreate
    // and on resume.
    private val progressTask = ProgressTask(DEFAULT_INDEX, this)
    // Set to 1 on create, reset, pause-button restart and replay, and overwritten with the seek
    // bar progress whenever that progress is below timeList.size.
    @JvmField var pageIndex = 0
    // timeStamps, durations and labels are filled from the same line of the timing file, so index
    // i of each describes the same entry.
    private var timeStamps: ArrayList<String>? = null
    private var durations: ArrayList<String>? = null
    private var labels: ArrayList<String>? = null
    @JvmField var mediaPlayer: MediaPlayer? = null
    private var audioFile: File? = null
    private var folderName: String? = null
    // Set by a fling and cleared after the next page selection seeks the player, so only
    // swipe-driven page changes move the audio from the pager side.
    private var seekPending = false
    private var bookDirPath: String? = null
    private var gestureDetector: GestureDetector? = null
    // Millisecond positions, one per timestamp, indexed like the pager pages and the seek bar
    // progress.
    @JvmField var timeList: ArrayList<Int>? = null
    // Becomes true on the first single tap, and nothing in this class sets it back to false.
    private var controlsVisible = false
    // Tracked separately from MediaPlayer.isPlaying and used by the pause button to choose between
    // pausing and resuming.
    @JvmField var isPlaying = false
    private var playerStatusView: ConstraintLayout? = null
    @JvmField var isPaused: Boolean? = null
    // Stays null when the intent carries no extras, so the file-count check before building the
    // pager then never matches.
    private var fileCount: Int? = null
    @JvmField var binding: ActivityMediaStoreBinding? = null
    private var bookDirFile: File? = null
    private var adManager: AdsManager? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built by hand: each required child is looked up, and a missing one throws
        // with its resource name before anything else is set up.
        val content = layoutInflater.inflate(R.layout.activity_media_store, null, false) as ConstraintLayout
        val seekBarView = ViewBindings.findChildViewById<SeekBar>(content, R.id.SeeKBar)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.SeeKBar))
        val backView = ViewBindings.findChildViewById<ImageButton>(content, R.id.back)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.back))
        val backButtonView = ViewBindings.findChildViewById<ImageView>(content, R.id.backButton)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.backButton))
        ViewBindings.findChildViewById<ConstraintLayout>(content, R.id.constraintTop)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.constraintTop))
        val pagerView = ViewBindings.findChildViewById<ViewPager>(content, R.id.pager)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.pager))
        val pauseButtonView = ViewBindings.findChildViewById<ImageView>(content, R.id.pauseButton)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.pauseButton))
        ViewBindings.findChildViewById<ConstraintLayout>(content, R.id.playerStatus)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.playerStatus))
        val replayButtonView = ViewBindings.findChildViewById<ImageView>(content, R.id.replayButton)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.replayButton))
        ViewBindings.findChildViewById<TextView>(content, R.id.textTitle)
            ?: throw NullPointerException("Missing required view with ID: " + content.resources.getResourceName(R.id.textTitle))
        binding = ActivityMediaStoreBinding(
            content,
            seekBarView,
            backView,
            backButtonView,
            pagerView,
            pauseButtonView,
            replayButtonView
        )
        setContentView(content)

        // AdManager
        adManager = AdsManager.initAds(this)
        AdsManager.checkAdsEnabled()
        FullScreenAds.loadInterstitial(
            this,
            AdsManager.interstitialEnabled,
            getString(R.string.id_ad_fullscreen_main),
            this
        )
        // Back navigation through the dispatcher goes through finishWithAd, so audio stops and the
        // interstitial is requested as with the on-screen back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithAd()
            }
        })

        val extras = intent.extras
        if (extras != null) {
            folderName = extras.getString("folderName")
            fileCount = extras.getInt("fileSize")
        }
        Log.e("fileSize", "onCreate: $fileCount" )
        // If folderName is absent, the string "null" ends up in this path.
        bookDirPath = "${getExternalFilesDir(null)}${File.separator}.IslamicBookData${File.separator}$folderName"

        // Views
        playerStatusView = findViewById(R.id.playerStatus)

        // Variables
        pageIndex = 1
        controlsVisible = false
        isPaused = false
        mediaPlayer = MediaPlayer()
        timeStamps = ArrayList()
        durations = ArrayList()
        labels = ArrayList()
        timeList = ArrayList()

        // Timing data from the book's .txt file
        val path = bookDirPath.toString()
        var file = File(path)

        if (file.isDirectory) {
            Log.d("TAG", "readFile: ")
        } else {
            // When the external-storage book path is not a directory, the same folder is listed
            // under internal storage instead, and the book is read from there.
            file = File(filesDir.toString() + "/.IslamicBookData/" + folderName + "/")
            // Updated so that the pager adapter, the file-count check and prepareMediaPlayer all
            // read the fallback folder.
            bookDirPath = file.path
        }

        var fileName: String? = null
        val children = file.list()

        if (children != null) {
            for (value in children) {
                // Matches on the last three characters of the name; if several names match, the
                // last one listed is used.
                if ("txt" == value.substring(value.length - 3)) {
                    fileName = value
                }
            }

            // With no matching name the path ends in "null", FileReader throws, the catch below
            // logs it, and all three lists stay empty.
            val fileObj = File("$file/$fileName")
            try {
                val fr = FileReader(fileObj)
                val br = BufferedReader(fr)

                var count = 0
                var tempLine: String?
                while (br.readLine().also { tempLine = it } != null) {
                    when (count) {
                        0 -> Log.d("TAG", "readFile: ")
                        else -> {
                            val st = StringTokenizer(tempLine, ",")
                            var itemIndex = -1
                            while (st.hasMoreElements()) {
                                itemIndex++
                                val value = st.nextElement() as String
                                when (itemIndex) {
                                    0 -> timeStamps!!.add(value)
                                    1 -> durations!!.add(value)
                                    2 -> labels!!.add(value)
                                }
                            }
                        }
                    }
                    count++
                }
                br.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Convert each "hh:mm:ss" timestamp into a playback position
        val temp = ArrayList<Int>()
        // Each timestamp needs at least 14 characters: digits at 0-1, 3-4 and 6-7 for hours,
        // minutes and seconds, and 9-13 for the fraction. Anything shorter or non-numeric throws
        // here, outside any try.
        for (i in timeStamps!!.indices) {
            val tempTime = timeStamps!![i]
            val clockTime = tempTime.substring(0, 8)
            val milliSeconds = tempTime.substring(9, 14)
            val timeParts = clockTime.split(":").toTypedArray()
            val hour = timeParts[0]
            val minute = timeParts[1]
            val second = timeParts[2]
            val tempHour = hour.toInt() * 60 * 60 * 1000
            val tempMinute = minute.toInt() * 60 * 1000
            val tempSecond = second.toInt() * 1000
            val tempTotal = tempHour + tempMinute + tempSecond
            // Example: "00:01:05.50000" gives 0 + 60000 + 5000 = 65000, plus 50000 / 100 = 500, so
            // the result is 65500 ms.
            val total = tempTotal + (milliSeconds.toInt() / 100)
            temp.add(total)
        }

        timeList = temp

        bookDirFile = File("$bookDirPath")
        Log.e("fileSize", "onCreate: $fileCount" )
        if (bookDirFile != null) {
            if (bookDirFile!!.exists()) {
                val fileList = bookDirFile!!.listFiles()

                // The adapter is set only when the folder's entry count equals the fileSize extra.
                // Otherwise the pager stays empty while audio still plays.
                if (fileList!!.size == fileCount) {
                    val pagerAdapter = MediaPagerAdapter(
                        this,
                        labels!!,
                        durations!!,
                        "$bookDirPath"
                    )
                    binding?.pager?.setAdapter(pagerAdapter)
                }
            }
        }

        // gestureDetector
        gestureDetector = GestureDetector(this, GestureHandler())

        // Adding ViewPager Listener
        binding?.pager?.setOnTouchListener(this)

        // The on-screen back button is handled by BackButtonListener, while backButton below goes
        // to onClick.
        binding?.back?.setOnClickListener(BackButtonListener(this))

        val pager = binding?.pager
        if (pager != null) {
            val pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // Page changes caused by the seek bar's setCurrentItem arrive here with
                    // seekPending false, so the audio is not sought a second time.
                    if (seekPending) {
                        try {
                            // Setting progress calls onProgressChanged with fromUser false. That
                            // moves the pager to the same page but does not seek the player.
                            binding?.seekBar?.progress = position
                            mediaPlayer?.seekTo(timeList!![position])
                            seekPending = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            pager.addOnPageChangeListener(pageChangeListener)
        }

        prepareMediaPlayer()

        binding?.backButton?.setOnClickListener(this)
        binding?.pauseButton?.setOnClickListener(this)
        binding?.replayButton?.setOnClickListener(this)

        val max = timeStamps!!.size
        // Max equals the entry count, so progress can reach timeList.size. The guards below stop
        // it from being used as an index into timeList.
        binding?.seekBar?.setMax(max)
        binding?.seekBar?.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // With 10 entries, progress 10 leaves pageIndex unchanged and skips the seek,
                    // but is still passed to setCurrentItem.
                    if (progress < (timeList!!.size)) {
                        pageIndex = progress
                    }
                    binding?.seekBar?.progress = progress
                    if (fromUser && (progress < timeList!!.size)) {
                        // Only drags by the user seek the audio. Programmatic progress changes
                        // only move the pager.
                        mediaPlayer?.seekTo(timeList!![progress])
                    }
                    binding?.pager?.setCurrentItem(progress)
                }
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            }
        )
        // ProgressBar
        val backgroundThread = Thread(progressTask)
        backgroundThread.start()
    }

    // The player is stopped before finish(), and the interstitial is requested afterwards, only if
    // ads were initialised in onCreate. The enabled flag is re-read first.
    fun finishWithAd() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        finish()

        if (adManager != null) {
            AdsManager.checkAdsEnabled()
            val interstitialEnabled = AdsManager.interstitialEnabled
            FullScreenAds.showInterstitial(
                this,
                object : NoOpCallback() {},
                this,
                getString(R.string.id_ad_fullscreen_main),
                interstitialEnabled
            )
        }
    }

    override fun onAdFailed() {
        // no-op
    }

    override fun onAdShown() {
        // no-op
    }

    override fun onAdClosed() {
        // no-op
    }

    // Takes the last listed entry whose name ends in "mp3", releases any previous player and
    // creates a new one. It prepares the file synchronously and starts it only when the file
    // exists. Any exception, including a null directory listing, is logged and leaves the new
    // player unprepared.
    fun prepareMediaPlayer() {
        try {
            var fileName: String? = null
            val path = "$bookDirPath"
            val directory = File(path)
            val children = directory.list()
            for (value in children!!) {
                if ("mp3" == value.substring(value.length - 3)) {
                    fileName = value
                }
            }
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            audioFile = File("$bookDirPath/$fileName")
            if (audioFile!!.exists()) {
                mediaPlayer!!.setDataSource(audioFile!!.absolutePath)
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()

                isPlaying = true
            }

            // Attached even when no audio file was found.
            mediaPlayer!!.setOnCompletionListener(CompletionListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // GestureHandler
    internal inner class GestureHandler : GestureDetector.SimpleOnGestureListener() {
        /**
         * Only the first single tap shows the player controls with the slide-in animation. Later
         * taps do nothing here.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (!controlsVisible) {
                val animation = AnimationUtils.loadAnimation(
                    this@ActivityMediaBookStoreView,
                    R.anim.botton_in
                )
                playerStatusView!!.visibility = View.VISIBLE
                playerStatusView!!.startAnimation(animation)

                controlsVisible = true
            }
            return super.onSingleTapConfirmed(e)
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Returning false leaves the fling unconsumed. The flag makes the next onPageSelected
            // seek the audio to that page.
            seekPending = true
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        // Returning false lets the ViewPager still handle the touch for swiping; the detector only
        // observes it.
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backButton -> {
                finishWithAd()
            }
            R.id.pauseButton -> {
                if (mediaPlayer != null) {
                    // Pausing swaps the icon to play. Resuming swaps it back and starts another
                    // thread with the shared progressTask.
                    if (isPlaying) {
                        mediaPlayer!!.pause()
                        binding?.pauseButton?.setBackgroundResource(R.drawable.play)
                        isPaused = true
                        isPlaying = false
                    } else {
                        mediaPlayer!!.start()
                        binding?.pauseButton?.setBackgroundResource(R.drawable.pause)

                        isPlaying = true
                        isPaused = false
                        val backgroundThread = Thread(progressTask)
                        backgroundThread.start()
                    }
                } else {
                    // This path rebuilds the player from the folder and restarts from the first
                    // entry, with the seek bar set to 0.
                    prepareMediaPlayer()
                    binding?.pauseButton?.setBackgroundResource(R.drawable.pause)

                    isPaused = false
                    pageIndex = 1

                    val backgroundThread = Thread(progressTask)
                    backgroundThread.start()

                    binding?.seekBar?.progress = pageIndex - 1
                }
            }
            R.id.replayButton -> {
                // If the bar was not already at 0, setting it to 0 fires onProgressChanged, which
                // then sets pageIndex to 0 and moves the pager to page 0.
                pageIndex = 1
                mediaPlayer?.seekTo(0)
                binding?.seekBar?.progress = pageIndex - 1
            }
            else -> {
                // Clicks on views other than the three buttons are ignored.
                return
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer != null) {
            // Only a player that is actually sounding is paused, so a user-paused or never-started
            // player is left as it is.
            if (mediaPlayer!!.isPlaying) {
                binding?.pauseButton?.setBackgroundResource(R.drawable.play)
                mediaPlayer!!.pause()
                // As for the pause button, so the first tap on return resumes.
                isPaused = true
                isPlaying = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released however the screen is left.
        mediaPlayer?.release()
    }

    // Stops audio and then calls super, which on AppCompatActivity passes to the back dispatcher.
    // There the callback registered in onCreate runs finishWithAd.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
        }
        super.onBackPressed()
    }
}
