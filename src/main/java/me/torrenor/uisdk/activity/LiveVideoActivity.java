/*
 * Runs the live-video room screen for both the audience and the anchor role. start() passes the
 * role, room id and orientation as extras, and onCreate runs three steps in order. init copies the
 * extras into the shared LiveState singleton, gets the service singletons, registers with the
 * event sender and the SDK live-show listener, and pre-scales the heart bitmap. initViews binds
 * the widgets, and afterViews sets role-specific visibility and the click handlers. Praise, text
 * and audience-list network work runs on BackgroundExecutor's network thread, and its results come
 * back through UiThreadExecutor. Bus subscribers and SDK callbacks update the chat list, the
 * line-micro button label and the mic/camera controls.
 */
package me.torrenor.uisdk.activity;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.torrenor.mobilecg.MessageService;
import me.torrenor.mobilecg.actions.LiveVideoActions;
import me.torrenor.mobilecg.actions.interfaces.ILiveVideoActions;
import me.torrenor.mobilecg.activity.BaseActivity;
import me.torrenor.mobilecg.call.ICallService;
import me.torrenor.mobilecg.call.LiveState;
import me.torrenor.mobilecg.database.entity.GenericMessage;
import me.torrenor.mobilecg.database.entity.LineHangupGenericMessage;
import me.torrenor.mobilecg.database.entity.LineResponseGenericMessage;
import me.torrenor.mobilecg.database.entity.PraiseGenericMessage;
import me.torrenor.mobilecg.database.entity.RequestGuestGenericMessage;
import me.torrenor.mobilecg.database.entity.TextGenericMessage;
import me.torrenor.mobilecg.events.CloseLiveVideoEvent;
import me.torrenor.mobilecg.events.DelayCloseLiveVideo;
import me.torrenor.mobilecg.events.ExitLineEvent;
import me.torrenor.mobilecg.events.JoinLiveRoomResult;
import me.torrenor.mobilecg.events.LineVideoStartEvent;
import me.torrenor.mobilecg.events.LiveStartEvent;
import me.torrenor.mobilecg.events.LiveStopEvent;
import me.torrenor.mobilecg.events.NoLiveVideoEvent;
import me.torrenor.mobilecg.events.SendResponseEvent;
import me.torrenor.mobilecg.events.StartLiveVideoEvent;
import me.torrenor.mobilecg.events.TcpStatusEvent;
import me.torrenor.mobilecg.handler.CallServiceHandler;
import me.torrenor.mobilecg.handler.ConfigHandler;
import me.torrenor.mobilecg.handler.EventSender;
import me.torrenor.mobilecg.handler.VoipAndroidManager;
import me.torrenor.mobilecg.handler.interfaces.IConfig;
import me.torrenor.mobilecg.handler.interfaces.IEventSender;
import me.torrenor.mobilecg.handler.interfaces.IVoipAndroidManager;
import me.torrenor.mobilecg.listener.DialogCallback;
import me.torrenor.mobilecg.net.protocol.AudienceInfo;
import me.torrenor.mobilecg.sdk.CGSDKClient;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.mobilecg.util.BackgroundExecutor;
import me.torrenor.mobilecg.util.DialogHandle;
import me.torrenor.mobilecg.util.ToastUtils;
import me.torrenor.mobilecg.util.UiThreadExecutor;
import me.torrenor.mobilecg.util.Utils;
import me.torrenor.mobilecg.views.IconFontTextView;
import me.torrenor.uisdk.R;
import me.torrenor.uisdk.activity.adapter.AvatarAdapter;
import me.torrenor.uisdk.activity.adapter.LivingMessageListAdapter;
import me.torrenor.uisdk.activity.helper.LiveVideoHelper;
import me.torrenor.uisdk.activity.view.DivergeView;
import me.torrenor.uisdk.activity.view.ViewDragLayout;
import me.torrenor.uisdk.entity.LivingMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播页面
 */
@SuppressWarnings("WeakerAccess")
public class LiveVideoActivity extends BaseActivity implements CGSDKClient.LiveShowListener {

    /**
     * Read from the "role" extra, or -1 when it is absent; afterViews treats 1 as audience and 5
     * as anchor, and any other value hides no controls.
     */
    int role;//角色
    RelativeLayout rootLayout;//根布局

