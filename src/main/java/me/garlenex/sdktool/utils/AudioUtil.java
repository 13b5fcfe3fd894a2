/*
 * Volume control for one selected audio stream, kept in a lazily created shared instance. The mode
 * setters only record a stream type in mAudioMode, which upVolume and downVolume then step.
 * setVolume and getVolume take an explicit stream type instead. Each volume method fetches the
 * AudioManager from the passed context and reports failure as false or 0 rather than throwing.
 */
package me.garlenex.sdktool.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtil {
    private static AudioUtil instance;

    public static AudioUtil getInstance() {
        if (instance == null) {
            instance = new AudioUtil();
        }
        return instance;
    }

    /**
     * Stream type that upVolume and downVolume adjust. It starts as the music stream. setCallMode,
     * setCommunicationMode and setRingMode all select the voice-call stream.
     */
    private int mAudioMode = AudioManager.STREAM_MUSIC;

    // 音量管理器
    protected AudioManager getAudioManger(Context context) {
        // Returns null if the service lookup throws, so callers check for null before using it.
        AudioManager audioManager = null;
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
            LogUtils.e("initAudioManger error ", e);
        }
        return audioManager;
    }

    /**
     * 设置当前声音模式
     */
    public boolean setAudioMode(Context context, int nAudioMode) {
        // Only stores the stream type. The context is not used, and nothing changes on the device
        // until a volume step is made.
        try {
            mAudioMode = nAudioMode;
            return true;
        } catch (Exception e) {
            LogUtils.e("setAudioMode error ", e);
        }
        return false;
    }

    /**
     * 取得当前声音模式
     */
    public int getAudioMode(Context context) {
        return mAudioMode;
    }

    /**
     * 设置声音模式为正常
     */
    public boolean setNormalMode(Context context) {
        // 设置当前声音模式
        return setAudioMode(context, AudioManager.STREAM_MUSIC);

    }

    /**
     * 设置声音模式为通话(STREAM_VOICE_CALL)
     */
    public boolean setCallMode(Context context) {
        // 设置当前声音模式
        return setAudioMode(context, AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * 设置声音模式为通讯模式，使用通话音量(STREAM_VOICE_CALL)
     */
    public boolean setCommunicationMode(Context context) {
        // 设置当前声音模式
        return setAudioMode(context, AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * 设置声音模式为铃声模式，使用通话音量(STREAM_VOICE_CALL)
     */
    public boolean setRingMode(Context context) {
        // 设置当前声音模式
        return setAudioMode(context, AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * 升高音量
     */
    public boolean upVolume(Context context) {
        try {
            AudioManager audioManager = getAudioManger(context);
            if (audioManager != null) {
                // ADJUST_RAISE moves the stored stream up one step, and FLAG_SHOW_UI shows the
                // system volume panel while doing so.
                audioManager.adjustStreamVolume(mAudioMode, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            }

        } catch (Exception e) {
            LogUtils.e("upVolume error ", e);
        }
        return false;
    }

    /**
     * 降低音量
     */
    public boolean downVolume(Context context) {
        try {
            AudioManager audioManager = getAudioManger(context);
            if (audioManager != null) {
                audioManager.adjustStreamVolume(mAudioMode, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            }

        } catch (Exception e) {
            LogUtils.e("downVolume error ", e);
        }
        return false;
    }

    public boolean setVolume(Context context, int streamType, int index) {
        try {
            AudioManager audioManager = getAudioManger(context);
            if (audioManager != null) {
                // Flags 0 set the level without showing any UI. The index is taken as an absolute
                // level for streamType.
                audioManager.setStreamVolume(streamType, index, 0);
                return true;
            }
        } catch (Exception e) {
            LogUtils.e("getAudioMode error ", e);
        }
        return false;
    }

    public int getVolume(Context context, int streamType) {
        try {
            AudioManager audioManager = getAudioManger(context);
            if (audioManager != null) {
                return audioManager.getStreamVolume(streamType);
            }
        } catch (Exception e) {
            LogUtils.e("getAudioMode error ", e);
        }
        // 0 is also a real volume level, so a failed lookup cannot be told apart from a muted
        // stream.
        return 0;
    }
}
