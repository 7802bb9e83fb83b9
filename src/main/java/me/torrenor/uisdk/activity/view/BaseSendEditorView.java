/*
 * A chat input bar that lets the user switch between a text editor, a hold-to-talk audio button,
 * an emoji panel, a function menu and a video/audio recorder panel. The emoji panel, the function
 * menu and the recorder panel are created the first time they are needed and placed below the edit
 * region. Their show and hide calls share a set of flags (keyboard shown, emoji requested, menu
 * requested, recorder requested), and each one closes the others before sliding its own panel by
 * animating this view's bottom margin or Y translation. Outgoing text goes through
 * sendTextMessage, which builds a DuduMessage and passes it to duduMessageAction.setMessageExtra.
 * The result returns through setMessageExtraResp, which notifies the listener and sends the
 * message. Deletion and selection handling on the edit text treat at-tags and emoji spans as
 * single units, so the cursor never rests inside one.
 */
package me.torrenor.uisdk.activity.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.torrenor.mobilecg.MainApp;
import me.torrenor.mobilecg.actions.DuduMessageActions;
import me.torrenor.mobilecg.actions.InitializeAction;
import me.torrenor.mobilecg.actions.interfaces.IDuduMessageActions;
import me.torrenor.mobilecg.actions.interfaces.IInitializeAction;
import me.torrenor.mobilecg.activity.ImageChooseActivity;
import me.torrenor.mobilecg.activity.view.BaseRelativeLayout;
import me.torrenor.mobilecg.activity.view.interfaces.ILiveActivity;
import me.torrenor.mobilecg.activity.view.interfaces.KeyboardStateListener;
import me.torrenor.mobilecg.bean.FunctionMenuData;
import me.torrenor.mobilecg.call.CallState;
import me.torrenor.mobilecg.constant.RecorderMode;
import me.torrenor.mobilecg.database.entity.ConversationType;
import me.torrenor.mobilecg.database.entity.DuduContact;
import me.torrenor.mobilecg.database.entity.DuduMessage;
import me.torrenor.mobilecg.handler.ConfigHandler;
import me.torrenor.mobilecg.handler.DBHandler;
import me.torrenor.mobilecg.handler.GroupVideoHandler;
import me.torrenor.mobilecg.handler.interfaces.IConfig;
import me.torrenor.mobilecg.handler.interfaces.IDBHandler;
import me.torrenor.mobilecg.handler.interfaces.IGroupVideoHandler;
import me.torrenor.mobilecg.listener.ItemClickListener;
import me.torrenor.mobilecg.listener.OnAudioRecordedListener;
import me.torrenor.mobilecg.listener.OnVideoRecorderListener;
import me.torrenor.mobilecg.listener.SceneStatusListener;
import me.torrenor.mobilecg.model.TextMessageData;
import me.torrenor.mobilecg.richedit.TagAt;
import me.torrenor.mobilecg.richedit.spans.AtSpan;
import me.torrenor.mobilecg.sdk.EmoticonHandler;
import me.torrenor.mobilecg.spans.SizableImageSpan;
import me.torrenor.mobilecg.util.AudioRecordHelper;
import me.torrenor.mobilecg.util.BackgroundExecutor;
import me.torrenor.mobilecg.util.FaceUtils;
import me.torrenor.mobilecg.util.FuncList;
import me.torrenor.mobilecg.util.HexUtil;
import me.torrenor.mobilecg.util.SequenceGenerator;
import me.torrenor.mobilecg.util.UiThreadExecutor;
import me.torrenor.mobilecg.util.Utils;
import me.torrenor.mobilecg.util.interfaces.IAudioRecordHelper;
import me.torrenor.mobilecg.util.interfaces.IFaceUtils;
import me.torrenor.mobilecg.util.interfaces.ISequenceGenerator;
import me.torrenor.mobilecg.viewinterfaces.IMessageView;
import me.torrenor.mobilecg.views.IconFontTextView;
import me.torrenor.mobilecg.views.MonitoringEditText;
import me.torrenor.uisdk.R;
import me.torrenor.uisdk.constants.FunctionMenuCode;

