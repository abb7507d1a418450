// Stand-in for com.hyphenate.easeui.controller.EaseUI (EaseUI): holds the settings provider that says whether a message may notify, ring or vibrate.
package com.hyphenate.easeui.controller;

import com.hyphenate.chat.EMMessage;

public class EaseUI {
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    private static final EaseUI INSTANCE = new EaseUI();
    private EaseSettingsProvider settingsProvider;

    public static EaseUI getInstance() { return INSTANCE; }

    public void setSettingsProvider(EaseSettingsProvider provider) { settingsProvider = provider; }

    public EaseSettingsProvider getSettingsProvider() { return settingsProvider; }
}