    IconFontTextView finishButton;//关闭直播按钮
    IconFontTextView messageButton;//消息按钮
    IconFontTextView guestButton;//连麦开关按钮
    IconFontTextView tvOpenGifts;//开启礼物
    IconFontTextView tvShare;//分享
    IconFontTextView tvPraise;//点赞
    IconFontTextView microOnOffBtn;//麦开关按钮
    IconFontTextView cameraRotateBtn;//摄像头切换按钮

    EditText messageEditText;//消息输入框
    RecyclerView avatarList;//头像列表
    RecyclerView messageList;//消息列表
    TextView roomIdTextView;//聊天室id
    TextView tvAuthorName;//主播昵称
    TextView tipTextView;
    Button btnAction;//发送消息按钮

    /**
     * These two strings are compared with btnAction's current label, so the label itself records
     * whether the input panel is in cancel or send mode.
     */
    String cancelInputAction;//取消
    String sendMessageAction;//发送消息

    /**
     * Chat rows, newest at index 0; the same list instance is handed to the adapter, so adding or
     * removing here must be followed by the matching notify call.
     */
    List<LivingMessage> data = new ArrayList<>();
    ICallService callService;//通话服务
    ILiveVideoActions liveVideoActions;//直播操作
    IEventSender eventSender;//消息总线
    IVoipAndroidManager voipAndroidManager;//音视频管理接口
    IConfig config;//配置文件
    LiveVideoHelper liveVideoHelper;//直播助手

    DivergeView divergeViewPraiseAnim;   // 送赞动画view

    RelativeLayout rlBottomActions;    // 底部操作面板
    RelativeLayout rlBottomMessageView;    // 底部消息输入面板

    ViewDragLayout viewDragLayout;

    AvatarAdapter avatarAdapter;
    private LivingMessageListAdapter messageListAdapter;
    /**
     * From the "orientation" extra, defaulting to 1, and copied into LiveState during init.
     */
    private int orientation;//视频方向

    /**
     * Decoded and scaled to a bmpHeartAnimSize square in init, returned by the DivergeView
     * provider for every praise, and recycled in onDestroy.
     */
    private Bitmap bmpHeartAnim;
    private int bmpHeartAnimSize;

    /**
     * Starts true and is overwritten by every TcpStatusEvent; afterViews shows the offline tip
     * only if a disconnect was already recorded.
     */
    private boolean tcpIsConnected = true;
    private boolean isFrontCamera = true;//前置摄像头
    /**
     * guestButton's label holds the line-micro state: the disconnect text means not linked (a tap
     * requests a line), and the connect text means linked (a tap exits).
     */
    private String microConnectText;
    private String microDisconnectText;

