package com.obrorex.bamboo.util.voice;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Reads notices aloud with the system's text-to-speech engine. One shared instance; the engine
 * starts on first use, and text given before it is ready is spoken once it is.
 */
public class VoiceUtils {

    private static VoiceUtils instance;

    private TextToSpeech textToSpeech;
    private boolean ready;
    private String pending;
    private String pendingType;

    private VoiceUtils(Context context) {
        // The application context keeps the shared instance from holding on to an activity.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Locks the same monitor as Play, so a Play call can't fall between the ready
                // check and ready = true.
                synchronized (VoiceUtils.this) {
                    if (status != TextToSpeech.SUCCESS) {
                        // If init fails, ready stays false: each Play only replaces pending, and
                        // nothing is spoken.
                        return;
                    }
                    // Sets the zh_CN voice.
                    textToSpeech.setLanguage(Locale.CHINA);
                    ready = true;
                    if (pending != null) {
                        // Only the latest text waits, because each Play before init replaces
                        // pending.
                        speak(pending, pendingType);
                        pending = null;
                    }
                }
            }
        });
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static synchronized VoiceUtils with(Context context) {
        if (instance == null) {
            instance = new VoiceUtils(context);
        }
        return instance;
    }

    /** True while a notice is being spoken. */
    public boolean GetIsPlay() {
        return textToSpeech.isSpeaking();
    }

    /**
     * Speaks voiceContent; messageType names the utterance.
     */
    public synchronized void Play(String voiceContent, String messageType) {
        if (!ready) {
            pending = voiceContent;
            pendingType = messageType;
            return;
        }
        speak(voiceContent, messageType);
    }

    private void speak(String text, String utteranceId) {
        // QUEUE_FLUSH cuts off whatever is being spoken, so the newest notice wins. This
        // four-argument speak needs API 21.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }
}
