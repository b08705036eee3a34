/*
 * Lets the user pick an alert sound from a list built from the "sound" asset folder, saves the
 * choice, and plays a preview through MediaManager. initView reads the asset names, maps ten of
 * them to icon and description resources, and hands the list to ASoundAdapter. A tap stores the
 * sound name and id in CommonUtils preferences, stops the torch and vibration, then plays the
 * sound for the saved KEY_TIME duration or M001FindFragment.DEFAULT_DURATION. While the fragment
 * is resumed, a receiver copies each media volume change into KEY_CURRENT_VOLUME.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnero.phone.by.clap.finder.lostphone.App;
import com.galnero.phone.by.clap.finder.lostphone.CommonUtils;
import com.galnero.phone.by.clap.finder.lostphone.MediaManager;
import com.galnero.phone.by.clap.finder.lostphone.R;
import com.galnero.phone.by.clap.finder.lostphone.ads.Admod;
import com.galnero.phone.by.clap.finder.lostphone.databinding.FrgChangeSoundBinding;
import com.galnero.phone.by.clap.finder.lostphone.model.AnimalSound;
import com.galnero.phone.by.clap.finder.lostphone.model.Language;
import com.galnero.phone.by.clap.finder.lostphone.view.adapter.ASoundAdapter;
import com.galnero.phone.by.clap.finder.lostphone.viewmodel.ThreadViewModel;

import java.util.ArrayList;
import java.util.List;

public class M003ChangeSoundFrg extends BaseFragment<FrgChangeSoundBinding, ThreadViewModel> {

    public static final String TAG = M003ChangeSoundFrg.class.getName();

    /**
     * Tag passed to callback.addBanner to identify this screen's banner.
     */
    public static final String CHANGE_SOUND = "CHANGE_SOUND";
    /**
     * Preference keys this class writes; every value is stored as a string.
     */
    public static final String KEY_CURRENT_VOLUME = "KEY_CURRENT_VOLUME";
    public static final String KEY_SOUND_NAME = "KEY_SOUND_NAME";
    public static final String KEY_SOUND_ID = "KEY_SOUND_ID";
    private ArrayList<AnimalSound> listAnimalSound;
    private Language language;
    /**
     * Last tapped row, set by the click handler.
     */
    private int pos = 0;
    private ASoundAdapter adapter;
    private String soundId;
    private AudioManager audioManager = null;


    @Override
    protected Class<ThreadViewModel> getClassViewModel() {
        return ThreadViewModel.class;
    }

    /**
     * On each volume-change broadcast this stores the current STREAM_MUSIC level as a decimal
     * string, so level 7 is saved as "7".
     */
    private BroadcastReceiver volumeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Any action other than the volume change is ignored.
            if (intent.getAction()
                    .equals("android.media.VOLUME_CHANGED_ACTION")) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                CommonUtils.getInstance().savePref(KEY_CURRENT_VOLUME, String.valueOf(currentVolume));
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        // Registered here and unregistered in onPause, so the pair stays balanced; unregistering a
        // receiver that was never registered would throw.
        context.registerReceiver(volumeChangeReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        context.unregisterReceiver(volumeChangeReceiver);
    }

    @Override
    protected void initView() {
        Admod.logEventFirebase(context, "change_sound_screen");
        callback.disableNavBar();
        callback.addBanner(CHANGE_SOUND);
        callback.enableBack(R.string.txt_change_sound);
        listAnimalSound = new ArrayList<>();
        // Resets the adapter's static selection to the first row before the list is rebuilt, so a
        // selection from an earlier visit is not carried over.
        ASoundAdapter.selected = 0;
        // initData must run first so that the adapter created next receives the filled list.
        initData();
        initAnimalSoundView();
    }

    @Override
    protected FrgChangeSoundBinding initViewBinding(LayoutInflater inflater, ViewGroup
            container) {
        return FrgChangeSoundBinding.inflate(inflater, container, false);
    }

    /**
     * Collects asset paths as "sound/<name>" in the order AssetManager returns them. Any failure,
     * including too few files for initDataAnimal, is caught and logged, which leaves
     * listAnimalSound empty or only partly filled.
     */
    private void initData() {
        List<String> fileNames = new ArrayList<>();
        try {
            String[] assets = context.getAssets().list("sound");
            for (int i = 0; i < assets.length; i++) {
                String fileName = assets[i];
                Log.i("Sound123", fileName + " sound/" + fileName);
                fileNames.add("sound/" + fileName);
            }
            initDataAnimal(fileNames);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps fixed asset indexes to entries, so at least ten files are needed. Index 1 goes to the
     * cavalry entry, which is added last, so the list order is asset indexes 0, 2 through 9, then
     * 1.
     */
    private void initDataAnimal(List<String> fileNames) {
        listAnimalSound.add(new AnimalSound(R.drawable.ic_cat, R.string.cat_des, fileNames.get(0)));
        listAnimalSound.add(new AnimalSound(R.drawable.ic_dog, R.string.dog_des, fileNames.get(2)));
        listAnimalSound.add(new AnimalSound(R.drawable.ic_girls, R.string.girl_des, fileNames.get(3)));
        listAnimalSound.add(new AnimalSound(R.drawable.ic_whistle, R.string.whistle_des, fileNames.get(4)));
        listAnimalSound.add(new AnimalSound(R.drawable.ic_hello, R.string.hello_des, fileNames.get(5)));
        listAnimalSound.add(new AnimalSound(R.drawable.ic_car, R.string.car_des, fileNames.get(6)));
        listAnimalSound.add(new AnimalSound(R.drawable.ic_door, R.string.door_des, fileNames.get(7)));
        listAnimalSound.add(new AnimalSound(R.drawable.ic_party_face, R.string.party_des, fileNames.get(8)));
        listAnimalSound.add(new AnimalSound(R.drawable.ic_police, R.string.police_des, fileNames.get(9)));
        listAnimalSound.add(new AnimalSound(R.drawable.ic_calvary, R.string.cavalry_des, fileNames.get(1)));
    }

    private void initAnimalSoundView() {
        // Records the tapped row, then reads the entry back through adapter.getSelectedItem()
        // after updatePosition, so the saved id and the played sound follow the adapter's
        // selection.
        adapter = new ASoundAdapter(context, (position, nameSound, icon, soundId) -> {
            Log.i("position", String.valueOf(position));
            Log.i("soundId", String.valueOf(soundId));
            pos = position;
            adapter.updatePosition(position);
            AnimalSound animalSound = listAnimalSound.get(adapter.getSelectedItem());
            CommonUtils.getInstance().savePref(KEY_SOUND_NAME, String.valueOf(nameSound));
            CommonUtils.getInstance().savePref(KEY_SOUND_ID, animalSound.getSoundId());
            // Flag marking that a sound has been chosen from this list.
            CommonUtils.getInstance().savePref("KEY_CHOOSE_ANIMAL_SOUND", "1");
            // KEY_TIME is stored as text, so "15" becomes a duration of 15 passed to MediaManager;
            // a non-numeric value would make parseInt throw.
            if (CommonUtils.getInstance().getPref("KEY_TIME") != null) {
                int duration = Integer.parseInt(CommonUtils.getInstance().getPref("KEY_TIME"));
                Log.i("duration_Custom", getResources().getString(animalSound.getTitleSound()));

                playSound(animalSound, duration);
            } else {
                playSound(animalSound, M001FindFragment.DEFAULT_DURATION);
            }
        });
        adapter.updateData(listAnimalSound);
        binding.rvAnimal.setLayoutManager(new LinearLayoutManager(context));
        binding.rvAnimal.setAdapter(adapter);
    }

    /**
     * Switches off the torch and vibration before starting playback, so only the previewed sound
     * stays active.
     */
    private void playSound(AnimalSound animalSound, int duration) {
        Log.i("hello", animalSound.getSoundId());
        stopSoundAndVibrator();
        MediaManager.getInstance().playSound(context, animalSound.getSoundId(), duration);
    }

    private void stopSoundAndVibrator() {
        closeFlash();
        viewModel.setVibrator(false, context);
    }

    /**
     * Turns off the torch on the first camera id reported. A missing camera or an access error is
     * caught and only logged.
     */
    private void closeFlash() {
        try {
            CameraManager cameraManager = (CameraManager) App.getInstance().getSystemService(Context.CAMERA_SERVICE);
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
