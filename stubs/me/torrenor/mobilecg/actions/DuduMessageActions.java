// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.actions;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.torrenor.mobilecg.actions.interfaces.IDuduMessageActions;
import me.torrenor.mobilecg.database.entity.DuduMessage;
import me.torrenor.mobilecg.viewinterfaces.IMessageView;

/**
 * Chat server stand-in: hands a message back to its view and records the messages it is asked to send.
 */
public class DuduMessageActions implements IDuduMessageActions {
    private static final List<DuduMessage> sentMessages = Collections.synchronizedList(new ArrayList<>());
    private final IMessageView view;

    private DuduMessageActions(IMessageView view) {
        this.view = view;
    }

    public static IDuduMessageActions getInstance_(Context context, IMessageView view) {
        return new DuduMessageActions(view);
    }

    /** Messages asked to be sent, oldest first. */
    public static List<DuduMessage> getSentMessages() {
        return sentMessages;
    }

    @Override
    public void setMessageExtra(DuduMessage message, int msgType) {
        view.setMessageExtraResp(message);
    }

    @Override
    public void sendMessage(DuduMessage message) {
        sentMessages.add(message);
    }
}
