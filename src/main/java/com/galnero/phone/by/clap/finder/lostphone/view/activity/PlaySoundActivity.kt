/*
 * Shows a preview screen for one sound, with its name, avatar and animation passed in as intent
 * extras, and lets the user play it, set the media volume, pick a duration and switch sound on or
 * off. The selected duration lives in two fields: `duration`, a millisecond string, and
 * `textView`, the highlighted duration button. The `setTime`, `onClick`, `soundOn` and `soundOff`
 * methods keep these two fields and the button styles in step. A volume-change receiver, two
 * seekbar listeners and `onResume` keep the seekbar, the STREAM_MUSIC volume and several saved
 * prefs in sync. Apply writes the choices to prefs and restarts `HomeActivity` as a fresh task.
 * Every way of stopping or leaving the screen stops `MediaManager` playback, turns the torch off
 * and stops `VibrationService`.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.activity

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.dktlib.ironsourcelib.AppOpenManager
import com.galnero.phone.by.clap.finder.lostphone.CommonUtils
import com.galnero.phone.by.clap.finder.lostphone.DefaultPreferences
import com.galnero.phone.by.clap.finder.lostphone.DetectClapClap
import com.galnero.phone.by.clap.finder.lostphone.MediaManager
import com.galnero.phone.by.clap.finder.lostphone.R
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod
import com.galnero.phone.by.clap.finder.lostphone.ads.AdsManagerMax
import com.galnero.phone.by.clap.finder.lostphone.ads.RemoteConfig
import com.galnero.phone.by.clap.finder.lostphone.databinding.ActivityPlaySoundBinding
import com.galnero.phone.by.clap.finder.lostphone.services.VibrationService
import com.galnero.phone.by.clap.finder.lostphone.services.VocalService

/**
 * Acts as the shared click listener for the four duration buttons, which `onCreate` routes to
 * `onClick`.
 */
class PlaySoundActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityPlaySoundBinding
    /**
     * Filled by `initCam`. If the camera lookup fails, this stays null or `cameraId` does, and
     * `closeFlash` checks both before touching the torch.
     */
    private var camManager: CameraManager? = null
    private var cameraId: String? = null
    private lateinit var defaultPreferences: DefaultPreferences
    /**
     * Holds the current media volume as a percentage between the stream's min and max. It is
     * computed in the volume receiver.
     */
    private var scaledVolume = 0
    /**
     * Assigned only inside `volumeChangeReceiver`. `onCreate`, `onResume` and the seekbar
     * listeners use local `audioManager` values that shadow this field.
     */
    private lateinit var audioManager: AudioManager
    /**
     * The duration button currently drawn as selected. It stays null until `setTime` or `onClick`
     * picks one, and `handleDurationState` does nothing while it is null.
     */
    private var textView: TextView? = null
    /**
     * These defaults hold only until `onCreate` replaces them from the intent extras.
     */
    var nameSound:Int = R.string.cat_des
    var soundID: String = ""
    var avatar:Int = R.drawable.im_cat
    var animation:Int = R.raw.cat_meowing
    /**
     * Milliseconds as text. The buttons set it to "15000", "30000", "60000" or "120000", and Apply
     * saves it under KEY_TIME.
     */
    var duration:String = "30000"


    override fun onCreate(savedInstanceState: Bundle?) {
        // Hides the status and navigation bars before the layout is set. `onWindowFocusChanged`
        // sets the same flags again on every focus change.
        this.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        binding = ActivityPlaySoundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Admod.logEventFirebase(this@PlaySoundActivity, "detail_sound_screen")

        defaultPreferences = DefaultPreferences(this@PlaySoundActivity)

        // Runs the same cleanup as `onBackPressed` so nothing keeps playing once the screen
        // closes.
        binding.imBck.setOnClickListener {
            MediaManager.getInstance().stopSound()
            turnOffFlashAndVibrator()
            finish()
        }
        Admod.setEnaleClick(true)

        nameSound = intent.getIntExtra("nameSound",R.string.cat_des)
        avatar = intent.getIntExtra("avatar",R.drawable.im_cat)
        // The caller must supply "soundID", because the `!!` throws `NullPointerException` when
        // the extra is absent.
        soundID = intent.getStringExtra("soundID")!!
        animation = intent.getIntExtra("animationID",R.raw.cat_meowing)


        Log.d("TAG====", "onCreate: $nameSound")
        binding.tvNameAudio.setText(nameSound)
        // If the animation resource cannot be applied, R.raw.dog is shown instead.
        try {
            binding.imageView.setAnimation(animation)
        } catch (e: Exception) {
            binding.imageView.setAnimation(R.raw.dog)
        }

        // Listens for system volume changes, for example from the hardware keys, so the seekbar
        // follows them.
        val filter = IntentFilter()
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        registerReceiver(volumeChangeReceiver, filter)

        // The seekbar's range equals the STREAM_MUSIC index range, so a progress of 7 means volume
        // index 7.
        binding.seekbar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Fires on both user drags and code changes to the progress. Each time it stores the value
        // as "volume" and applies it to STREAM_MUSIC with flags 0, so no system volume panel
        // appears.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                CommonUtils.getInstance().savePref("volume", progress.toString())
                Log.i("seekbar volume", progress.toString())
                val audioManager =
                    getSystemService(Context.AUDIO_SERVICE) as AudioManager
                Log.i("setVolume", progress.toString())
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    progress,
                    0
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.tvDuration.isSelected = true
        // With no saved KEY_TIME the default is 30000. `setTime` runs before `soundOn` or
        // `soundOff` so that `textView` is already set when `handleDurationState` styles it. A
        // saved value other than the four known ones highlights nothing.
        val time = CommonUtils.getInstance().getPref("KEY_TIME") ?: "30000"
        duration = time
        setTime(time)
        // "1" means on, and a missing pref also counts as on. Any other stored value leaves the
        // controls disabled.
        val soundbox = defaultPreferences.read("soundbox", "1")
        binding.soundbox.isChecked = soundbox == "1"
        if (soundbox == "1") {
            soundOn()
        } else {
            soundOff()
        }

        // Reverting the toggle first lets `handleSoundClick` see the state from before the tap and
        // flip it itself, applying `soundOn` or `soundOff` at the same time.
        binding.soundbox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.soundbox.isChecked = !isChecked
            handleSoundClick()
        }

        binding.tv15s.setOnClickListener(this)
        binding.tv30s.setOnClickListener(this)
        binding.tv1m.setOnClickListener(this)
        binding.tv2m.setOnClickListener(this)
        // Chooses its branch from `MediaManager`'s playing state. Stopping resets the UI and
        // leaves the animation on its last frame (progress 1f).
        binding.btnPlay.setOnClickListener {
            Admod.logEventFirebase(this@PlaySoundActivity, "play_button")
            if (MediaManager.getInstance().isPlaying) {
                DetectClapClap.isRunning = false
                MediaManager.getInstance().stopSound()
                turnOffFlashAndVibrator()
                binding.imPlay.setImageResource(R.drawable.play)
                binding.tvPlay.text = getString(R.string.play)
                binding.imageView.setProgress(1f)
                binding.imageView.pauseAnimation()
                Admod.isClickButtonPlay = false
            } else {
                // Before playing, this sets `DetectClapClap.mIsRecording` to false, saves
                // "StopService" as "1" and stops `VocalService`, so the preview plays with that
                // service stopped.
                DetectClapClap.mIsRecording = false
                defaultPreferences.save("StopService", "1")
                stopService(
                    Intent(
                        this@PlaySoundActivity,
                        VocalService::class.java
                    )
                )
                turnOffFlashAndVibrator()
                binding.imPlay.setImageResource(R.drawable.pause)
                binding.imageView.playAnimation()
                binding.tvPlay.text = getString(R.string.pause)
                playSound(30000)
                binding.imageView.playAnimation()
                Admod.isClickButtonPlay = true
            }
        }

        // Apply persists the duration, the switch state, the sound's name resource id as decimal
        // text and its sound id, along with avatar and animation through `Admod`.
        binding.btnApply.setOnClickListener {
            binding.layoutProgress.visibility = View.VISIBLE
            Admod.logEventFirebase(this@PlaySoundActivity, "apply_button")
            CommonUtils.getInstance().savePref("KEY_TIME", duration)
            if (binding.soundbox.isChecked) {
                defaultPreferences.save("soundbox", "1")
            } else {
                defaultPreferences.save("soundbox", "0")
            }
            CommonUtils.getInstance().savePref("KEY_SOUND_NAME", nameSound.toString())
            CommonUtils.getInstance().savePref("KEY_SOUND_ID", soundID)
            CommonUtils.getInstance().savePref("KEY_CHOOSE_ANIMAL_SOUND", "1")
            Admod.setAvatarID(this, avatar)
            Admod.setAnimationID(this, animation)
            Toast.makeText(
                this@PlaySoundActivity, getString(R.string.successfully), Toast.LENGTH_SHORT
            ).show()
            // NEW_TASK together with CLEAR_TASK removes the existing back stack, so `HomeActivity`
            // becomes the only screen of the new task.
            startActivity(
                Intent(
                    this,
                    HomeActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }

        // `initCam` runs last in `onCreate`. Until it does, `closeFlash` finds null fields and
        // does nothing.
        initCam()
    }


    /**
     * Called on every stop path: the back icon, the play button's stop branch, `onPause`,
     * `onDestroy` and `onBackPressed`.
     */
    private fun turnOffFlashAndVibrator() {
        closeFlash()
        setVibrator(false, this)
    }

    /**
     * Uses the first id in the camera list. With no cameras, the index access throws and is
     * swallowed, leaving `camManager` set but `cameraId` null.
     */
    private fun initCam() {
        try {
            camManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            cameraId = camManager!!.cameraIdList[0]
        } catch (ignored: Exception) {
        }
    }

    /**
     * Turns the torch off only when `checkFlash` reports a flash. Any exception from
     * `setTorchMode` is swallowed.
     */
    private fun closeFlash() {
        try {
            if (CommonUtils.getInstance().checkFlash(this)) {
                if (cameraId != null && camManager != null) {
                    camManager!!.setTorchMode(cameraId!!, false)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Passing true starts `VibrationService` as a foreground service, and passing false stops it.
     * Within this activity it is only called with false, through `turnOffFlashAndVibrator`.
     */
    private fun setVibrator(active: Boolean, context: Context) {
        val vibrationService = Intent(context, VibrationService::class.java)
        if (active) {
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    context.startForegroundService(vibrationService)
                } else {
                    context.startForegroundService(vibrationService)
                }
            } catch (ignored: Exception) {
            }
        } else {
            try {
                context.stopService(vibrationService)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * This repeats the cleanup from onPause so nothing keeps playing after the activity is gone,
     * and ends the volume receiver that onCreate and onResume registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(volumeChangeReceiver)
        MediaManager.getInstance().stopSound()
        turnOffFlashAndVibrator()
        // Clears the same flag the play button's stop branch clears.
        Admod.isClickButtonPlay = false
    }

    /**
     * Cleanup runs before `super.onBackPressed()` finishes the activity.
     */
    override fun onBackPressed() {
        MediaManager.getInstance().stopSound()
        turnOffFlashAndVibrator()
        super.onBackPressed()
    }

    /**
     * Looks for a running service whose class name equals `cls.name`, passing `Int.MAX_VALUE` so
     * no result count limit applies.
     */
    private fun isMyServiceRunning(cls: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (cls.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * On each volume change this saves the stream max as MAX_VOLUME and moves the seekbar. With
     * current 7, min 0 and max 15, `scaledVolume` is (7 - 0) * 100 / (15 - 0) = 46 after integer
     * division.
     */
    private val volumeChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                // STREAM_MUSIC is the stream the seekbar controls.
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // `getStreamMinVolume` exists only from API 28 (P). Older devices use 0.
                val minVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
                } else {
                    0
                }
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                CommonUtils.getInstance().savePref("MAX_VOLUME", maxVolume.toString())
                scaledVolume = (currentVolume - minVolume) * 100 / (maxVolume - minVolume)
                binding.seekbar.max = maxVolume
                Log.i("scaledVolume", scaledVolume.toString())
                // A stored KEY_CURRENT_VOLUME overrides the live volume here and is not cleared,
                // so repeated changes keep snapping back to it until `onResume` clears it. Setting
                // progress runs the seekbar listener, which writes the value back to the stream.
                var seekBarVolume = currentVolume
                CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME")?.let {
                    seekBarVolume = it.toInt()
                }
                binding.seekbar.progress = seekBarVolume
            }
        }
    }

    /**
     * Leaving the screen stops playback and resets the play button and animation just as a stop
     * tap does. Sound therefore never continues in the background.
     */
    override fun onPause() {
        super.onPause()
        MediaManager.getInstance().stopSound()
        turnOffFlashAndVibrator()
        DetectClapClap.isRunning = false
        binding.imPlay.setImageResource(R.drawable.play)
        binding.tvPlay.text = getString(R.string.play)
        binding.imageView.setProgress(1f)
        binding.imageView.pauseAnimation()
    }
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().enableAppResumeWithActivity(PlaySoundActivity::class.java)
        // Registers the volume receiver on every resume.
        val filter = IntentFilter()
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(volumeChangeReceiver, filter)
        val audioManager =
            getSystemService(Context.AUDIO_SERVICE) as AudioManager
        Log.i("audioManager123", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toString())
        binding.seekbar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Restoring the saved "volume" progress needs both prefs, and MAX_VOLUME is written only
        // by the receiver. The log line shows a percentage: a volume of 9 with a max of 15 gives 9
        // * 100 / 15 = 60.
        if (CommonUtils.getInstance().getPref("volume") != null && CommonUtils.getInstance()
                .getPref("MAX_VOLUME") != null
        ) {
            val progressMax =
                CommonUtils.getInstance().getPref("MAX_VOLUME")!!.toInt()
            Log.i("max value seekbar", progressMax.toString())
            binding.seekbar.max = progressMax
            Log.i("seekbarValue", CommonUtils.getInstance().getPref("volume")!!)
            Log.i(
                "seekbarValue count",
                (CommonUtils.getInstance().getPref("volume")!!.toInt() * 100 / progressMax).toString()
            )
            binding.seekbar.progress = CommonUtils.getInstance().getPref("volume")!!.toInt()
        }
        // KEY_CURRENT_VOLUME is read once and removed. The assignment after this block overrides
        // the "volume" restore, so the seekbar ends at this pref if present and otherwise at the
        // live stream volume.
        CommonUtils.getInstance().getPref("KEY_CURRENT_VOLUME")?.let {
            currentVolume = it.toInt()
            CommonUtils.getInstance().clearPref("KEY_CURRENT_VOLUME")
        }
        binding.seekbar.progress = currentVolume
        // Replaces the listener set in `onCreate` with one that behaves the same.
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                CommonUtils.getInstance().savePref("volume", progress.toString())
                Log.i("seekbar volume", progress.toString())
                val audioManager =
                    getSystemService(Context.AUDIO_SERVICE) as AudioManager
                Log.i("setVolume", progress.toString())
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    progress,
                    0
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

        // The remote config string picks the ad slot layout. "1" loads an `Admod` native ad, "2"
        // loads an `AdsManagerMax` native ad, and "3" shows a collapsible banner with
        // `binding.view` visible, but only while `AppOpenManager.isDismiss` is false. Any other
        // value hides the container. `minimumHeight` is in pixels.
        when (RemoteConfig.NATIVE_DETAIL_2004) {
            "1" -> {
                binding.frNative.minimumHeight = 90
                AdsManagerMax.gone(binding.view)
                Admod.loadAndShowNativeSmall(this,
                    binding.frNative, Admod.NATIVE_DETAIL
                )
            }
            "2" -> {
                binding.frNative.minimumHeight = 90
                AdsManagerMax.gone(binding.view)
                AdsManagerMax.loadAndShowNativeSmall(this, binding.frNative, AdsManagerMax.NATIVE_DETAIL)
            }
            "3" -> {
                binding.frNative.minimumHeight = 50
                AdsManagerMax.visible(binding.view)
                if (!AppOpenManager.getInstance().isDismiss) {
                    Admod.showAdBannerCollapsibleNotLoad(
                        this,
                        Admod.BANNER_COLLAP_DETAIL,
                        binding.frNative,
                        binding.view
                    )
                }
            }
            else -> {
                AdsManagerMax.gone(binding.view)
                binding.frNative.visibility = View.GONE
            }
        }
    }
    /**
     * When playback ends, the callback resets the play button and rewinds the animation to its
     * first frame (0f). A stop tap instead leaves it on the last frame. Exceptions thrown by
     * `MediaManager` are swallowed.
     */
    private fun playSound(duration: Int) {
        try {
            MediaManager.getInstance().playSound(this, soundID, duration) {
                // Khi âm thanh kết thúc, thực hiện các thay đổi giao diện
                binding.imPlay.setImageResource(R.drawable.play)
                binding.tvPlay.text = getString(R.string.play)
                binding.imageView.pauseAnimation()
                binding.imageView.setProgress(0f)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Maps a saved millisecond string to its button, so that restoring a saved duration highlights
     * the same button a tap would.
     */
    private fun setTime(time: String) {
        when (time) {
            "15000" -> {
                textView = binding.tv15s
                handleDurationClick(binding.tv15s, "15000")
            }

            "30000" -> {
                textView = binding.tv30s
                handleDurationClick(binding.tv30s, "30000")
            }

            "60000" -> {
                textView = binding.tv1m
                handleDurationClick(binding.tv1m, "60000")
            }

            "120000" -> {
                textView = binding.tv2m
                handleDurationClick(binding.tv2m, "120000")
            }

            else -> {}
        }
    }


    /**
     * Disables the volume row, the seekbar and all four duration buttons, then greys their
     * colours. It dims the selected duration through `handleDurationState(false)` and swaps in the
     * "off" seekbar drawables.
     */
    private fun soundOff() {
        // Dong bo giua lnSound va seekbar
        binding.lnSound.isEnabled = false
        binding.seekbar.isEnabled = false
        binding.seekbar.isClickable = false

        binding.lnSound.isEnabled = false
        binding.seekbar.isEnabled = false
        binding.seekbar.isClickable = false


        // Xu ly duration_selection
        binding.tv15s.isEnabled = false
        binding.tv15s.isClickable = false

        binding.tv30s.isEnabled = false
        binding.tv30s.isClickable = false

        binding.tv1m.isEnabled = false
        binding.tv1m.isClickable = false

        binding.tv2m.isEnabled = false
        binding.tv2m.isClickable = false


        // Mau du lieu
        binding.lnSound.setBackgroundColor(resources.getColor(R.color.white_alpha_30))
        binding.tvVolume.setTextColor(resources.getColor(R.color.black_alpha_50))
        binding.tvDuration.setTextColor(resources.getColor(R.color.black_alpha_50))
        handleDurationState(false)


        binding.seekbar.progressDrawable =
            ContextCompat.getDrawable(this, R.drawable.seekbar_style_off)
        binding.seekbar.thumb =
            ContextCompat.getDrawable(this, R.drawable.custom_thumb_setting_off)
    }

    /**
     * Re-enables the controls and restores the normal background and seekbar drawables.
     */
    private fun soundOn() {
        // Dong bo giua lnSound va seekbar
        binding.lnSound.isEnabled = true
        binding.seekbar.isEnabled = true
        binding.seekbar.isClickable = true


        // Xu ly duration_selection
        binding.tv15s.isEnabled = true
        binding.tv15s.isClickable = true

        binding.tv30s.isEnabled = true
        binding.tv30s.isClickable = true

        binding.tv1m.isEnabled = true
        binding.tv1m.isClickable = true

        binding.tv2m.isEnabled = true
        binding.tv2m.isClickable = true


        binding.lnSound.background = null
        binding.tvVolume.setTextColor(resources.getColor(R.color.black_400))
        binding.tvDuration.setTextColor(resources.getColor(R.color.black_400))
        // Restores the active style on the selected duration button, if one is set.
        handleDurationState(true)


        binding.seekbar.progressDrawable =
            ContextCompat.getDrawable(this, R.drawable.seekbar_style)
        binding.seekbar.thumb =
            ContextCompat.getDrawable(this, R.drawable.custom_thumb_setting)

    }

    /**
     * Selects between the full and the faded active style. It is a no-op while no duration button
     * has been chosen.
     */
    private fun handleDurationState(isEnabled: Boolean) {
        textView?.let {
            if (isEnabled) {
                handleDurationButtonState(it, R.drawable.bg_duration_active, R.color.white)
            } else {
                handleDurationButtonState(
                    it,
                    R.drawable.bg_duration_active_alpha,
                    R.color.white_alpha_30
                )
            }
        }
    }

    /**
     * Styles the given button and resets the other three to `bg_duration` and `gray_800`. Buttons
     * are compared by object reference, so exactly one of the four keeps the given style.
     */
    private fun handleDurationButtonState(
        durationButton: TextView,
        backgroundResId: Int,
        textColor: Int
    ) {
        // Set background and text color for the selected duration button
        durationButton.setBackgroundResource(backgroundResId)
        durationButton.setTextColor(resources.getColor(textColor))

        // Reset background and text color for other duration buttons
        val allDurationButtons = ArrayList<TextView>()
        allDurationButtons.add(binding.tv15s)
        allDurationButtons.add(binding.tv30s)
        allDurationButtons.add(binding.tv1m)
        allDurationButtons.add(binding.tv2m)


        for (button in allDurationButtons) {
            if (button != durationButton) {
                button.setBackgroundResource(R.drawable.bg_duration)
                button.setTextColor(resources.getColor(R.color.gray_800))
            }
        }
    }

    /**
     * Flips the switch and applies the matching control state. This activity calls it only from
     * the switch listener, after that listener has reverted the tap.
     */
    private fun handleSoundClick() {
        binding.soundbox.isChecked = if (binding.soundbox.isChecked) {
            soundOff()
            false
        } else {
            soundOn()
            true
        }
    }

    /**
     * Highlights the tapped button, then records its milliseconds in `duration`, which Apply later
     * saves. Clicks from views with other ids are ignored.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.tv_15s -> {
                handleDurationClick(view, "15000")
                duration = "15000"
            }
            R.id.tv_1m -> {
                handleDurationClick(view, "60000")
                duration = "60000"
            }
            R.id.tv_2m -> {
                handleDurationClick(view, "120000")
                duration = "120000"
            }
            R.id.tv_30s -> {
                handleDurationClick(view, "30000")
                duration = "30000"
            }
        }

    }

    /**
     * Stores the tapped view as `textView`, so later `soundOn` and `soundOff` calls restyle this
     * button. It always applies the full active style, whatever the switch state.
     */
    private fun handleDurationClick(v: View, duration: String) {
        textView = v as TextView
        // Selected state

        textView!!.setBackgroundResource(R.drawable.bg_duration_active)
        textView!!.setTextColor(resources.getColor(R.color.white))

        // Reset state for other buttons
        val allDurationButtons = ArrayList<TextView>()
        allDurationButtons.add(binding.tv15s)
        allDurationButtons.add(binding.tv30s)
        allDurationButtons.add(binding.tv1m)
        allDurationButtons.add(binding.tv2m)


        for (button in allDurationButtons) {
            if (button != textView) {
                button.setBackgroundResource(R.drawable.bg_duration)
                button.setTextColor(resources.getColor(R.color.gray_800))
            }
        }
    }

    /**
     * Reapplies the immersive flags from `onCreate` on every window focus change.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }


}
