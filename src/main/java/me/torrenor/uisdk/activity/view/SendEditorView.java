package me.torrenor.uisdk.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.inputmethod.InputMethodManager;

import me.torrenor.mobilecg.activity.view.interfaces.ILiveActivity;
import me.torrenor.mobilecg.database.entity.DuduMessage;
import me.torrenor.mobilecg.sdk.EmoticonHandler;
import me.torrenor.mobilecg.util.Utils;
import me.torrenor.mobilecg.views.IconFontTextView;
import me.torrenor.mobilecg.views.MonitoringEditText;
import me.torrenor.uisdk.R;

/**
 * The send editor of a chat view: binds the edit row of handwin_view_send_editor and sends every kind of
 * message into its chat view's conversation.
 */
public class SendEditorView extends BaseSendEditorView {

	/**
	 * message types handed to the core with each message
	 */
	static final int MSG_TYPE_TEXT = 0;
	static final int MSG_TYPE_IMAGE = 1;
	static final int MSG_TYPE_VIDEO = 2;
	static final int MSG_TYPE_AUDIO = 3;
	static final int MSG_TYPE_GIF = 4;

	public SendEditorView(Context context) {
		super(context);
		// The layout must be inflated first, because every findViewById below reads from it.
		inflate(context, R.layout.handwin_view_send_editor, this);
		baseEditRegion = findViewById(R.id.id_edit_region);
		baseFunctionRegion = findViewById(R.id.send_editor_func_region);
		funcInputSwitchView = findViewById(R.id.send_editor_func_input_switch);
		funcPptView = findViewById(R.id.send_editor_func_ppt);
		startPptBtn = findViewById(R.id.send_editor_start_ppt);
		// These casts throw ClassCastException if the layout's view types change.
		audioOrInputBtn = (IconFontTextView) findViewById(R.id.send_editor_audio_or_input);
		audioRecordBtn = findViewById(R.id.send_editor_audio_record);
		baseEditChat = (MonitoringEditText) findViewById(R.id.send_editor_edit);
		baseBtnEmoji = findViewById(R.id.send_editor_emoji);
		baseBtnFunctionMenu = findViewById(R.id.send_editor_function_menu);
		baseBtnSend = findViewById(R.id.send_editor_send);

		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The context must be an Activity, or this cast throws. liveActivity is set only when the
		// context also implements ILiveActivity.
		activity = (Activity) context;
		if (context instanceof ILiveActivity) {
			liveActivity = (ILiveActivity) context;
		}
		baseBtnEmoji.setOnClickListener(v -> btnEmojiClick());
		baseBtnSend.setOnClickListener(v -> btnSendMsgClick());
		baseBtnFunctionMenu.setOnClickListener(v -> btnFunctionMenuEntryClick());
		// a hardware keyboard sends on Enter
		setHardKeyboard(getResources().getConfiguration().keyboard == Configuration.KEYBOARD_QWERTY);
		// video tab and audio tab
		configRecorderTabs(VideoAudioRecorderView.TAB_VIDEO, VideoAudioRecorderView.TAB_AUDIO);
		// the function menu exists from the start, so that video chat mode set before its first show
		// reaches its items
		showOrHideFunctionMenuView(false, false);
		// Runs last, once every view field and click listener above is set.
		afterViews();
	}

	@Override
	protected void sendTextMessage(String str) {
		sendTextMessage(str, chatView.getConversationId(), MSG_TYPE_TEXT, chatView.getConversationType(), 0);
	}

	@Override
	protected void sendImage(String[] paths) {
		// Sends one message per path, in array order. An empty array sends nothing.
		for (String path : paths) {
			sendOneMessage("image", MSG_TYPE_IMAGE, path);
		}
	}

	@Override
	public void onVideoRecorded(String videoFile, String thumbFile, int duration, boolean isBurned, int videoType, boolean frontCamera) {
		// Only the video file goes into the message. The thumbnail, duration and flags are not
		// used here.
		sendOneMessage("video", MSG_TYPE_VIDEO, videoFile);
	}

	@Override
	public void onAudioRecorded(int duration, String audioPath) {
		// The base handling runs before the audio message is built and sent.
		super.onAudioRecorded(duration, audioPath);
		sendOneMessage("audio", MSG_TYPE_AUDIO, audioPath);
	}

	@Override
	public void onDynamicEmojiSelected(EmoticonHandler.GifEmotionData gifEmotionData) {
		sendOneMessage("gif", MSG_TYPE_GIF, gifEmotionData);
	}

	/**
	 * builds a message like sendTextMessage does and hands it to the core, which returns it through
	 * setMessageExtraResp
	 * @param msgType message type string
	 * @param type message type number
	 * @param messageObject message content
	 */
	private void sendOneMessage(String msgType, int type, Object messageObject) {
		// Each message gets a fresh UUID and the next sequence number as its msgId, and starts
		// with status -1.
		DuduMessage duduMessage = new DuduMessage()
				.setMsgUUID(Utils.getUUID())
				.setSendTime(System.currentTimeMillis())
				.setMsgType(msgType)
				.setSender(config.getUid())
				.setConversationId(chatView.getConversationId())
				.setMessageObject(messageObject)
				.setMsgId(sequenceGenerator.getSequence())
				.setConversationType(chatView.getConversationType())
				.setMsgStatus(-1)
				.setNickname(config.getNickname())
				.setAvatarUrl(config.getAvatarUrl());
		// The type number is passed next to the message, not inside it.
		duduMessageAction.setMessageExtra(duduMessage, type);
	}
}