    /**
     * Starting an activity from an Application or Service context requires FLAG_ACTIVITY_NEW_TASK,
     * so the flag is added only for those two context types.
     */
    public static void start(Context context, int role, String chatRoomId, int orientation) {
        Intent intent = new Intent(context, LiveVideoActivity.class);
        intent.putExtra("role", role);
        intent.putExtra("roomId", chatRoomId);
        intent.putExtra("orientation", orientation);
        if (context instanceof Application || context instanceof Service) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.handwin_activity_live_video);
        // The order matters: afterViews uses the views bound in initViews and the config, helper
        // and label strings set up in init.
        init();
        initViews();
        afterViews();
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        //初始化布局控件
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        //关闭主播/观众
        finishButton = (IconFontTextView) findViewById(R.id.btn_finish);
        //消息按钮
        messageButton = (IconFontTextView) findViewById(R.id.btn_message);
        //开启礼物
        tvOpenGifts = (IconFontTextView) findViewById(R.id.tv_live_gift);
        //开启分享
        tvShare = (IconFontTextView) findViewById(R.id.tv_live_share);
        //点赞
        tvPraise = (IconFontTextView) findViewById(R.id.tv_live_praise);
        //消息输入框
        messageEditText = (EditText) findViewById(R.id.et_message);
        //观众列表
        avatarList = (RecyclerView) findViewById(R.id.audience_list);
        //消息列表
        messageList = (RecyclerView) findViewById(R.id.message_list);
        //连麦
        guestButton = (IconFontTextView) findViewById(R.id.guest);
        //房间id
        roomIdTextView = (TextView) findViewById(R.id.room_id);
        //根据编辑栏数据决定发送或者关闭键盘
        btnAction = (Button) findViewById(R.id.btn_action_living);
        //直播主页主播名
        tvAuthorName = (TextView) findViewById(R.id.txt_author_number);
        //主播麦克风 开/关
        microOnOffBtn = (IconFontTextView) findViewById(R.id.btn_mute_on_off);
        //主播 前/后置摄像头切换
        cameraRotateBtn = (IconFontTextView) findViewById(R.id.btn_camera_rotate);
        //手机断网提示文案
        tipTextView = (TextView) findViewById(R.id.txt_tips);
        //送赞
        divergeViewPraiseAnim = (DivergeView) findViewById(R.id.divergeView_living);
        //底部 观众行为面板
        rlBottomActions = (RelativeLayout) findViewById(R.id.rl_bottom_actions);
        //底部 消息输入面板
        rlBottomMessageView = (RelativeLayout) findViewById(R.id.rl_bottom_message);
        viewDragLayout = (ViewDragLayout) findViewById(R.id.fl_root);

    }

    /**
     * 各自初始化界面和相关事件
     */
    private void afterViews() {
        setDefaultStatusBarColor();
        // Role-specific tweaks only hide controls; everything wired after the switch applies to
        // every role.
        switch (role) {
            case 1:
                doAudienceAfterViews();
                break;
            case 5:
                doAnchorAfterViews();
                break;
            default:
                break;

        }
        //设置主播的昵称
        tvAuthorName.setText("世界第一");
        // Posted so that it runs after layout, when the measured width is known; a width of 401
        // gives an end point of (200, 0), the top centre, through integer division.
        divergeViewPraiseAnim.post(() -> {
            divergeViewPraiseAnim.setEndPoint(new PointF(divergeViewPraiseAnim.getMeasuredWidth() / 2, 0));
            divergeViewPraiseAnim.setDivergeViewProvider(o -> bmpHeartAnim);
        });
        if (!tcpIsConnected) {
            tipTextView.setVisibility(View.VISIBLE);
        }
        cameraRotateBtn.setOnClickListener(v -> cameraRotateClick());
        microOnOffBtn.setOnClickListener(v -> microOnOffClick());
        // Unselected means the microphone is live; microOnOffClick relies on this starting state.
        microOnOffBtn.setSelected(false);
        finishButton.setOnClickListener(v -> closeLiveVideo());
        messageButton.setOnClickListener(v -> showMessageEditView());
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input shows the cancel label and any text shows the send label;
                // handleBtnAction reads this label back to decide what a tap does.
                btnAction.setText(TextUtils.isEmpty(editable.toString()) ? cancelInputAction : sendMessageAction);
            }
        });
        // With reverseLayout set to true, index 0 (the newest row in data) is drawn at the bottom,
        // and older rows stack upward.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        messageList.setLayoutManager(manager);
        messageList.setHasFixedSize(true);
        guestButton.setOnClickListener(v -> guestActions());
        btnAction.setOnClickListener(v -> handleBtnAction());
        //开启礼物
        tvOpenGifts.setOnClickListener(v -> openGiftView());
        //开启分享
        tvShare.setOnClickListener(v -> shareLive());
        //送赞
        tvPraise.setOnClickListener(v -> sendPraise());
        // nextInt(10) + 1 yields 1 to 10; this level is shown on the user's own echoed praise and
        // text rows.
        config.setLiveLevel(new Random().nextInt(10) + 1); // 伪造自己的等级
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The listener returns false, so the touch is not consumed and still reaches the root
        // layout's own handling.
        rootLayout.setOnTouchListener((view, motionEvent) -> handleRootLayoutTouch(motionEvent));

        viewDragLayout.setDragView(rootLayout);
        // Every touch is forwarded to liveVideoHelper first; returning false leaves
        // ViewDragLayout's own touch handling in effect.
        viewDragLayout.setOnTouchListener((view, motionEvent) -> {
            liveVideoHelper.processTouchEvent(motionEvent);
            return false;
        });
    }

    /**
     * Only ACTION_DOWN acts. A tap while the input panel is open only closes it; otherwise the tap
     * sends a praise. The method returns false in every case.
     */
    private boolean handleRootLayoutTouch(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (rlBottomMessageView.getVisibility() == View.VISIBLE) {
                hideMessageEditView();
                return false;
            } else {
                // 无输入框，直接点击屏幕区域，就送赞
                sendPraise();
            }
        }
        return false;
    }

    /**
     * 切换前/后置摄像头
     */
    private void cameraRotateClick() {
        // The flag is flipped before the call, so the manager receives the side to switch to, not
        // the current one.
        isFrontCamera = !isFrontCamera;
        voipAndroidManager.switchCameraFrontBack(isFrontCamera);
    }

    /**
     * 麦开关
     */
    private void microOnOffClick() {
        // In this code, selected means the microphone is muted. Going from selected to unselected
        // unmutes it, and the reverse mutes it. The icon shows the new state, micro_off when muted.
        boolean isOn = microOnOffBtn.isSelected();
        microOnOffBtn.setSelected(!isOn);
        microOnOffBtn.setText(getString(!isOn ? R.string.handwin_font_img_micro_off : R.string.handwin_font_img_micro_on));
        if (isOn) {
            voipAndroidManager.unmuteMicrophone();
        } else {
            voipAndroidManager.muteMicrophone();
        }
    }

    /**
     * 送赞
     */
    private void sendPraise() {
        // The network send happens only when LiveState's role is 1, and the role is read on the
        // network thread; the local animation and echo below run at once for every role, without
        // waiting for the send.
        BackgroundExecutor.execute(() -> {
            int role = LiveState.getInstance().getRole();
            if (role == 1) {
                CGSDKClientImpl.getInstance().sendLiveShowPraiseMessage();
            }
        }, BackgroundExecutor.ThreadType.NETWORK);
        sendPraiseSuccess();
    }

    /**
     * 发送送赞成功
     */
    private void sendPraiseSuccess() {
        divergeViewPraiseAnim.startDiverges(0);
        // The row is built from level, text and sender name, in the same argument order as for
        // received messages, using the user's own level and nickname.
        updateMessageList(new LivingMessage(config.getLiveLevel() + "", "送出一个赞!", config.getNickname()));
    }

    /**
     * 分享直播
     */
    private void shareLive() {
        ToastUtils.getInstance_(this).toast("还不知道怎么分享!");
    }

    /**
     * 开启礼物view
     */
    private void openGiftView() {
        ToastUtils.getInstance_(this).toast("还没有礼物!");

    }

    /**
     * The action depends on the button's label rather than on the input content; a label matching
     * neither string does nothing.
     */
    public void handleBtnAction() {
        String currentAction = btnAction.getText().toString();
        if (currentAction.equals(sendMessageAction)) {
            sendInputText(messageEditText.getText().toString());
        } else if (currentAction.equals(cancelInputAction)) {//取消
            hideMessageEditView();
        }
    }

    /**
     * 连麦操作
     */
    private void guestActions() {
        // The label is the state. Requesting a line leaves the label unchanged; it becomes the
        // connect text only when handleLineVideoStart runs. Exiting resets it at once.
        String microText = guestButton.getText().toString();
        if (microText.equals(microDisconnectText)) {
            //连麦操作
            callService.requestLineMicro();
        } else if (microText.equals(microConnectText)) {
            //退出连麦
            callService.exitLineMicro();
            guestButton.setText(microDisconnectText);
        }
    }

    private void sendInputText(String text) {
        // Null or empty input is dropped without sending, and the input box keeps its content.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The text goes out on the network thread, while the local echo and the clearing of the
        // input happen right away on this thread.
        BackgroundExecutor.execute(() -> CGSDKClientImpl.getInstance().sendLiveShowTextMessage(text), BackgroundExecutor.ThreadType.NETWORK);
        sendTextSuccess(text);
    }

    public void getChatRoomAudiences() {
        BackgroundExecutor.execute(() -> {
            // Runs on the network thread; initAvatarList moves the result back to the UI thread
            // before any view is touched.
            AudienceInfo[] audiences = liveVideoActions.getChatRoomAudiences(LiveState.getInstance().getChatRoomId());
            initAvatarList(audiences);
        }, BackgroundExecutor.ThreadType.NETWORK);
    }

    /**
     * 更新观众列表
     *
     * @param audiences 观众列表
     */
    private void initAvatarList(AudienceInfo[] audiences) {
        UiThreadExecutor.runTask(() -> initAvatarList_(audiences));
    }

    /**
     * A null array shows a failure toast. Otherwise each call builds a fresh adapter and layout
     * manager, so a second load replaces the list instead of adding to it.
     */
    private void initAvatarList_(AudienceInfo[] audiences) {
        if (audiences == null) {
            Toast.makeText(this, "加载观众列表失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "加载观众列表成功", Toast.LENGTH_LONG).show();
            avatarAdapter = new AvatarAdapter(this);
            avatarList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            avatarList.setAdapter(avatarAdapter);
            avatarAdapter.addAllDatas(audiences);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the action bar's space, so the two bottom panels swap in
     * the same place.
     */
    private void showMessageEditView() {
        rlBottomActions.setVisibility(View.INVISIBLE);
        rlBottomMessageView.setVisibility(View.VISIBLE);
        messageEditText.requestFocus();
        openInputMethod();

    }

    /**
     * 打开输入法
     */
    private void openInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(messageEditText, 0);
    }

    /**
     * The keyboard is hidden first, using the edit text's window token, and then the input panel
     * is swapped back for the action bar.
     */
    private void hideMessageEditView() {
        hideInputMethod();
        rlBottomMessageView.setVisibility(View.INVISIBLE);
        rlBottomActions.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏输入法窗口
     */
    private void hideInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
    }

    /**
     * Hangs up through the call service, then asks the event sender for the delayed close. When a
     * DelayCloseLiveVideo event reaches this activity, finish runs 700 ms later unless a
     * CloseLiveVideoEvent cancels it first.
     */
    private void closeLiveVideo() {
        callService.doLiveVideoHangup();
        eventSender.sendDelayCloseLiveVideoEvent();
    }

    /**
     * The audience has no mic or camera controls until an anchor accepts its line request;
     * doOnAcceptLineRequest shows them again.
     */
    private void doAudienceAfterViews() {
        microOnOffBtn.setVisibility(View.GONE);
        cameraRotateBtn.setVisibility(View.GONE);
    }

    /**
     * The anchor cannot request a line, so the line-micro button is hidden.
     */
    private void doAnchorAfterViews() {
        guestButton.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStartLiveVideoEvent(StartLiveVideoEvent event) {
        Toast.makeText(this, "开启直播成功", Toast.LENGTH_LONG).show();
        Utils.debugFormat("LiveVideoActivity 开始加入聊天室 %s", LiveState.getInstance().getChatRoomId());
        getChatRoomAudiences();
    }

    /**
     * 初始化参数,注册事件
     */
    private void init() {
        // MessageService is started before any state or listener is set up.
        startService(new Intent(this, MessageService.class));
        Intent intent = getIntent();
        // Missing extras fall back to a role of -1 and an orientation of 1. Without a roomId,
        // LiveState keeps whatever chat room id it already held.
        role = intent.getIntExtra("role", -1);
        orientation = intent.getIntExtra("orientation", 1);
        String roomId = intent.getStringExtra("roomId");
        LiveState state = LiveState.getInstance();
        state.setRole(role);
        state.setOrientation(orientation);
        if (roomId != null) {
            state.setChatRoomId(roomId);
        }
        liveVideoActions = LiveVideoActions.getInstance(this);
        callService = CallServiceHandler.getInstance_();
        voipAndroidManager = VoipAndroidManager.getInstance_(this);
        eventSender = EventSender.getInstance_();
        config = ConfigHandler.getInstance_(this);
        liveVideoHelper = LiveVideoHelper.getInstance(this);
        // Both registrations are undone in onDestroy; until then, bus events and SDK callbacks can
        // reach this instance.
        eventSender.register(this);
        CGSDKClientImpl.getInstance().setLiveShowListener(this);

        cancelInputAction = getString(R.string.handwin_cancel);
        sendMessageAction = getString(R.string.handwin_send);
        microConnectText = getString(R.string.handwin_font_img_micro_connect);
        microDisconnectText = getString(R.string.handwin_font_img_micro_disconnect);

        // The first decode reads only the bounds. The second decode subsamples toward the target
        // size, and the matrix then scales to exactly bmpHeartAnimSize on both sides.
        bmpHeartAnimSize = getResources().getDimensionPixelSize(R.dimen.handwin_dimen_heart_anim_size);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bmpHeartAnim = BitmapFactory.decodeResource(getResources(), R.drawable.handwin_red_heart, options);
        // Adding 0.5 makes the later int cast round to the nearest whole number. For decoded
        // bounds of 200x200 and a 40 px target: 200/40 + 0.5 = 5.5, so inSampleSize is 5, which
        // the decoder rounds down to a power of two, 4, giving a 50x50 bitmap.
        float ratio = (float) Math.max(options.outHeight, options.outWidth) / bmpHeartAnimSize + 0.5f;
        // Ratios of 1 or less, meaning a source no larger than the target, are forced to a sample
        // size of 2.
        if (ratio <= 1.0f) {
            ratio = 2.0f;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = (int) ratio;
        bmpHeartAnim = BitmapFactory.decodeResource(getResources(), R.drawable.handwin_red_heart, options);
        Matrix matrix = new Matrix();
        // options.outWidth and outHeight now hold the sampled size from the second decode; in the
        // 50x50 example the scale is 40/50 = 0.8 on each axis. A non-square source is stretched to
        // a square.
        matrix.postScale((bmpHeartAnimSize * 1.0f) / options.outWidth, (bmpHeartAnimSize * 1.0f) / options.outHeight);   //长和宽放大缩小的比例
        bmpHeartAnim = Bitmap.createBitmap(bmpHeartAnim, 0, 0,
                bmpHeartAnim.getWidth(), bmpHeartAnim.getHeight(), matrix,
                false);
    }

    /**
     * Runs when the anchor accepts the line: the hidden mic and camera controls appear, and the
     * mic button starts in its muted look.
     */
    private void doOnAcceptLineRequest(LineResponseGenericMessage lineResponseMessage) {
        microOnOffBtn.setVisibility(View.VISIBLE);
        cameraRotateBtn.setVisibility(View.VISIBLE);
        initMuteOnOffBtn();
    }


    /**
     * Selected means muted, as in microOnOffClick; this sets only the button's look and text, and
     * makes no voipAndroidManager call.
     */
    private void initMuteOnOffBtn() {
        microOnOffBtn.setSelected(true);
        microOnOffBtn.setText(R.string.handwin_font_img_micro_off);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSendMessageResponse(SendResponseEvent event) {
        // Code 0 means the send succeeded and nothing is done. Any other code removes the message
        // from LiveState's cache by id and reports the failure according to its type.
        if (event.getCode() == 0) {
            return;
        }
        String id = event.getId();
        LiveState state = LiveState.getInstance();
        GenericMessage message = state.removeMessageFromCache(id);
        String type = message.getType();
        Utils.debugFormat("LiveVideoActivity send message fail ,message id : %s, type:%s", id, type);
        switch (type) {
            case "text": {
                String data = message.getData();
                // For text messages, the cached data is JSON, which is parsed so that the toast
                // can quote the text that failed.
                TextGenericMessage msg = TextGenericMessage.fromJson(data);
                ToastUtils.getInstance_(this).toast(String.format("您发送的%s失败,请检查网络.", msg.getMessage()));
                break;
            }
            case "live_praise":
                ToastUtils.getInstance_(this).toast("您送出的赞失败,请检查网络再为主播加油.");
                break;
            default:
                break;
        }


    }

    /**
     * Clearing the input fires the TextWatcher, which turns the button label back to cancel.
     */
    private void sendTextSuccess(String message) {
        Utils.debugFormat("LiveVideoActivity 发送消息成功: %s", message);
        updateMessageList(new LivingMessage(String.valueOf(config.getLiveLevel()), message, config.getNickname()));
        messageEditText.setText("");
    }

    /**
     * Once the list holds more than 100 rows, the oldest (last) row is dropped before the insert,
     * so the size stays at 101: 101 rows, remove one to get 100, add one to get 101.
     */
    private void updateMessageList(LivingMessage message) {
        if (data.size() > 100) {
            data.remove(data.size() - 1);
            // After the removal, data.size() equals the removed row's old index, which is the
            // position the adapter needs.
            messageListAdapter.notifyItemRemoved(data.size());
        }
        data.add(0, message);
        // The adapter is created lazily on the first message, with the same list instance. Later
        // messages signal the removal above and an insert at the top.
        if (messageListAdapter == null) {
            messageListAdapter = new LivingMessageListAdapter(data, this);
            messageList.setAdapter(messageListAdapter);
        } else {
            messageListAdapter.notifyItemInserted(0);
            messageList.scrollToPosition(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus and clears the SDK listener before recycling the bitmap, so no
        // later praise callback draws with the recycled bitmap.
        eventSender.unregister(this);
        CGSDKClientImpl.getInstance().setLiveShowListener(null);
        bmpHeartAnim.recycle();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                closeLiveVideo();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void handleLiveCloseEvent(CloseLiveVideoEvent event) {
        Utils.debugFormat("CallService handleLiveCloseEvent event code : %d", event.getCode());
        UiThreadExecutor.cancelAll("close_live_video");
        String content = null;
        switch (event.getCode()) {
            case 1:
                content = "创建聊天室失败,请稍后重试!";
                break;
            case 3:
                content = "加入聊天室失败,请稍后重试!";
                break;
            case 4:
                content = "创建直播室失败,请稍后重试!";
                break;
        }
        if (content == null) {
            finish();
        } else {
            DialogHandle.getInstance_().showOkDialog(this, "操作不成功", content, "确定", false,new DialogCallback() {
                @Override
                public void onOkClick() {
                    finish();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveStopEvent(LiveStopEvent event) {
        Utils.debugFormat("CallService handleLiveStopEvent");
        ToastUtils.getInstance_(this).toast("直播停止!");
        microOnOffBtn.setVisibility(View.GONE);
        cameraRotateBtn.setVisibility(View.GONE);
        guestButton.setText(microDisconnectText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveStartEvent(LiveStartEvent event) {
        Utils.debugFormat("CallService handleLiveStartEvent");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNoLiveVideoEvent(NoLiveVideoEvent event) {
        Utils.debugFormat("CallService handleNoLiveVideoEvent");
        ToastUtils.getInstance_(this).toast("没有直播内容");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleJoinLiveResult(JoinLiveRoomResult result) {
        boolean success = result.isResult();
        int state = LiveState.getInstance().getState();
        Utils.debugFormat("CallService handleJoinLiveResult result:%s,state:%d", success, state);
        if (success) {
            ToastUtils.getInstance_(this).toast("加入直播成功!");
            getChatRoomAudiences();
        } else {
            ToastUtils.getInstance_(this).toast("加入直播失败!");
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLineVideoStart(LineVideoStartEvent event) {
        ToastUtils.getInstance_(this).toast("连麦直播完成!");
        guestButton.setText(microConnectText);
    }

    @Subscribe(priority = 1)
    public void handleDelayCloseLiveVideoEvent(DelayCloseLiveVideo event) {
        UiThreadExecutor.runTask("close_live_video", () -> {
            Utils.debugFormat("CallService handleDelayCloseLiveVideoEvent");
            finish();
            callService.resetLiveVideoState();
        }, 700L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMicroOvertime() {
        ToastUtils.getInstance_(this).toast("连麦已断开!");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTcpStatusEvent(TcpStatusEvent event) {
        tcpIsConnected = event.isConnect();
        int state = LiveState.getInstance().getState();
        switch (state) {

            case 2:
                notifyTcpDisconnectMessage("创建失败", "网络原因,创建直播失败,请稍后尝试!", true);
                break;
            case 4:
                notifyTcpDisconnectMessage("加入失败", "网络原因,加入直播失败,请稍后尝试!", true);
                break;
            case 6:
                callService.setState(callService.getWatchLivingHandler());
                notifyTcpDisconnectMessage("请求失败", "网络原因,请求连麦失败,请稍后尝试!", false);
                break;
            case 3:
            case LiveState.WATCH_LIVING:
            case 7:
                tipTextView.setVisibility(tcpIsConnected ? View.GONE : View.VISIBLE);
                break;
            default:
                // Unlike the listed states, this branch checks that tipTextView is bound before
                // using it.
                if (tipTextView != null) {
                    tipTextView.setVisibility(tcpIsConnected ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }

    /**
     * When needExit is true, the OK button runs closeLiveVideo; when it is false, the dialog only
     * informs the user.
     */
    private void notifyTcpDisconnectMessage(String title, String content, boolean needExit) {
        DialogHandle.getInstance_().showOkDialog(this, title, content, "好的", false, new DialogCallback() {
            @Override
            public void onOkClick() {
                if (needExit) {
                    closeLiveVideo();
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();//发送广播
        // Every resume sends a local broadcast with the "live.resume" action, within this app's
        // process only.
        Intent intent = new Intent("live.resume");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }



    @Override
    protected void onPause() {
        super.onPause();
        Utils.debugFormat("LiveVideoActivity onpause");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleExitLineEvent(ExitLineEvent event) {
        microOnOffBtn.setVisibility(View.GONE);
        cameraRotateBtn.setVisibility(View.GONE);
        guestButton.setText(microDisconnectText);
    }


    @Override
    public void onLiveShowCreateFail() {

    }

    @Override
    public void onReceiveTextMessage(String senderId, String roomId, TextGenericMessage message) {
        // A null message or null text is dropped. A level of 0 is shown as 9. The list update is
        // posted to the UI thread, because updateMessageList touches views and the adapter.
        if (message == null) return;

        int level = message.getLevel();
        if (level == 0) {
            message.setLevel(9);
        }
        if (message.getMessage() == null) {
            return;
        }
        UiThreadExecutor.runTask(() -> {
            updateMessageList(new LivingMessage(String.valueOf(message.getLevel()), message.getMessage(), message.getName()));
        });
    }

    @Override
    public void onRequestLineMessage(String roomId, RequestGuestGenericMessage msg) {
        UiThreadExecutor.runTask(() -> {
            DialogHandle.getInstance_().showNormalDialog(LiveVideoActivity.this, "连麦请求", msg.getRequestNickname() + "请求和连麦,是否接受?", "确定", "取消", true, false, true, new DialogCallback() {
                        @Override
                        public void onOkClick() {
                            if (LiveState.getInstance().getState() == LiveState.WATCH_LIVING) {
                                CGSDKClientImpl.getInstance().answerLineRequest(true, msg.getRequestUsername());
                            } else {
                                CGSDKClientImpl.getInstance().answerLineRequest(false, msg.getRequestUsername());
                            }
                        }

                        @Override
                        public void onCancelClick() {
                            CGSDKClientImpl.getInstance().answerLineRequest(false, msg.getRequestUsername());
                        }
                    }
            );
        });
    }

    @Override
    public void onResponseLineMessage(String roomId, LineResponseGenericMessage message) {
        UiThreadExecutor.runTask(() -> {
            int result = message.getResult();
            switch (result) {
                case 1:
                    ToastUtils.getInstance_(LiveVideoActivity.this).toast("主播同意连麦!");
                    doOnAcceptLineRequest(message);
                    break;
                case 2:
                    ToastUtils.getInstance_(LiveVideoActivity.this).toast("主播同意连麦失败!");
                    break;
                case 3:
                    ToastUtils.getInstance_(LiveVideoActivity.this).toast("连麦人数达到上限!");
                    break;
                case 4:
                    ToastUtils.getInstance_(LiveVideoActivity.this).toast("发生异常请重试!");
                    break;
                case 5:
                    ToastUtils.getInstance_(LiveVideoActivity.this).toast("主播拒绝与你连麦!");
                    break;
                default:
                    Utils.debugFormat("CallService not know message result type");
            }
        });
    }

    @Override
    public void onGuestLineHangupMessage(String roomId, LineHangupGenericMessage message) {

    }

    @Override
    public void onAnchorLineHangupMessage(String roomId, LineHangupGenericMessage message) {

    }

    @Override
    public void onReceiveCustomizedMessage(String roomId, String message) {

    }

    @Override
    public void onReceivePraiseMessage(String roomId, PraiseGenericMessage message) {
        // As with text, a null message is dropped and a level of 0 is shown as 9; the row and the
        // heart animation are both posted to the UI thread.
        if (message == null) return;
        int level = message.getLevel();
        if (level == 0) {
            message.setLevel(9);
        }
        UiThreadExecutor.runTask(() -> {
            updateMessageList(new LivingMessage(String.valueOf(message.getLevel()), "送出一个赞.", message.getPraiseUsername()));
            divergeViewPraiseAnim.startDiverges(0);
        });
    }

}
