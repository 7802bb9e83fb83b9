// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.viewinterfaces;

import me.torrenor.mobilecg.database.entity.DuduMessage;

/** A view that sends messages and receives the core's answers. */
public interface IMessageView {

    void setMessageExtraResp(DuduMessage message);

    void sendMessageResponse(DuduMessage message);

    void showUnsendMsg(String unsendText);

    void batchSendMessageResponse(DuduMessage curUserMsg, String msgType, String currentChattingUser, Runnable callback);

    void compressImagesResp(boolean hasImageChatting);
}
