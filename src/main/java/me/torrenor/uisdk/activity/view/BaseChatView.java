package me.torrenor.uisdk.activity.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.torrenor.mobilecg.database.entity.ConversationType;
import me.torrenor.mobilecg.database.entity.DuduMessage;
import me.torrenor.mobilecg.model.TextMessageData;
import me.torrenor.mobilecg.util.Utils;
import me.torrenor.uisdk.R;

/**
 * 聊天视图: the message list above the send editor. It is the editor's chat view and message listener,
 * feeds its layout changes to the editor's keyboard detection, and tells taps on the list apart with
 * {@link MessageListTouchListener}.
 */
public abstract class BaseChatView extends RelativeLayout implements BaseSendEditorView.MessageAddListener {

    SendEditorView sendEditor;//发送编辑框
    RecyclerView messageList;//消息列表
    List<DuduMessage> messages = new ArrayList<>();//列表中的消息
    String conversationId;//会话id

    float perTouchX;//按下时的x
    float perTouchY;//按下时的y
    long touchDownTime;//按下的时间
    long preClickTime;//上次单击的时间
    boolean skipOneClick;//双击后跳过一次单击检查
    boolean isActivityDestroy;//页面已销毁

    public BaseChatView(Context context) {
        super(context);
        sendEditor = new SendEditorView(context);
        // The ids let the list's ABOVE rule find the editor inside this layout.
        sendEditor.setId(R.id.chat_send_editor);
        LayoutParams editorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editorParams.addRule(ALIGN_PARENT_BOTTOM);

        messageList = new RecyclerView(context);
        messageList.setId(R.id.chat_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.setAdapter(new MessageAdapter());
        messageList.setOnTouchListener(new MessageListTouchListener(this));
        LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listParams.addRule(ABOVE, R.id.chat_send_editor);

        // The list is added first, so the editor is drawn over it.
        addView(messageList, listParams);
        addView(sendEditor, editorParams);
        sendEditor.setChatView(this);
        sendEditor.setMessageAddListener(this);
        // The view shrinks when the soft keyboard opens (adjustResize); the editor judges that.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> sendEditor.onGlobalLayout(this));
    }

    public abstract ConversationType getConversationType();

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public SendEditorView getSendEditor() {
        return sendEditor;
    }

    @Override
    public void onAddOneMessage(DuduMessage duduMessage) {
        // Add first, then notify with the new last index. For the first message the size is 1 and
        // the insert is at 0.
        messages.add(duduMessage);
        messageList.getAdapter().notifyItemInserted(messages.size() - 1);
        messageList.scrollToPosition(messages.size() - 1);
    }

    /**
     * A single tap on the list closes the keyboard and any open panel.
     */
    void processOneClick() {
        // One double tap cancels exactly one single-tap check, then the flag is cleared.
        if (skipOneClick) {
            skipOneClick = false;
            return;
        }
        if (sendEditor.isKeyboardShow()) {
            // The context must be an Activity. MainActivity passes itself.
            Utils.autoCloseKeyboard((Activity) getContext(), sendEditor.getEditText());
        }
        // closes one open panel (emoji, recorder or function menu); at most one is open at a time.
        // The emoji panel is closed without opening the keyboard after it.
        if (sendEditor.isFaceShow()) {
            sendEditor.showOrHideFacesView(false, true, false);
        } else {
            sendEditor.isSpecialViewExist();
        }
    }

    /**
     * A double tap has no meaning of its own: the single-tap check that its first tap posted is skipped.
     */
    void processDoubleClick() {
        skipOneClick = true;
    }

    /**
     * The page is going: delayed taps are ignored from now on and the editor lets go of its views.
     */
    public void onDestroy() {
        isActivityDestroy = true;
        sendEditor.onExit();
    }

    /**
     * One row per message: the text of a text message, the message type in brackets otherwise.
     */
    class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.handwin_item_chat_message, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DuduMessage message = messages.get(position);
            Object data = message.getMessageObject();
            ((TextView) holder.itemView).setText(data instanceof TextMessageData
                    ? ((TextMessageData) data).getText() : "[" + message.getMsgType() + "]");
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