public abstract class BaseSendEditorView extends BaseRelativeLayout
		implements OnAudioRecordedListener,
		EmojiPanel.DynamicEmojiSelectListener,
		OnVideoRecorderListener,
		MonitoringEditText.OnKeyPreImeListener,
		MonitoringEditText.OnSelectionChangeListener,
		ItemClickListener<FunctionMenuData>, IMessageView {

	/**
	 * Duration in milliseconds of every panel slide started through animatePanel.
	 */
	private static final int DUR_ANIM_OPEN = 200;
	/**
	 * keyboard listener
	 */
	protected KeyboardStateListener keyboardStateListener;
	/**
	 * emoji listener
	 */
	protected EmojiPanelListener emojiPnanelListener;
	/**
	 * Notified by btnStartPpt, which passes the fixed code 1 to onPrepareScene; nothing happens
	 * while it is null.
	 */
	protected SceneStatusListener sceneStatusListener;
	/**
	 * function menu view listener
	 */
	protected FunctionMenuViewListener functionMenuViewListener;
	/**
	 * recorder mode
	 */
	protected RecorderMode recorderMode = RecorderMode.NORMAL;
	/**
	 * edit text max height
	 */
	protected int editChatMaxHeight;
	/**
	 * Set by onDetachedFromWindow. The batch test loop checks it after each message and stops as
	 * soon as it is true.
	 */
	protected boolean cancelBatch = false;
	/**
	 * keyboard state
	 */
	protected boolean isKeyboardShow = false;
	/**
	 * Set only by onExit. The delayed show runnables and the recorder animation's end handler read
	 * it, so they do nothing or tear down once the view has exited.
	 */
	private boolean exit = false;
	/**
	 * When true, setVideoChatMode disables the record and capture menu entries and the audio
	 * toggle. onAtContactsSelected also waits 600 ms instead of 500 ms before reopening the
	 * keyboard.
	 */
	private boolean videoChatMode = false;
	/**
	 * function bar view
	 */
	View funcInputSwitchView, funcPptView;
	/**
	 * setPptOngoingProgress swaps this button's background and text colour; while it is null that
	 * method only updates the bar.
	 */
	TextView startPptBtn;
	/**
	 * Every helper from here through config is filled by init from shared getInstance-style
	 * accessors, so they exist before any other method of this view runs.
	 */
	MainApp app;
	IFaceUtils faceUtils;
	IInitializeAction mInitializeAction;
	ISequenceGenerator sequenceGenerator;
	IDuduMessageActions duduMessageAction;
	IDBHandler dbHandler;
	IGroupVideoHandler groupVideoHandler;
	IConfig config;
	/**
	 * {@link InputMethodManager}
	 */
	InputMethodManager imm;
	/**
	 * Must be assigned before btnMoreItemInputClick runs, because that method calls isCalling on
	 * it.
	 */
	protected ILiveActivity liveActivity;
	/**
	 * Assigned in afterViews by casting the view's context, so this view must be created with an
	 * Activity context.
	 */
	protected Activity activity;
	/**
	 * emoji panel view
	 */
	protected EmojiPanel baseEmojiPanel;
	/**
	 * edit text
	 */
	protected MonitoringEditText baseEditChat;
	/**
	 * Its icon font text switches between the keyboard glyph and the smiley glyph as the emoji
	 * panel shows and hides.
	 */
	protected TextView baseBtnEmoji;
	/**
	 * showTextSendButton always gives it the opposite visibility of the send button, so the two
	 * share one spot.
	 */
	protected View baseBtnFunctionMenu;
	/**
	 * send button
	 */
	protected TextView baseBtnSend;
	/**
	 * video audio recorder view
	 */
	protected VideoAudioRecorderView videoAudioRecorderView;
	/**
	 * add message listener
	 */
	protected MessageAddListener messageAddListener;
	/**
	 * function menu view
	 */
	protected FunctionMenuView functionMenuView;
	/**
	 * audio recorder button
	 */
	protected TextView audioRecordBtn;

	/**
	 * 语音输入切换标识
	 */
	protected IconFontTextView audioOrInputBtn;

	/**
	 * Created only when initAudioRecorderButton receives a non-null button. While it exists,
	 * stopRecord stops this helper and does not stop the recorder panel's audio view.
	 */
	IAudioRecordHelper audioRecordHelper;
	/**
	 * edit region
	 */
	protected View baseEditRegion;
	/**
	 * function region
	 */
	protected View baseFunctionRegion;
	/**
	 * chat view
	 */
	protected BaseChatView chatView;
	/**
	 * Set through setHardKeyboard. When true, Enter does not insert a line break and instead sends
	 * the message on key up.
	 */
	private boolean isHardKeyboard;
	/**
	 * emoji state
	 */
	private boolean isAddEmoji = false;
	/**
	 * Requested state of the recorder panel. It is written before the panel is shown, including
	 * ahead of a delayed show.
	 */
	private boolean isAddRecorderView = false;
	/**
	 * function menu view state
	 */
	private boolean isAddFunctionMenuView = false;
	/**
	 * Starts with only the video tab. It is applied once, when initVideoAudioRecorderView first
	 * builds the recorder view, so configRecorderTabs only affects a view built after that call.
	 */
	private int[] recorderTabConfigArray = new int[]{VideoAudioRecorderView.TAB_VIDEO};
	/**
	 * root height
	 */
	protected int rootHeight = 0;
	/**
	 * {@link EditText#addTextChangedListener(android.text.TextWatcher)}
	 */
	private TextWatcher textWatcher;
	/**
	 * Cleared by afterViews, onExit and when non-empty unsent text is loaded. Set to true by
	 * onShowUnsendMsg when there is no unsent text.
	 */
	protected boolean isEditTextReady = false;

	/**
	 * Each constructor runs init only. The child views are not bound yet, so view setup waits for
	 * afterViews.
	 */
	public BaseSendEditorView(Context context) {
		super(context);
		init();
	}

	public BaseSendEditorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseSendEditorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * A null button leaves audioRecordHelper unset. stopRecord then falls back to the recorder
	 * panel, and dismissAudioRecordStateWindow does nothing. The helper reports finished
	 * recordings to onAudioRecorded.
	 */
	protected void initAudioRecorderButton(View audioRecorderButton) {
		if (audioRecorderButton == null) {
			return;
		}
		audioRecordHelper = new AudioRecordHelper(getContext());
		audioRecordHelper.initAudioRecorderButton(audioRecorderButton);
		audioRecordHelper.setOnAudioRecordedListener(this);
	}
	public void setKeyboardStateListener(KeyboardStateListener keyboardStateListener) {
		this.keyboardStateListener = keyboardStateListener;
	}

	public void setEmojiPanelStateListener(EmojiPanelListener emojiPnanelListener) {
		this.emojiPnanelListener = emojiPnanelListener;
	}

	public void setSceneStatusListener(SceneStatusListener sceneStatusListener) {
		this.sceneStatusListener = sceneStatusListener;
	}

	public void setFunctionMenuViewListener(FunctionMenuViewListener functionMenuViewListener) {
		this.functionMenuViewListener = functionMenuViewListener;
	}

	/**
	 * Expects the child views to be bound already, since it dereferences baseEditChat directly.
	 * The edit text is wired before the selection listener is added.
	 */
	public void afterViews() {
		// Height cap applied whenever enableEditTextMultiLine(true) switches the editor to
		// multiple lines.
		editChatMaxHeight = getResources().getDimensionPixelSize(R.dimen.handwin_chat_bottom_edit_h_max);

		initEditText(baseEditChat);
		initAudioRecorderButton(audioRecordBtn);

		initAudioOrInputButton(audioOrInputBtn, audioRecordBtn, baseEditChat);

		// The editor starts single-line. Showing the keyboard or the emoji panel later switches it
		// to multi-line.
		enableEditTextMultiLine(false);
		setClickable(true);

		activity = ((Activity) getContext());

		// Resets the function bar and enables the audio toggle. If the function menu has not been
		// built yet, its entries are left untouched.
		setVideoChatMode(false);

		isEditTextReady = false;

		baseEditChat.setSelectionChangeListener(this);
		// Runs after setVideoChatMode(false), so it overrides that call. The audio toggle stays
		// enabled only while CallState reports idle.
		setAudioRecordEnable(CallState.getInstance().isIdle());
	}

	/**
	 * If any of the three views is null, the toggle gets no click listener. Otherwise it starts in
	 * text state: keyboard icon hidden, record button gone, editor visible. Each click flips the
	 * state based on whether the record button is currently visible.
	 */
	private void initAudioOrInputButton(IconFontTextView audioOrInputBtn,
										TextView audioRecordBtn,
										MonitoringEditText editChat) {
		if (audioOrInputBtn == null || audioRecordBtn == null || editChat == null) {
			return;
		}
		audioOrInputBtn.setText(R.string.handwin_font_img_audio);

		audioRecordBtn.setVisibility(GONE);
		editChat.setVisibility(VISIBLE);

		audioOrInputBtn.setOnClickListener(v -> {
			if (isButtonInAudioState()) {
				showInputUI();
			} else {
				showAudioUI();
			}
		});
	}

	/**
	 * Closes the function menu, or the emoji panel if no menu is open, and then opens the
	 * keyboard. The send button comes back only when the editor already holds text. The view swap
	 * itself happens last and without animation.
	 */
	private void showInputUI() {
		if (isFunctionMenuViewShow()) {
			showOrHideFunctionMenuView(false, true);
		} else if (isFaceShow()) {
			showOrHideFacesView(false);
		}
		openKeyboard(baseEditChat);

		if (!TextUtils.isEmpty(baseEditChat.getText())) {
			showTextSendButton(true, false);
		}

		showInputEditViewDirectly();
	}

	/**
	 * Audio mode has no flag of its own; it is read purely from whether the record button is
	 * visible.
	 */
	private boolean isButtonInAudioState() {
		return audioRecordBtn != null && audioRecordBtn.getVisibility() == View.VISIBLE;
	}

	/**
	 * Closes whichever of keyboard, menu or emoji is open, in that priority. For the panels it
	 * passes false so their hide animation does not reopen the keyboard. The send button is hidden
	 * with careEditText false, so the menu button shows even when text is typed.
	 */
	private void showAudioUI() {
		if (isKeyboardShow) {
			Utils.autoCloseKeyboard(activity, baseEditChat);
		} else if (isFunctionMenuViewShow()) {
			showOrHideFunctionMenuView(false, true, false);
		} else if (isFaceShow()) {
			showOrHideFacesView(false, true, false);
		}

		showTextSendButton(false, false);

		showAudioRecordViewDirectly();
	}

	/**
	 * Plain visibility swap with no animation. It expects audioOrInputBtn, audioRecordBtn and
	 * baseEditChat to be bound.
	 */
	private void showInputEditViewDirectly() {
		audioOrInputBtn.setText(R.string.handwin_font_img_audio);
		audioRecordBtn.setVisibility(GONE);
		baseEditChat.setVisibility(VISIBLE);
	}

	/**
	 * The reverse swap: keyboard glyph on the toggle, record button shown, editor gone.
	 */
	private void showAudioRecordViewDirectly() {
		audioOrInputBtn.setText(R.string.handwin_font_img_keyboard);
		audioRecordBtn.setVisibility(VISIBLE);
		baseEditChat.setVisibility(GONE);
	}

	/**
	 * init
	 */
	private void init() {
		// The message actions instance is given this view, which implements IMessageView.
		app = MainApp.getInstance();
		config = ConfigHandler.getInstance_(getContext());
		mInitializeAction = InitializeAction.getInstance_(getContext());
		duduMessageAction = DuduMessageActions.getInstance_(getContext(), this);
		faceUtils = FaceUtils.getInstance_(getContext());
		sequenceGenerator = SequenceGenerator.getInstance_();
		groupVideoHandler = GroupVideoHandler.getInstance_();
		dbHandler = DBHandler.getInstance_(getContext());
	}

	/**
	 * this method can be overrided by child class
	 */
	protected void configFuncButtons() {
	}

	/**
	 * event used to choose image
	 */
	void btnImageClick() {
		// Debounced with a key used only here. The chooser opened afterwards is also debounced
		// under its own key.
		if (Utils.isFastDoubleClick("ChatActivity_image_add_click")) {
			return;
		}
		onChooseImageButtonClick();
	}

	/**
	 * the event to start projection
	 */
	void btnStartPpt() {
		if (sceneStatusListener != null) {
			sceneStatusListener.onPrepareScene(1);
		}
	}

	/**
	 * create emoji panel layout
	 */
	protected void createEmojiPanel() {
		// Builds the panel once and binds it to baseEditChat. It sits below the edit region with a
		// height from dimen and starts hidden. Later calls do nothing until onExit clears the
		// field.
		if (baseEmojiPanel == null) {
			baseEmojiPanel = EmojiPanel.build(getContext());
			baseEmojiPanel.setEditText(baseEditChat);
			baseEmojiPanel.setDynamicEmojiSelectListener(this);
			int emojiPanelHeight = getResources().getDimensionPixelSize(R.dimen.handwin_chat_face_out_h);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					emojiPanelHeight);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.id_edit_region);
			addView(baseEmojiPanel, layoutParams);
			baseEmojiPanel.setVisibility(View.GONE);
		}
	}

	/**
	 * init recorder view
	 */
	protected void initVideoAudioRecorderView() {
		// Built once per lifetime. Recorder mode and tab list are fixed at this moment. Recorded
		// audio and video come back to this view's listeners. The chat view is passed on only if
		// it is already set; setChatView forwards it later otherwise.
		if (videoAudioRecorderView == null) {
			videoAudioRecorderView = VideoAudioRecorderView.build(getContext());
			videoAudioRecorderView.setRecorderMode(recorderMode);
			int recorderViewHeight = getResources().getDimensionPixelSize(R.dimen.handwin_video_audio_recorder_view_h);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					recorderViewHeight);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.id_edit_region);
			addView(videoAudioRecorderView, layoutParams);
			videoAudioRecorderView.setVisibility(View.GONE);
			videoAudioRecorderView.configTabs(recorderTabConfigArray);
			AudioRecordView audioRecordView = videoAudioRecorderView.getAudioRecordView();
			if (audioRecordView != null) {
				audioRecordView.setOnAudioRecordedListener(this);
			}
			VideoRecorderView videoRecorderView = videoAudioRecorderView.getVideoRecorderView();
			if (videoRecorderView != null) {
				videoRecorderView.setOnVideoRecordeListener(this);
			}
			if (chatView != null) {
				videoAudioRecorderView.setChatView(chatView);
			}
			videoAudioRecorderView.setEditView(this);
		}
	}

	protected void onVideoButtonPressed(View view) {
	}

	protected void onVideoButtonBeNormal(View view) {
	}

	/**
	 * Waits 800 ms, then calls the onVideoButtonBeNormal hook, which is empty in this class.
	 */
	void delayRestoreVideoButtonState(View view) {
		UiThreadExecutor.runTask(() -> delayRestoreVideoButtonState_(view), 800L);
	}

	void delayRestoreVideoButtonState_(View view) {
		onVideoButtonBeNormal(view);
	}

	@Override
	public void onAudioRecorded(int duration, String audioPath) {
		// The base version only logs. Sending the recording is left to overriding classes.
		Utils.debugFormat("onAudioRecorded duration: %d audio path: %s", duration, audioPath);
	}

	void btnMoreItemInputClick() {
		// Ignores the click while a call is reported by liveActivity, or within the debounce
		// window.
		if (Utils.isFastDoubleClick("open_keyboard") || liveActivity.isCalling()) {
			return;
		}
		openKeyboard(baseEditChat);
	}

	/**
	 * process selected contacts and insert @string into editext
	 * @param resultCode resultcode
	 * @param data {@link android.content.Intent}
	 */
	public void onAtContactsSelected(int resultCode, Intent data) {
		// The keyboard reopen is scheduled before the result code is checked, so it also happens
		// when the user cancels.
		delayOpenKeyboard(isVideoChatMode() ? 600L : 500L);

		if (resultCode == Activity.RESULT_OK) {
			// A null contact list ends the method with the keyboard reopen already scheduled.
			// Otherwise each contact is inserted in list order through addAtContactInEditText at
			// the current cursor.
			List<DuduContact> contactList = (List<DuduContact>) data.getSerializableExtra("selected_contacts");
			if (contactList == null) {
				return;
			}
			FuncList.from(contactList)
					.iterate(this::addAtContactInEditText);
		}
	}

	/**
	 * open keyboard in delay
	 * @param delayTime delay time
	 */
	protected void delayOpenKeyboard(long delayTime) {
		// Runs via this view's message queue after delayTime. It uses the no-argument
		// openKeyboard, which keeps the cursor where it was.
		postDelayed(() -> {
			openKeyboard();
		}, delayTime);
	}

	/**
	 * open keyboard
	 */
	protected void openKeyboard() {
		if (baseEditChat == null) {
			return;
		}
		// toggleSoftInputFromWindow flips the soft keyboard, so calling it while the keyboard is
		// up hides it. Focus is requested afterwards through the UI executor.
		imm.toggleSoftInputFromWindow(baseEditChat.getWindowToken(), InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
		delayToRequestEditFocusAndSetSelectionCursor(baseEditChat);
	}

	/**
	 * 延迟设置edittext为焦点并设置光标
	 * @param edit {@link EditText}
	 */
	void delayToRequestEditFocusAndSetSelectionCursor(final EditText edit) {
		UiThreadExecutor.runTask(() -> delayToRequestEditFocusAndSetSelectionCursor_(edit));
	}

	/**
	 * 设置edittext为焦点并设置光标
	 * @param edit {@link EditText}
	 */
	void delayToRequestEditFocusAndSetSelectionCursor_(final EditText edit) {
		// The cursor is read before requestFocus and applied again afterwards, so the caret stays
		// where it was rather than where focusing leaves it.
		int pos = edit.getSelectionStart();
		edit.requestFocus();
		edit.setSelection(pos);
	}

	/**
	 * add at contarct in edittext
	 * @param contact {@link DuduContact}
	 */
	protected void addAtContactInEditText(DuduContact contact) {
		// The tag is the XML from TagAt for the contact. Example: text "hi @" with cursor 4 has
		// '@' at index 3, so range 3..4 is replaced by the tag. With no '@' before the cursor, or
		// the cursor at 0, the tag is inserted at the cursor.
		int cursorPos = baseEditChat.getSelectionStart();
		String text = baseEditChat.getText().toString();
		Editable editText = baseEditChat.getEditableText();
		String tagAtString = new TagAt().setContact(contact).getXml();

		if (cursorPos > 0) {
			char c = text.charAt(cursorPos - 1);
			if (c == '@') {
				editText.replace(cursorPos - 1, cursorPos, tagAtString);
			} else {
				editText.insert(cursorPos, tagAtString);
			}
		} else {
			editText.insert(cursorPos, tagAtString);
		}
	}

	/**
	 * open keyboard
	 * @param editText {@link EditText}
	 */
	protected void openKeyboard(EditText editText) {
		// Unlike the no-argument version, this one ends with the cursor at the end of the text.
		if (editText == null) {
			return;
		}
		imm.toggleSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
		delayToRequestFocus(editText);
	}

	/**
	 * set focus in delay
	 * @param edit {@link EditText}
	 */
	void delayToRequestFocus(final EditText edit) {
		UiThreadExecutor.runTask(() -> delayToRequestFocus_(edit));
	}

	void delayToRequestFocus_(final EditText edit) {
		edit.requestFocus();

		edit.setSelection(edit.length());
	}

	@Override
	public void onDynamicEmojiSelected(EmoticonHandler.GifEmotionData gifEmotionData) {
	}

	/**
	 * init edit text
	 * @param editText {@link EditText}
	 */
	protected void initEditText(final MonitoringEditText editText) {
		// The FaceUtils filter caps input at 5000 characters. onTextChange also truncates to the
		// same limit.
		faceUtils.filterEditTextWithLength(editText, 5000);
		editText.setKeyPreImeListener(this);
		editText.setOnKeyListener((view, keyCode, event) -> {
			// With a hardware keyboard, Enter sends on key up; onEditTextKeyPreIme lets that key up
			// through.
			if (isHardKeyboard && (keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
				sendOneTextMessage(editText);
				return true;
			}
			return false;
		});

		// Only paste is handled. The whole content is passed through decodeTextInEditText and set
		// back, and the cursor moves to the end even when the paste landed in the middle.
		editText.setCopyPasteListener(new MonitoringEditText.CopyPasteListener() {
			@Override
			public void onTextCut() {
			}

			@Override
			public void onTextPaste() {
				editText.setText(faceUtils.decodeTextInEditText(editText.getText(), editText, true));
				editText.setSelection(editText.getText().length());
			}

			@Override
			public void onTextCopy() {
			}
		});

		// Kept in a field so that onExit can remove exactly this watcher.
		textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				onTextChange(editText);
			}

			@Override
			public void afterTextChanged(Editable s) {
				afterTextChange(editText);
			}
		};

		editText.addTextChangedListener(textWatcher);

	}

	/**
	 * set hard keyboard
	 * @param isHardKeyboard
	 */
	public void setHardKeyboard(boolean isHardKeyboard) {
		this.isHardKeyboard = isHardKeyboard;
	}

	/**
	 * send one text msg
	 * @param editText {@link EditText}
	 */
	protected void sendOneTextMessage(EditText editText) {
		// Empty text shows a toast and leaves the editor as it is. Otherwise the text is passed to
		// sendTextMessage, which is empty in this class. The editor is then cleared, and
		// restartInput resets the keyboard's input state for the now-empty field.
		if (editText == null) {
			return;
		}

		String str = editText.getText().toString();
		if (TextUtils.isEmpty(str)) {
			app.toast(R.string.handwin_need_content);
			return;
		}
		sendTextMessage(str);

		editText.getText().clear();
		imm.restartInput(editText);

	}

	void btnSendMsgClick() {
		if (Utils.isFastDoubleClick("ChatActivity_audio_add_click")) {
			return;
		}
		sendOneTextMessage(baseEditChat);
	}

	void btnEmojiClick() {
		if (Utils.isFastDoubleClick("ChatActivity_emoji_add_click")) {
			return;
		}
		onEmojiButtonClick();
	}

	protected void btnFunctionMenuEntryClick() {
		if (Utils.isFastDoubleClick("ChatActivity_function_menu_btn_click")) {
			return;
		}
		onFunctionMenuEntryButtonClick();
	}

	/**
	 * Just for test
	 */
	void testBatchSendMessage() {
		// Runs the loop on the background executor's network thread type, not on the UI thread.
		BackgroundExecutor.execute(this::testBatchSendMessage_, BackgroundExecutor.ThreadType.NETWORK);
	}

	void testBatchSendMessage_() {
		// Sends 1000 messages numbered 0 to 999, each followed by the same suffix, 50 ms apart.
		// cancelBatch is checked after each send, so detaching stops the loop after at most one
		// more message.
		for (int i = 0; i < 1000; ++i) {
			Utils.debug("debug:sendMessage testBatchSendMessage : " + i);
			sendTextMessage(String.valueOf(i) + "[smile][video]");

			Utils.sleep(50);

			if (cancelBatch) {
				Utils.debug("debug:sendMessage testBatchSendMessage cancel : " + i);
				return;
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Signals the batch test loop to stop once the view leaves the window.
		cancelBatch = true;
	}

	/**
	 * @param str message
	 */
	protected void sendTextMessage(String str) {

	}

	/**
	 * show or hide emoji panel
	 * @param show
	 */
	public void showOrHideFacesView(boolean show) {
		// Defaults to an animated change, with the keyboard reopened after the panel hides.
		showOrHideFacesView(show, true);
	}

	/**
	 * show or hide emoji panel
	 * @param show
	 */
	public void showOrHideFacesView(boolean show, boolean simpleAnim) {
		showOrHideFacesView(show, simpleAnim, true);
	}

	/**
	 * The panel is created, the record button hidden, checkEmoji called, isAddEmoji set and the
	 * panel initialised even when the panel is already in the requested state. Only after those
	 * steps do the early returns stop a show that is already shown or a hide that is already
	 * hidden.
	 */
	public void showOrHideFacesView(boolean show, boolean simpleAnim, final boolean openKeyboardOnFaceHide) {

		createEmojiPanel();
		showOrHideAudioButton(false);
		mInitializeAction.checkEmoji();
		isAddEmoji = show;
		baseEmojiPanel.initEmojiPanel();

		boolean emojiVisible = isFaceShow();
		if (show && emojiVisible) {
			return;
		} else if (!show && !emojiVisible) {
			return;
		}
		doMoreWorkOnEmojiPanelShowOrHide(show);

		if (show && null != emojiPnanelListener) {
			emojiPnanelListener.onEmojiPannelShow();
		} else if (!show && null != emojiPnanelListener) {
			emojiPnanelListener.onEmojiPannelHide();
		}

		// The non-animated path flips visibility at once and resets translation. It leaves the
		// bottom margin and the keyboard alone.
		if (!simpleAnim) {
			setTranslationY(0);
			baseEmojiPanel.setVisibility(show ? View.VISIBLE : View.GONE);
			return;
		}
		// Example with h = 500: showing runs 0 to 500, and animatePanel sets the bottom margin to
		// -(500 - y), so it goes from -500 to 0. Hiding runs 500 down to 0, taking the margin from
		// 0 to -500.
		int h = app.getPxFromDp(R.dimen.handwin_chat_face_out_h);
		int tStart = show ? 0 : h;
		int tEnd = show ? h : 0;
		animatePanel(tStart, tEnd, h, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				// The panel becomes visible at the start in both directions, so it is seen sliding
				// either way.
				baseEmojiPanel.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// After a show the margin has already reached 0. After a hide, the panel is
				// removed and the margin reset, and the keyboard reopens only if asked for.
				if (show) {
					return;
				}
				baseEmojiPanel.setVisibility(View.GONE);
				setChatMenuBottomMargin(0);
				setTranslationY(0);
				if (openKeyboardOnFaceHide) {
					openKeyboard(baseEditChat);
				}
			}
		}, null);
	}

	/**
	 * Expects audioRecordBtn to be bound.
	 */
	public void showOrHideAudioButton(boolean show) {
		audioRecordBtn.setVisibility(show ? VISIBLE : GONE);
	}

	/**
	 * create animation in panel
	 * @param start start animation value
	 * @param end end start animation value
	 * @param panelHeight panel height
	 * @param listener {@link android.animation.Animator.AnimatorListener}
	 * @param updateListener {@link android.animation.ValueAnimator.AnimatorUpdateListener}
	 */
	private void animatePanel(int start, int end, final int panelHeight, Animator.AnimatorListener listener, ValueAnimator.AnimatorUpdateListener updateListener) {
		// Every panel slide uses a 200 ms decelerating animation between start and end. A caller's
		// update listener replaces the default bottom-margin update, as the recorder does to drive
		// translation instead.
		ValueAnimator animator = ValueAnimator.ofInt(start, end);
		animator.setDuration(DUR_ANIM_OPEN);
		animator.setInterpolator(new DecelerateInterpolator());
		if (updateListener != null) {
			animator.addUpdateListener(updateListener);
		} else {
			animator.addUpdateListener(value -> {
				int y = (int) value.getAnimatedValue();
				int bottom = -(panelHeight - y);
				setChatMenuBottomMargin(bottom);
			});
		}

		animator.addListener(listener);
		animator.start();
	}

	private void setChatMenuBottomMargin(int bottom) {
		// Casts this view's own layout params, so its parent must be a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
		layoutParams.bottomMargin = bottom;
		setLayoutParams(layoutParams);
	}

	/**
	 * multi line of edit text
	 */
	protected void enableEditTextMultiLine(boolean enable) {
		// The cursor position is captured before the single-line mode changes and set again after,
		// so the caret stays put. Turning multi-line off does not restore any earlier height
		// limit.
		EditText editText = baseEditChat;
		if (editText == null) {
			return;
		}
		int pos = editText.getSelectionStart();
		if (enable) {
			editText.setSingleLine(false);
			editText.setMaxHeight(editChatMaxHeight);
		} else {
			editText.setSingleLine(true);
		}
		editText.setSelection(pos);
	}

	/**
	 * Showing switches the editor to multi-line and shows the edit bar. Hiding only swaps the icon
	 * and leaves the line mode as it was.
	 */
	protected void doMoreWorkOnEmojiPanelShowOrHide(boolean show) {
		if (baseBtnEmoji != null) {
			int iconRes = show ? R.string.handwin_font_img_keyboard : R.string.handwin_font_img_smile_face_inner;
			baseBtnEmoji.setText(iconRes);
		}

		if (show) {
			enableEditTextMultiLine(true);

			showFunctionBar(false);
		}
	}

	/**
	 * Hands the work to UiThreadExecutor.runTask and returns at once.
	 */
	public void showUnsendMsg(final String unsentText) {
		UiThreadExecutor.runTask(() ->
				showUnsendMsg_(unsentText));
	}

	/**
	 * The onShowUnsendMsg hook runs first. For non-empty text, isEditTextReady is then forced to
	 * false whatever the hook set. The append triggers the text watcher, and so onTextChange,
	 * before the send button is enabled.
	 */
	public void showUnsendMsg_(final String unsentText) {
		onShowUnsendMsg(unsentText);
		final TextView text = baseBtnSend;
		final EditText editText = baseEditChat;
		if (text == null || editText == null) {
			return;
		}
		if (TextUtils.isEmpty(unsentText)) {
			text.setEnabled(false);
			editText.setText("");
		} else {
			editText.getText().clear();

			isEditTextReady = false;

			editText.getText().append(unsentText);
			text.setEnabled(unsentText.length() > 0);

		}
	}

	/**
	 * Hook for overriding classes. The base version only marks the editor ready when there is no
	 * unsent text.
	 */
	protected void onShowUnsendMsg(String unsentText) {
		if (TextUtils.isEmpty(unsentText)) {
			isEditTextReady = true;
		}
	}

	/**
	 * start intent in {@link ImageChooseActivity}
	 * @param activity activity
	 * @param fragment activity related fragment
	 */
	protected void openImageChoose(Activity activity, Fragment fragment) {
		// Asks for multi-select, with the camera offered only while no call is active. The
		// activity is preferred over the fragment; when both are null nothing starts. Both paths
		// use request code 505, and a missing activity only prints the stack trace.
		if (Utils.isFastDoubleClick("openImageChoose")) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("image_pick_multi", true);
		intent.putExtra("need_camera", needCameraInImageChoose());
		try {
			if (activity != null) {
				intent.setClass(activity, ImageChooseActivity.class);
				activity.startActivityForResult(intent, 505);
			} else if (fragment != null) {
				intent.setClass(fragment.getActivity(), ImageChooseActivity.class);
				fragment.startActivityForResult(intent, 505);
			}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * call status
	 * @return
	 */
	private boolean needCameraInImageChoose() {
		// The camera is offered only when the call status is exactly Idle.
		CallState callState = CallState.getInstance();
		return callState.isStatus(CallState.Status.Idle);
	}

	/**
	 * image selected
	 * @param resultCode
	 * @param data
	 */
	public void onImageChooseResult(int resultCode, Intent data) {
		// RESULT_OK with a null or empty path array shows the failure toast instead of sending.
		// Cancel is silent. Any other result code also shows the failure toast.
		switch (resultCode) {
			case Activity.RESULT_OK:
				String[] paths = data.getStringArrayExtra("all_path");
				if (null == paths || paths.length < 1) {
					app.toast(R.string.handwin_tips_image_capture_save_fail);
					return;
				}
				sendImage(paths);
				break;
			case Activity.RESULT_CANCELED:

				break;
			default:
				app.toast(R.string.handwin_tips_image_capture_save_fail);
				break;
		}
	}

	/**
	 * Hook called by onImageChooseResult with at least one path; it is empty in this class.
	 */
	protected void sendImage(String[] paths) {

	}

	/**
	 * Does nothing when no audio helper was created.
	 */
	public void dismissAudioRecordStateWindow() {
		if (null != audioRecordHelper) {
			audioRecordHelper.dismissAudioRecordStateWindow();
		}
	}

	/**
	 * When the helper exists it alone is stopped and its state window closed. Only without a
	 * helper is the recorder panel's audio view stopped. cancelSend is passed through unchanged.
	 */
	public void stopRecord(boolean cancelSend) {
		if (audioRecordHelper != null) {
			audioRecordHelper.stopRecord(cancelSend);
			audioRecordHelper.dismissAudioRecordStateWindow();
		} else if (videoAudioRecorderView != null) {
			AudioRecordView audioRecordView = videoAudioRecorderView.getAudioRecordView();
			if (audioRecordView != null) {
				audioRecordView.stopRecord(cancelSend);
			}
		}
	}

	/**
	 * status of emoji
	 * @return
	 */
	public boolean isAddEmoji() {
		return isAddEmoji;
	}

	/**
	 * set emoji added state
	 * @param isAddEmoji
	 */
	protected void setIsAddEmoji(boolean isAddEmoji) {
		this.isAddEmoji = isAddEmoji;
	}

	/**
	 * @return EditText
	 */
	public EditText getEditText() {
		return baseEditChat;
	}

	/**
	 * Reports only the recorder panel's audio view; recording through the hold-to-talk helper is
	 * not reflected here.
	 */
	public boolean isAudioRecording() {
		if (videoAudioRecorderView != null) {
			AudioRecordView audioRecordView = videoAudioRecorderView.getAudioRecordView();
			if (audioRecordView != null) {
				return audioRecordView.isAudioRecording();
			}
		}
		return false;
	}

	/**
	 * set message add listener
	 * @param messageAddListener
	 */
	public void setMessageAddListener(MessageAddListener messageAddListener) {
		this.messageAddListener = messageAddListener;
	}

	/**
	 * {@link EmojiPanel}状态
	 * @return
	 */
	public boolean isFaceShow() {
		// Reports actual visibility, whereas isAddEmoji reports the requested state, which can be
		// set before a delayed show.
		if (baseEmojiPanel == null) {
			return false;
		}
		return baseEmojiPanel.getVisibility() == View.VISIBLE;
	}

	/**
	 * track keyboard height-change event
	 * @param v view
	 */
	public void onGlobalLayout(View v) {
		// rootHeight keeps the tallest height ever seen, and the keyboard counts as shown when the
		// view is more than 300 px shorter. Example: rootHeight 1800 and height 1100 give 700, so
		// it is shown; height 1700 gives 100, so it is hidden. Only a change from isKeyboardShow
		// is handled.
		if (v.getHeight() > rootHeight) {
			rootHeight = v.getHeight();
		}
		boolean show = (rootHeight - v.getHeight() > 300);
		if (show == isKeyboardShow) {
			return;
		}
		if (isProcessKeyboardShowOrHide()) {
			if (show) {
				onKeyBoardShow();
			} else {
				onKeyBoardHide();
			}
		}
	}

	/**
	 * is enable to handle event
	 * @return
	 */
	protected boolean isProcessKeyboardShowOrHide() {
		// Overriding classes can return false to ignore keyboard changes. isKeyboardShow then
		// stays unchanged, because only onKeyBoardShow and onKeyBoardHide update it.
		return true;
	}

	/**
	 * Every open panel is closed without animation, so nothing slides while the keyboard rises.
	 * Then the listener is told, the edit bar is shown and the editor becomes multi-line.
	 */
	public void onKeyBoardShow() {
		Utils.debug("Keyboard -----------> show");
		isKeyboardShow = true;
		if (isFaceShow()) {
			showOrHideFacesView(false, false);
		}

		if (isRecorderViewShow()) {
			showOrHideRecorderView(false, false);
		}

		if (isFunctionMenuViewShow()) {
			showOrHideFunctionMenuView(false, false);
		}

		if (keyboardStateListener != null) {
			keyboardStateListener.onKeyboardShow();
		}
		showFunctionBar(false);
		enableEditTextMultiLine(true);
	}

	/**
	 * The requested-state flags decide the bar. If emoji or the menu is pending after the keyboard
	 * closes, the bar stays hidden. The editor stays multi-line only when emoji is pending.
	 */
	public void onKeyBoardHide() {
		Utils.debug("Keyboard -----------> hide");
		isKeyboardShow = false;
		if (keyboardStateListener != null) {
			keyboardStateListener.onKeyboardHide();
		}
		if (!isAddEmoji() && !isAddFunctionMenuView()) {
			showFunctionBar(isFunctionBarShow());
		} else {
			showFunctionBar(false);
		}
		enableEditTextMultiLine(isAddEmoji());
	}

	/**
	 * emoji panel will be shown in delay
	 */
	void delayToShowEmojiView() {
		// The emoji panel is shown 200 ms after the keyboard close request instead of right away.
		UiThreadExecutor.runTask(this::delayToShowEmojiView_, 200L);
	}

	void delayToShowEmojiView_() {
		showOrHideFacesView(true);
	}

	/**
	 * First forces text-input mode. With the keyboard up, the keyboard is closed and emoji shown
	 * after a delay. With the menu open, the two are swapped instantly. Otherwise the emoji panel
	 * is toggled with animation.
	 */
	protected void onEmojiButtonClick() {
		showInputEditViewDirectly();

		if (isKeyboardShow) {
			Utils.autoCloseKeyboard(activity, baseEditChat);

			setIsAddEmoji(true);
			delayToShowEmojiView();
		} else if (isFunctionMenuViewShow()) {
			showOrHideFunctionMenuView(false, false);

			setIsAddEmoji(true);
			showOrHideFacesView(true, false);
		} else {
			boolean show = !isFaceShow();
			showOrHideFacesView(show);
		}
	}

	/**
	 * With the keyboard up, it is closed first and the chooser opens after 500 ms; otherwise the
	 * chooser opens at once.
	 */
	protected void onChooseImageButtonClick() {
		if (isKeyboardShow) {
			Utils.autoCloseKeyboard(activity, baseEditChat);
			delayToOpenImageChoose();
		} else {
			openImageChoose(activity, null);
		}
	}

	void delayToOpenImageChoose() {
		UiThreadExecutor.runTask(this::delayToOpenImageChoose_, 500L);
	}

	void delayToOpenImageChoose_() {
		openImageChoose(activity, null);
	}

	public boolean isKeyboardShow() {
		return isKeyboardShow;
	}

	/**
	 * @param message
	 * @param uid
	 * @param msgType
	 * @param conversationType {@Link ConversationType}
	 * @param atType
	 */
	protected void sendTextMessage(String message, String uid, int msgType, ConversationType conversationType, int atType) {
		// Builds the message from the current time, a new UUID, the next sequence number as
		// message id, type "text", the configured sender, nickname and avatar, the given
		// conversation, status -1 and atType as extra type. It is not shown in the list here;
		// setMessageExtraResp_ does that.
		long msgTime = System.currentTimeMillis();
		long seq = sequenceGenerator.getSequence();
		TextMessageData textMessageData = new TextMessageData(message);

		// set dudu message
		DuduMessage duduMessage = new DuduMessage()
				.setMsgUUID(Utils.getUUID())
				.setSendTime(msgTime)
				.setMsgType("text")
				.setSender(config.getUid())
				.setConversationId(uid)
				.setMessageObject(textMessageData)
				.setMsgId(seq)
				.setConversationType(conversationType)
				.setMsgStatus(-1)
				.setNickname(config.getNickname())
				.setAvatarUrl(config.getAvatarUrl())
				.setExtraType(atType);
		duduMessageAction.setMessageExtra(duduMessage, msgType);
	}

	/**
	 * The response is handled on the UI thread through UiThreadExecutor.
	 */
	public void setMessageExtraResp(DuduMessage jsonParams) {
		UiThreadExecutor.runTask(() -> setMessageExtraResp_(jsonParams));
	}

	/**
	 * The listener receives every message, but only messages of type "text" are then sent;
	 * getMsgType must not be null.
	 */
	public void setMessageExtraResp_(DuduMessage jsonParams) {
		if (messageAddListener != null) {
			messageAddListener.onAddOneMessage(jsonParams);
		}
		if (jsonParams.getMsgType().equals("text")) {
			duduMessageAction.sendMessage(jsonParams);
		}
	}

	/**
	 * Closes the first open panel in the order emoji, recorder, menu and returns true; returns
	 * false when none is open. The emoji hide reopens the keyboard and refocuses the editor, while
	 * the menu hide passes false so the keyboard stays closed.
	 */
	public boolean isSpecialViewExist() {
		if (isFaceShow()) {
			showOrHideFacesView(false);
			if (baseEditChat != null) {
				baseEditChat.requestFocus();
			}
			return true;
		} else if (isRecorderViewShow()) {
			showOrHideRecorderView(false, true);
			return true;
		} else if (isFunctionMenuViewShow()) {
			showOrHideFunctionMenuView(false, true, false);
			return true;
		}
		return false;
	}

	public void sendMessageResponse(DuduMessage duduMessage) {
	}

	/**
	 * Setting exit first makes any pending menu or recorder runnable return without acting. The
	 * editor's listeners and watcher are detached and the editor is removed from its parent. The
	 * emoji panel and recorder view are dropped, with the recorder destroyed first unless it
	 * already was.
	 */
	public void onExit() {
		exit = true;

		isEditTextReady = false;
		removeCallbacks(showRecorderViewRunable);

		if (baseEditChat != null) {
			baseEditChat.setCopyPasteListener(null);
			baseEditChat.setOnKeyListener(null);
			baseEditChat.setOnClickListener(null);
			baseEditChat.setKeyPreImeListener(null);
			baseEditChat.setSelectionChangeListener(null);
			if (textWatcher != null) {
				baseEditChat.removeTextChangedListener(textWatcher);
				textWatcher = null;
			}

			ViewGroup parent = (ViewGroup) baseEditChat.getParent();
			if (parent != null) {
				parent.removeView(baseEditChat);
			}
		}
		if (baseEmojiPanel != null) {
			removeView(baseEmojiPanel);
			baseEmojiPanel = null;
		}
		if (videoAudioRecorderView != null) {
			if (!videoAudioRecorderView.isDestroy()) {
				videoAudioRecorderView.destroy(false);
			}
			removeView(videoAudioRecorderView);
			videoAudioRecorderView = null;
		}
	}

	public boolean isFunctionMenuViewShow() {
		if (functionMenuView == null) {
			return false;
		}
		return functionMenuView.getVisibility() == View.VISIBLE;
	}

	/**
	 * Mirrors onEmojiButtonClick for the function menu: a delayed show after the keyboard closes,
	 * an instant swap when emoji is open, and otherwise an animated toggle.
	 */
	protected void onFunctionMenuEntryButtonClick() {
		showInputEditViewDirectly();

		if (isKeyboardShow) {
			Utils.autoCloseKeyboard(activity, baseEditChat);
			setAddFunctionMenuView(true);
			delayToShowFunctionMenuView();
		} else if (isFaceShow()) {
			showOrHideFacesView(false, false);
			setAddFunctionMenuView(true);
			showOrHideFunctionMenuView(true, false);
		} else {
			boolean show = !isFunctionMenuViewShow();
			showOrHideFunctionMenuView(show, true);
		}
	}

	void setAddFunctionMenuView(boolean addFunctionMenuView) {
		isAddFunctionMenuView = addFunctionMenuView;
	}

	public boolean isAddFunctionMenuView() {
		return isAddFunctionMenuView;
	}

	/**
	 * Posts the shared runnable field, so removeCallbacks in showOrHideFunctionMenuView can cancel
	 * this pending show.
	 */
	void delayToShowFunctionMenuView() {
		postDelayed(showFunctionMenuViewRunable, 200L);
	}

	Runnable showFunctionMenuViewRunable = () -> {
		if (exit) {
			return;
		}
		showOrHideFunctionMenuView(true, false);
	};

	protected void showOrHideFunctionMenuView(boolean show, boolean simpleAnim) {
		showOrHideFunctionMenuView(show, simpleAnim, true);
	}

	/**
	 * Any pending delayed show is cancelled first, so an explicit call wins over a scheduled one.
	 * refreshUI runs on every show request, even when the menu is already visible. The rest
	 * follows the emoji panel: early return when nothing changes, listener call, then an instant
	 * change or a margin slide.
	 */
	protected void showOrHideFunctionMenuView(boolean show, boolean simpleAnim, final boolean showKeyboardAfterExit) {
		removeCallbacks(showFunctionMenuViewRunable);
		initFunctionMenuView();
		setAddFunctionMenuView(show);
		if (show) {
			functionMenuView.refreshUI();
		}
		boolean functionMenuViewVisible = isFunctionMenuViewShow();
		if (show && functionMenuViewVisible) {
			return;
		} else if (!show && !functionMenuViewVisible) {
			return;
		}

		if (show && null != functionMenuViewListener) {
			functionMenuViewListener.onFunctionMenuViewShow();
		} else if (!show && null != functionMenuViewListener) {
			functionMenuViewListener.onFunctionMenuViewHide();
		}

		if (!simpleAnim) {
			setTranslationY(0);
			functionMenuView.setVisibility(show ? View.VISIBLE : View.GONE);
			return;
		}

		int h = app.getPxFromDp(R.dimen.handwin_chat_face_out_h);
		int tStart = show ? 0 : h;
		int tEnd = show ? h : 0;
		animatePanel(tStart, tEnd, h, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				functionMenuView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (show) {
					return;
				}
				functionMenuView.setVisibility(View.GONE);
				setChatMenuBottomMargin(0);
				setTranslationY(0);
				if (showKeyboardAfterExit) {
					openKeyboard(baseEditChat);
				}
			}
		}, null);
	}

	/**
	 * Built once, with this view as the item click listener. Its entries come from
	 * createFunctionMenuDatas, which overriding classes can replace.
	 */
	private void initFunctionMenuView() {
		if (functionMenuView == null) {
			functionMenuView = new FunctionMenuView(getContext());
			functionMenuView.configMenuDatas(createFunctionMenuDatas(), this);
			functionMenuView.setVisibility(View.GONE);
			int functionMenuViewHeight = getResources().getDimensionPixelSize(R.dimen.handwin_chat_face_out_h);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					functionMenuViewHeight);
			layoutParams.addRule(RelativeLayout.BELOW, R.id.id_edit_region);
			addView(functionMenuView, layoutParams);
		}
	}

	/**
	 * The default menu holds video record, image choose and photo capture, in that order.
	 */
	protected List<FunctionMenuData> createFunctionMenuDatas() {
		List<FunctionMenuData> functionMenuDatas = new ArrayList<>();
		functionMenuDatas.add(new FunctionMenuData(getResources().getString(R.string.handwin_torrenor_video_record),
				getResources().getString(R.string.handwin_font_img_short_video), FunctionMenuCode.VIDEO_RECORD, false));
		functionMenuDatas.add(new FunctionMenuData(getResources().getString(R.string.handwin_image_choose),
				getResources().getString(R.string.handwin_font_img_background), FunctionMenuCode.IMAGE_CHOOSE, true));
		functionMenuDatas.add(new FunctionMenuData(getResources().getString(R.string.handwin_image_capture),
				getResources().getString(R.string.handwin_font_img_camera), FunctionMenuCode.PHOTO_CAPTURE, false));
		return functionMenuDatas;
	}

	/**
	 * functionmenu item event
	 *
	 * @param functionMenuData
	 * @return if execute click event
	 */
	@Override
	public boolean onItemClick(FunctionMenuData functionMenuData) {
		// Codes match createFunctionMenuDatas and setVideoChatMode: the two record codes open the
		// recorder on their tab, image choose picks images, photo capture opens the camera. An
		// unknown code returns false.
		switch (functionMenuData.getCode()) {
			case FunctionMenuCode.VOICE_RECORD:
				onRecorderButtonClick(VideoAudioRecorderView.TAB_AUDIO);
				return true;
			case FunctionMenuCode.VIDEO_RECORD:
				onRecorderButtonClick(VideoAudioRecorderView.TAB_VIDEO);
				return true;
			case FunctionMenuCode.IMAGE_CHOOSE:
				btnImageClick();
				return true;
			case FunctionMenuCode.PHOTO_CAPTURE:
				captureImageFromCamera();
				return true;
			default:
				break;
		}
		return false;
	}

	/**
	 * capture image
	 */
	protected void captureImageFromCamera() {
		// Opens the same chooser activity in capture mode with the same request code 505 as
		// openImageChoose. Nothing starts while activity is null, and unlike the chooser this path
		// is not debounced.
		try {
			if (activity != null) {
				Intent intent = new Intent();
				intent.setClass(activity, ImageChooseActivity.class);
				intent.putExtra("image_pick_multi", true);
				intent.putExtra("capture_photo", true);
				activity.startActivityForResult(intent, 505);
			}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Follows the same four cases as the other entry buttons. With the keyboard up the show is
	 * delayed. With emoji or the menu open the panels are swapped instantly. Otherwise the
	 * recorder is toggled with animation on the asked tab.
	 */
	protected void onRecorderButtonClick(int recordTab) {

		if (isKeyboardShow) {
			Utils.autoCloseKeyboard(activity, baseEditChat);

			setIsAddRecorderView(true);
			delayToShowRecorderView(recordTab);
		} else if (isFaceShow()) {
			showOrHideFacesView(false, false);
			setIsAddRecorderView(true);
			showOrHideRecorderView(true, false, recordTab);
		} else if (isFunctionMenuViewShow()) {
			showOrHideFunctionMenuView(false, false);

			setIsAddRecorderView(true);
			showOrHideRecorderView(true, false, recordTab);
		} else {
			boolean show = !isRecorderViewShow();
			showOrHideRecorderView(show, true, recordTab);
		}
	}

	/**
	 * Each delayToShowRecorderView replaces this field, so removeCallbacks and onExit cancel only
	 * the most recently posted show.
	 */
	Runnable showRecorderViewRunable;

	/**
	 * delay to create video audio recorder view
	 */
	void delayToShowRecorderView(final int recordTab) {
		// Checks exit because it may run after onExit, which clears the recorder view.
		showRecorderViewRunable = () -> {
			if (exit) {
				return;
			}
			showOrHideRecorderView(true, false, recordTab);
		};
		postDelayed(showRecorderViewRunable, 200L);
	}

	public void setIsAddRecorderView(boolean isAddRecorderView) {
		this.isAddRecorderView = isAddRecorderView;
	}

	/**
	 * Passes -1 as the tab, meaning no tab was asked for.
	 */
	public void showOrHideRecorderView(boolean show, boolean simpleAnim) {
		showOrHideRecorderView(show, simpleAnim, -1);
	}

	/**
	 * Pending delayed shows are cancelled, the view is built if needed and the requested flag set
	 * before the early return for no change. On a real hide the recorder is cancelled before the
	 * animation starts.
	 */
	public void showOrHideRecorderView(boolean show, boolean simpleAnim, final int recordTab) {
		removeCallbacks(showRecorderViewRunable);

		initVideoAudioRecorderView();

		isAddRecorderView = show;
		boolean recorderViewVisible = isRecorderViewShow();
		if (show && recorderViewVisible) {
			return;
		} else if (!show && !recorderViewVisible) {
			return;
		}

		doMoreWorkOnRecorderViewShowOrHide(show, simpleAnim, recordTab);
		final VideoAudioRecorderView view = videoAudioRecorderView;
		if (!show && view != null) {
			view.cancel();
		}
		// Instant path: in function-bar mode the function region returns on hide and the edit
		// region stays gone. Otherwise the edit region returns on hide and the function region
		// stays gone.
		if (!simpleAnim) {
			setTranslationY(0);
			if (view != null) {
				view.setVisibility(show ? View.VISIBLE : View.GONE);
			}
			if (isFunctionBarShow()) {
				if (baseFunctionRegion != null) {
					baseFunctionRegion.setVisibility(show ? GONE : VISIBLE);
				}
				if (baseEditRegion != null) {
					baseEditRegion.setVisibility(GONE);
				}
			} else {
				if (baseEditRegion != null) {
					baseEditRegion.setVisibility(show ? GONE : VISIBLE);
				}
				if (baseFunctionRegion != null) {
					baseFunctionRegion.setVisibility(GONE);
				}
			}
			// recordTab -1 means no tab was asked for; the last used tab is read from config, a
			// separate one for non-NORMAL (share) mode. The video tab is the one that needs a camera
			// preview.
			int lastTab = ((recorderMode != RecorderMode.NORMAL) ? config.getLastShareRecordTab() : config.getLastRecordTab());
			if (show && null != view && (recordTab == VideoAudioRecorderView.TAB_VIDEO || (recordTab == -1 && lastTab == VideoAudioRecorderView.TAB_VIDEO))) {
				// Posted so the preview starts on a later turn of the message loop, after the
				// visibility change above.
				post(() -> {
					VideoRecorderView videoRecorderView = view.getVideoRecorderView();
					if (videoRecorderView != null) {
						videoRecorderView.showPreviewView(true, true);
					}
				});
			}
			return;
		}

		// A show slides by the dimen height. A hide slides by the view's measured height, so it
		// leaves from its actual size.
		int recorderViewHeight = this.getResources().getDimensionPixelSize(R.dimen.handwin_video_audio_recorder_view_h);
		if (!show && view != null) {
			recorderViewHeight = view.getHeight();
		}
		final int h = recorderViewHeight;
		int tStart = show ? 0 : h;
		int tEnd = show ? h : 0;
		// Example with h = 600: a show runs y from 0 to 600 and sets translationY = 600 - y, so
		// the bar moves from 600 px down up to 0. A hide runs 600 to 0, moving it back down.
		animatePanel(tStart, tEnd, h, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (view != null) {
					view.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// On hide, or if exit happened during the show, the recorder is destroyed and
				// hidden. The bar is restored and both translation and margin are reset.
				if (!show || exit) {
					if (view != null) {
						view.destroy(true);
						view.setVisibility(View.GONE);
					}
					showFunctionBar(isFunctionBarShow());
					setTranslationY(0);
					setChatMenuBottomMargin(0);
				} else {
					int lastTab = ((recorderMode != RecorderMode.NORMAL) ? config.getLastShareRecordTab() : config.getLastRecordTab());
					// Unlike the no-animation path, a last tab of video starts the preview here, even
					// when another tab was asked for.
					if (null != view && (recordTab == VideoAudioRecorderView.TAB_VIDEO || lastTab == VideoAudioRecorderView.TAB_VIDEO)) {
						VideoRecorderView videoRecorderView = view.getVideoRecorderView();
						if (videoRecorderView != null) {
							videoRecorderView.showPreviewView(true, true);
						}
					}
				}
			}
		}, value -> {
			int y = (int) value.getAnimatedValue();
			setTranslationY(h - y);
		});
	}

	/**
	 * Showing hides both bar regions and starts the recorder on the preferred tab. An animated
	 * hide only hides the preview, while an instant hide destroys the recorder. The editor is set
	 * single-line in every case.
	 */
	protected void doMoreWorkOnRecorderViewShowOrHide(boolean show, boolean simpleAnim, int preferRecordTab) {
		if (videoAudioRecorderView == null) {
			return;
		}
		if (show) {
			if (baseEditRegion != null) {
				baseEditRegion.setVisibility(GONE);
			}
			if (baseFunctionRegion != null) {
				baseFunctionRegion.setVisibility(GONE);
			}
		}
		if (show) {
			videoAudioRecorderView.initialize(preferRecordTab);
		} else if (simpleAnim) {
			videoAudioRecorderView.hidePreviewView();
		} else {
			videoAudioRecorderView.destroy(false);
		}

		enableEditTextMultiLine(false);
	}

	public boolean isRecorderViewShow() {
		if (videoAudioRecorderView == null) {
			return false;
		}
		return videoAudioRecorderView.getVisibility() == View.VISIBLE;
	}

	public boolean isRecording() {
		if (videoAudioRecorderView == null) {
			return false;
		}
		return videoAudioRecorderView.isRecording();
	}

	public boolean isShowingVideoPreview() {
		if (videoAudioRecorderView == null) {
			return false;
		}
		return videoAudioRecorderView.isShowingPreview();
	}

	/**
	 * Stored for a recorder built later, and forwarded right away if one exists.
	 */
	public void setChatView(BaseChatView chatView) {
		this.chatView = chatView;
		if (videoAudioRecorderView != null) {
			videoAudioRecorderView.setChatView(chatView);
		}
	}

	@Override
	public void onVideoRecorded(String videoFile, String thumbFile, int duration, boolean isBurned, int videoType, boolean frontCamera) {
	}

	/**
	 * Forwarded only while the recorder panel is visible; a hidden recorder gets no lifecycle
	 * call.
	 */
	public void onResume() {
		if (isRecorderViewShow()) {
			videoAudioRecorderView.onResume();
		}
	}

	public void onPause() {
		if (isRecorderViewShow()) {
			videoAudioRecorderView.onPause();
		}
	}

	/**
	 * Only a recorder view built after this call uses these tabs.
	 */
	public void configRecorderTabs(int...recorderTabs) {
		this.recorderTabConfigArray = recorderTabs;
	}

	/**
	 * Applied to the recorder when it is built. It also decides whether the share or the normal
	 * last-tab setting is read.
	 */
	public void setRecorderMode(RecorderMode recorderMode) {
		this.recorderMode = recorderMode;
	}

	/**
	 * @param editText {@link MonitoringEditText}
	 */
	void onTextChange(EditText editText) {
		// Text over 5000 characters is cut by setText, which fires the watcher again, and this
		// pass stops. Send is enabled only with text outside audio mode. Example: empty text in
		// text mode calls showTextSendButton(false, true), which hides send and shows the menu
		// button.
		String text = editText.getText().toString();
		if (text.length() > 5000) {
			editText.setText(text.substring(0, 5000));
			return;
		}
		boolean enable = text.length() > 0 && !isButtonInAudioState();
		if (enable) {
			showTextSendButton(true);
		} else if (needShowRecordButtonOnTextChange()) {
			showTextSendButton(false, !isButtonInAudioState());
		}
		if (baseBtnSend != null) {
			baseBtnSend.setEnabled(enable);
		}
	}

	/**
	 * management of @
	 * @param contact
	 */
	public void atOneContact(DuduContact contact) {
		// A null contact inserts nothing. The keyboard is reopened only in video chat mode.
		if (contact != null) {
			addAtContactInEditText(contact);
		}
		if (isVideoChatMode()) {
			openKeyboard();
		}
	}

	protected boolean needShowRecordButtonOnTextChange() {
		return true;
	}

	public void showTextSendButton(boolean show) {
		showTextSendButton(show, true);
	}

	/**
	 * show textview
	 * @param show
	 * @param careEditText
	 */
	public void showTextSendButton(boolean show, boolean careEditText) {
		// With careEditText set, any text forces the send button visible even when show is false.
		// Example: "hi" with show false still shows send. Send uses INVISIBLE, so it keeps its
		// layout space while the menu button takes its turn.
		final EditText editText = baseEditChat;
		if (editText == null) {
			return;
		}
		int textLength = editText.getText().toString().length();
		if (careEditText && textLength > 0 && !show) {
			show = true;
		}
		if (baseBtnSend != null) {
			baseBtnSend.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
		}
		if (baseBtnFunctionMenu != null) {
			baseBtnFunctionMenu.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
		}
	}

	/**
	 * process after text
	 * @param editText {@link MonitoringEditText}
	 */
	void afterTextChange(EditText editText) {

	}

	/**
	 * if switch to select page
	 * @param text
	 * @param cursorPosition
	 * @return
	 */
	protected boolean needShowAtSelectPage(String text, int cursorPosition) {
		// True when the character before the cursor is '@' and it is either the first character or
		// follows something other than a letter, digit, '_', '.' or '-'. Example: "hi @" gives
		// true, "a@" gives false, and "@" at position 1 gives true.
		if (cursorPosition == 0) {
			return false;
		}
		char c = text.charAt(cursorPosition - 1);
		if (c == '@') {
			if (cursorPosition - 1 == 0) {
				return true;
			}
			char che = text.charAt(cursorPosition - 2);
			return !((che >= '0' && che <= '9') || (che >= 'A' && che <= 'Z') || (che >= 'a' && che <= 'z') || che == '_' || che == '.' || che == '-');
		}
		return false;
	}

	@Override
	public void onSelectionChanged(int start, int end) {
		// A collapsed cursor inside the text may step one place right out of a span. A range
		// selection is first checked at both ends; if neither end moved, two more rules cover a
		// selection reaching the end of the text and a one-character selection.
		String uncheckedStr = baseEditChat.getText().toString();

		if (Utils.BUILD_CONFIG_DEBUG_MODE) {
			Utils.debugFormat("[CGTEST] onSelectionChanged selStart %d, selEnd: %d, text len: %d",
					start, end, uncheckedStr.length());
			Utils.debugFormat("[CGTEST] onSelectionChanged text: %s", uncheckedStr);
		}

		// Needs start > 0 and start < length so the characters on both sides of the cursor exist.
		// Moving the selection calls this method again, and it is checked anew.
		if (start == end && start > 0 && start < uncheckedStr.length()) {
			char c1 = uncheckedStr.charAt(start - 1);
			char c2 = uncheckedStr.charAt(start);

			ReplacementSpan[] spans = baseEditChat.getText().getSpans(start, end, ReplacementSpan.class);

			if (needStepCursor(c1, c2, spans)) {
				baseEditChat.setSelection(start + 1);
			}

		} else if (start < end) {
			if (Utils.BUILD_CONFIG_DEBUG_MODE) {
				String selection = uncheckedStr.substring(start, end);
				Utils.debugFormat("[CGTEST] onSelectionChanged selectedText: %s", selection);
			}

			if (!checkAndStepCursor(baseEditChat, start, end)) {
				if (end == uncheckedStr.length()) {
					if (start > 2) {
						// Takes the text up to and including the character at start. If that ends
						// a tag ("/>") or a bracket code (not "/>]" or "]]") and a replacement
						// span covers start, the selection start moves one place right.
						String str = uncheckedStr.substring(0, start + 1);
						if (Utils.BUILD_CONFIG_DEBUG_MODE) {
							Utils.debugFormat("[CGTEST] onSelectionChanged leftText: %s len: %d", str, str.length());
						}
						ReplacementSpan[] spans = baseEditChat.getEditableText().getSpans(start, start, ReplacementSpan.class);

						if (str.endsWith("/>") ||
								((str.endsWith("]") && !str.endsWith("/>]") && !str.endsWith("]]")))) {
							if (spans != null && spans.length > 0) {
								if (Utils.BUILD_CONFIG_DEBUG_MODE) {
									Utils.debug("[CGTEST] onSelectionChanged find span " + spans[0]);
								}
								baseEditChat.setSelection(start + 1, end);
							}
						}
					}
				} else if (end - start == 1) {
					// Read only for debug logging.
					char ch = uncheckedStr.charAt(end);
					if (Utils.BUILD_CONFIG_DEBUG_MODE) {
						Utils.debugFormat("[CGTEST] onSelectionChanged char selEnd: %s", ch);
					}
					String str = uncheckedStr.substring(start);
					ReplacementSpan[] spans = baseEditChat.getEditableText().getSpans(start, start, ReplacementSpan.class);
					// A one-character selection beginning with '<', or with '[' not followed by
					// '<' or '[', collapses to a cursor at start when a replacement span lies
					// there.
					if (str.startsWith("<") || (str.startsWith("[") && !str.startsWith("[<") && !str.startsWith("[["))) {

						if (spans != null && spans.length > 0) {
							if (Utils.BUILD_CONFIG_DEBUG_MODE) {
								Utils.debug("[CGTEST] onSelectionChanged find span: " + spans[0]);
							}

							baseEditChat.setSelection(start);
						}
					}
				}
			}
		}
	}

	/**
	 * get special characters in at or emoji
	 *
	 * @param c1
	 * @param c2
	 * @param spans
	 * @return
	 */
	private boolean needStepCursor(char c1, char c2, ReplacementSpan[] spans) {
		// Step is needed in three cases: between "/" and ">" with an AtSpan, before a "]" with a
		// SizableImageSpan, or when the two characters' hex string is listed by faceUtils as an
		// emoji.
		if (Utils.BUILD_CONFIG_DEBUG_MODE) {
			Utils.debugFormat("[CGTEST] needStepCursor char at cursor: %s, %s", c1, c2);
			if (spans != null) {
				for (ReplacementSpan span : spans) {
					Utils.debugFormat("[cgtest] needStepCursor span: %s", span);
				}
			}
		}
		return (c1 == '/' && c2 == '>' && hasSpecifiedSpan(AtSpan.class, spans)) ||
				(c2 == ']' && hasSpecifiedSpan(SizableImageSpan.class, spans)) ||
				faceUtils.containEmoji(HexUtil.charArrayToHexString(new char[]{c1, c2}));
	}

	/**
	 * get specific span
	 *
	 * @param clazz
	 * @param spans
	 * @return
	 */
	private boolean hasSpecifiedSpan(Class clazz, ReplacementSpan[] spans) {
		// Only the first span is checked, and its class must match exactly; subclasses do not
		// count.
		if (spans == null || spans.length == 0) {
			return false;
		}
		return spans[0].getClass() == clazz;
	}

	/**
	 * check spans and step cursor
	 *
	 * @param editText {@link EditText}
	 * @param selStart start position
	 * @param selEnd   end position
	 * @return if stepped
	 */
	private boolean checkAndStepCursor(EditText editText, int selStart, int selEnd) {
		// Runs only when selEnd < length - 1, so the character at selEnd and the one before it can
		// be read. From position 0 only the end is checked. Returns true when either end was moved
		// one place right.
		if (Utils.BUILD_CONFIG_DEBUG_MODE) {
			Utils.debugFormat("[cgtest] checkAndStepCursor selstart: %d selend: %d", selStart, selEnd);
		}
		String str = editText.getText().toString();

		if (selEnd < str.length() - 1) {
			char cStart = str.charAt(selStart);
			char cEnd = str.charAt(selEnd);
			if (Utils.BUILD_CONFIG_DEBUG_MODE) {
				Utils.debugFormat("[cgtest] checkAndStepCursor cStart: %s cEnd: %s", cStart, cEnd);
			}

			ReplacementSpan[] spansEnd = editText.getText().getSpans(selEnd, selEnd, ReplacementSpan.class);
			char cEnd1 = str.charAt(selEnd - 1);
			boolean needStepEnd = needStepCursor(cEnd1, cEnd, spansEnd);
			if (Utils.BUILD_CONFIG_DEBUG_MODE) {
				Utils.debugFormat("[cgtest] checkAndStepCursor needStepEnd: %s", needStepEnd);
			}
			if (selStart == 0) {
				if (needStepEnd) {
					editText.setSelection(selStart, selEnd + 1);
					return true;
				}
			} else {
				char cStart1 = str.charAt(selStart - 1);
				ReplacementSpan[] spansStart = editText.getText().getSpans(selStart, selStart, ReplacementSpan.class);
				boolean needStepStart = needStepCursor(cStart1, cStart, spansStart);
				if (Utils.BUILD_CONFIG_DEBUG_MODE) {
					Utils.debugFormat("[cgtest] checkAndStepCursor needStepStart: %s", needStepStart);
				}
				if (needStepStart || needStepEnd) {
					int newStart = needStepStart ? (selStart + 1) : selStart;
					int newEnd = needStepEnd ? (selEnd + 1) : selEnd;
					editText.setSelection(newStart, newEnd);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onEditTextKeyPreIme(int keyCode, KeyEvent event) {
		EditText editText = baseEditChat;
		if (editText == null) {
			return false;
		}
		// DEL and ENTER are consumed on ACTION_DOWN before the IME sees them, and swallowed on
		// ACTION_UP as well, so the default edit never runs on top of the custom one. With a
		// hardware keyboard, ENTER adds no line break and its ACTION_UP goes on to the key
		// listener, which sends.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_DEL:
					deleteEmojiOrCharInEditText(editText);
					return true;
				case KeyEvent.KEYCODE_ENTER:
					if (!isHardKeyboard) {
						addEnterInText(editText);
					}
					return true;
				default:
					break;
			}
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_DEL:
					return true;
				case KeyEvent.KEYCODE_ENTER:
					return !isHardKeyboard;
				default:
					break;
			}
		}
		return false;
	}

	/**
	 * add line return in text, replacing the selection
	 *
	 * @param editText {@link EditText}
	 */
	private void addEnterInText(EditText editText) {
		// A collapsed selection inserts the line break at the cursor; a range selection is
		// replaced by it.
		Editable editable = editText.getText();
		int selSt = editText.getSelectionStart();
		int selEd = editText.getSelectionEnd();
		editable.replace(selSt, selEd, "\n");
	}

	/**
	 * Menu entries change only if the menu already exists, and the audio toggle is disabled in
	 * video mode. While the recorder is visible the bar is left alone. Otherwise the bar is hidden
	 * when any panel is open or pending or the keyboard is up, and follows isFunctionBarShow when
	 * none is.
	 */
	public void setVideoChatMode(boolean videoChatMode) {
		this.videoChatMode = videoChatMode;
		if (functionMenuView != null) {
			if (videoChatMode) {
				functionMenuView.disableMenus(FunctionMenuCode.VIDEO_RECORD, FunctionMenuCode.VOICE_RECORD, FunctionMenuCode.PHOTO_CAPTURE);
			} else {
				functionMenuView.enableMenus(FunctionMenuCode.VIDEO_RECORD, FunctionMenuCode.VOICE_RECORD, FunctionMenuCode.PHOTO_CAPTURE);
			}
		}
		setAudioRecordEnable(!videoChatMode);

		if (isRecorderViewShow()) {
			return;
		}
		if (isAddEmoji() || isFaceShow() || isAddFunctionMenuView() || isFunctionMenuViewShow()) {
			showFunctionBar(false);
		} else if (isKeyboardShow()) {
			showFunctionBar(false);
		} else {
			showFunctionBar(isFunctionBarShow());
		}
	}

	/**
	 * The base version returns false, so the edit region is used instead of the function region
	 * unless an overriding class says otherwise.
	 */
	protected boolean isFunctionBarShow() {
		return false;
	}

	public boolean isVideoChatMode() {
		return videoChatMode;
	}

	/**
	 * The edit and function regions are always set to opposite visibility.
	 */
	protected void showFunctionBar(boolean show) {
		if (baseEditRegion != null) {
			baseEditRegion.setVisibility(show ? View.GONE : View.VISIBLE);
		}
		if (baseFunctionRegion != null) {
			baseFunctionRegion.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * After restyling the button, the bar is reset from isFunctionBarShow without checking open
	 * panels.
	 */
	public void showPptOngoingProgress(boolean inProgress) {
		if (startPptBtn != null) {
			startPptBtn.setBackgroundResource(inProgress ? R.drawable.handwin_selector_func_btn_bg_going : R.drawable.handwin_selector_font_background_chat_more);
			startPptBtn.setTextColor(getResources().getColor(inProgress ? R.color.handwin_bg_white : R.color.handwin_G1));
		}
		showFunctionBar(isFunctionBarShow());
	}

	public void batchSendMessageResponse(DuduMessage curUserMsg, String msgType, String currentChattingUser, Runnable callback) {
	}

	public void compressImagesResp(boolean hasImageChatting) {
	}

	/**
	 * A range selection is simply deleted, and a cursor at 0 deletes nothing. Example: "ok[x]"
	 * with a span over 2..5 and the cursor at 5 deletes 2..5 as one unit. Failing that, two
	 * characters are removed when they form a known emoji; otherwise one character is removed.
	 */
	public static void deleteEmojiOrCharInEditText(EditText view) {
		if (Utils.BUILD_CONFIG_DEBUG_MODE) {
			Utils.debug("[CGTEST] deleteEmojiOrCharInEditText");
		}
		int selectPos = view.getSelectionStart();
		int selectEnd = view.getSelectionEnd();
		CharSequence text = view.getText().toString();
		if (selectEnd - selectPos > 0) {
			if (Utils.BUILD_CONFIG_DEBUG_MODE) {
				CharSequence section = text.subSequence(selectPos, selectEnd);
				Utils.debugFormat("[CGTEST] deleteEmojiOrCharInEditText - selection start: %d end: %d section: %s",
						selectPos, selectEnd, section);
			}
			view.getText().delete(selectPos, selectEnd);
			return;
		}
		if (selectPos <= 0) {
			return;
		}
		// find a span at specific position
		if (!TextUtils.isEmpty(text)) {
			String uncheckedStr = text.subSequence(0, selectPos).toString();
			int delStart = uncheckedStr.length() - 1;
			int delEnd = selectPos;
			Editable editable = view.getText();
			ReplacementSpan[] spans = editable.getSpans(delStart, delStart, ReplacementSpan.class);
			if ((uncheckedStr.endsWith("/>") || ((uncheckedStr.endsWith("]") && !uncheckedStr.endsWith("/>]")
					&& !uncheckedStr.endsWith("]]"))))
					&& null != spans
					&& spans.length > 0) {
				if (Utils.BUILD_CONFIG_DEBUG_MODE) {
					Utils.debugFormat("[CGTEST] deleteEmojiOrCharInEditText obj at cursor : %s", spans[0]);
				}
				// The span's own bounds are used, so the deletion can extend past the cursor when
				// the span does.
				delStart = editable.getSpanStart(spans[0]);
				delEnd = editable.getSpanEnd(spans[0]);
			} else {
				// check if contains emoji
				if (uncheckedStr.length() >= 2) {
					char c1 = uncheckedStr.charAt(uncheckedStr.length() - 2);
					char c2 = uncheckedStr.charAt(uncheckedStr.length() - 1);
					String emojiCode = HexUtil.charArrayToHexString(new char[]{c1, c2});
					if (Utils.BUILD_CONFIG_DEBUG_MODE) {
						Utils.debug("emoji code: " + emojiCode);
					}
					if (FaceUtils.getInstance_(MainApp.getInstance()).containEmoji(emojiCode)) {
						delStart = uncheckedStr.length() - 2;
					}
				}
			}
			editable.delete(delStart, delEnd);
		}
	}

	/**
	 * A disabled toggle is drawn at half opacity.
	 */
	public void setAudioRecordEnable(boolean enable) {
		if (audioOrInputBtn != null) {
			audioOrInputBtn.setEnabled(enable);
			audioOrInputBtn.setAlpha(enable ? 1f : 0.5f);
		}
	}

	/**
	 * function menu view show/hide listener
	 */
	public interface FunctionMenuViewListener {

		/**
		 * Called by showOrHideFunctionMenuView only when visibility really changes, before any
		 * animation runs.
		 */
		void onFunctionMenuViewShow();

		void onFunctionMenuViewHide();
	}

	/**
	 * emoji panel show/hide listener
	 */
	public interface EmojiPanelListener {

		/**
		 * Called by showOrHideFacesView only when the panel really changes state, before any
		 * animation runs.
		 */
		void onEmojiPannelShow();

		void onEmojiPannelHide();
	}

	/**
	 * add message from UI
	 */
	public interface MessageAddListener {

		/**
		 * Receives each message passed to setMessageExtraResp_, before a text message is sent.
		 */
		void onAddOneMessage(DuduMessage duduMessage);
	}
}
