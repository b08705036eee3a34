package com.galnero.phone.by.clap.finder.lostphone.model;

/**
 * One of the bundled sounds: its icon, name (string id), asset path and, on the home grid, the
 * avatar and Lottie animation that stand for it.
 */
public class AnimalSound {
    private final int icon;
    private final int titleSound;
    private final String soundId;
    private int avatarID;
    private int animationID;

    public AnimalSound(int icon, int titleSound, String soundId) {
        this.icon = icon;
        this.titleSound = titleSound;
        this.soundId = soundId;
    }

    public AnimalSound(int icon, int titleSound, String soundId, int avatarID, int animationID) {
        this(icon, titleSound, soundId);
        this.avatarID = avatarID;
        this.animationID = animationID;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitleSound() {
        return titleSound;
    }

    public String getSoundId() {
        return soundId;
    }

    public int getAvatarID() {
        return avatarID;
    }

    public int getAnimationID() {
        return animationID;
    }
}
