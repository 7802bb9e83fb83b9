// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.actions;

import android.content.Context;

import me.torrenor.mobilecg.actions.interfaces.IInitializeAction;

/**
 * Start-up stand-in: remembers that the emoji check was asked for.
 */
public class InitializeAction implements IInitializeAction {
    private static final InitializeAction instance = new InitializeAction();
    public boolean emojiChecked;//表情检查已请求

    public static IInitializeAction getInstance_(Context context) {
        return instance;
    }

    @Override
    public void checkEmoji() {
        emojiChecked = true;
    }
}
