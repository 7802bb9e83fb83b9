/*
 * Builds a chat emoji panel with three parts: a horizontal strip of emoji-set tabs, a pager of
 * grid pages for the chosen set, and a row of page-indicator dots. Inflation runs onFinishInflate,
 * then onViewChanged binds the child views, then afterViews fetches the helper singletons; after
 * that, initEmojiPanel must be called to build the tabs and show the first one. Tabs come from the
 * SDK emoticon handler, with a built-in alias list filling slot 0 when the handler gives no small
 * sets. Selecting a tab splits its data into grid pages and caches the adapter by tab position.
 * Tapping a small emoji edits the linked EditText, tapping a gif goes to the listener, and a long
 * press opens a popup preview that closes on finger lift, a swipe or a gif tap.
 */
package me.torrenor.uisdk.activity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import java.util.ArrayList;
import java.util.List;

import me.torrenor.mobilecg.adapter.FaceGridAdapter;
import me.torrenor.mobilecg.adapter.FacePagerAdapter;
import me.torrenor.mobilecg.adapter.FaceSwitchAdapter;
import me.torrenor.mobilecg.handler.FileHandler;
import me.torrenor.mobilecg.handler.interfaces.IFileHandler;
import me.torrenor.mobilecg.listener.OnPageChangeListenerAdapter;
import me.torrenor.mobilecg.model.FaceSwitch;
import me.torrenor.mobilecg.sdk.CGSDKClientImpl;
import me.torrenor.mobilecg.sdk.EmoticonHandler;
import me.torrenor.mobilecg.util.FaceUtils;
import me.torrenor.mobilecg.util.ImageUtils;
import me.torrenor.mobilecg.util.Utils;
import me.torrenor.mobilecg.util.interfaces.IFaceUtils;
import me.torrenor.mobilecg.util.interfaces.IImageUtils;
import me.torrenor.mobilecg.views.CGImageView;
import me.torrenor.uisdk.R;

public class EmojiPanel extends RelativeLayout {

    /**
     * Tab name marking a static small-emoji set; fillFaceData treats every other name as gif,
     * which picks the page size and column count.
     */
    private static final String SMALL_EMOJI = "small_emo";

    /**
     * Tab name given to gif sets; only SMALL_EMOJI is compared, so this value just has to differ
     * from it.
     */
    private static final String GIF_EMOJI = "gif";

    /**
     * Small emojis per page; with the 7 columns set in addOnePager, a full page fills three rows
     * and the last row is one cell short.
     */
    private static final int SMALL_EMOJI_NUMBER_PER_PAGE = 20;

    /**
     * Gifs per page; with 4 columns this is exactly two rows.
     */
    private static final int GIF_NUMBER_PER_PAGE = 8;

    RecyclerView listFaceSwitch;
    ViewPager pagerFaces;
    RadioGroup groupIndicator;

    LinearLayoutManager layoutManagerFace;

    FaceSwitchAdapter switchAdapter;

    IFileHandler fileHandler;

    IImageUtils imageUtils;

    IFaceUtils faceUtils;

    /**
     * Cleared at the end of initEmojiPanel so later calls return at once and keep the cached tabs
     * and pages.
     */
    private boolean needInit = true;

    /**
     * The currently open long-press preview; it is set to null after dismissal so a later swipe or
     * tap does not act on a closed window.
     */
    private PopupWindow preViewGifpopupWindow;

    private LayoutInflater layoutInflater;

    /**
     * One radio button per page of the tab now shown, rebuilt each time a multi-page tab is shown;
     * the page listener indexes it by page number.
     */
    private ArrayList<RadioButton> indiBtns;

    /**
     * Pager adapters keyed by tab position, so going back to a tab reuses its pages instead of
     * inflating the grids again.
     */
    private SparseArray<FacePagerAdapter> facePagerAdapterSparseArray;

    private DynamicEmojiSelectListener dynamicEmojiSelectListener;

    private EditText editChat;

    /**
     * Receives the gif data of a tapped gif cell from the grid click handler, at most once per 300
     * ms.
     */
    public interface DynamicEmojiSelectListener {
        void onDynamicEmojiSelected(EmoticonHandler.GifEmotionData gifEmotionData);
    }

    /**
     * Creates the panel in code and calls onFinishInflate by hand, so the layout is inflated and
     * bound as it would be when loaded from XML.
     */
    public static EmojiPanel build(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        EmojiPanel instance = new EmojiPanel(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public EmojiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static EmojiPanel build(Context context, AttributeSet attrs) {
        EmojiPanel instance = new EmojiPanel(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public EmojiPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static EmojiPanel build(Context context) {
        EmojiPanel instance = new EmojiPanel(context);
        instance.onFinishInflate();
        return instance;
    }

    public EmojiPanel(Context context) {
        super(context);
        init_();
    }

    /**
     * Guards onFinishInflate so the layout is added only once when both a build method and the
     * framework call it.
     */
    private boolean alreadyInflated_ = false;

    @Override
    public void onFinishInflate() {
        // The first call inflates the layout into this view and binds children; repeated calls
        // only reach the super call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.handwin_layout_chat_face, this);
            onViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
    }

    public void onViewChanged(View hasViews) {
        // The ids must exist in the inflated layout; each cast would fail if a view with that id
        // had another type.
        listFaceSwitch = (RecyclerView) hasViews
                .findViewById(R.id.list_face_switch);

        pagerFaces = (ViewPager) hasViews.findViewById(R.id.pager_faces);

        groupIndicator = (RadioGroup) hasViews
                .findViewById(R.id.group_indicator);

        afterViews();
    }

    /**
     * Target of inserted aliases and deletions; static emoji taps read it with no null check, so
     * it must be set first.
     */
    public void setEditText(EditText editChat) {
        this.editChat = editChat;
    }

    public void setDynamicEmojiSelectListener (DynamicEmojiSelectListener dynamicEmojiSelectListener) {
        this.dynamicEmojiSelectListener = dynamicEmojiSelectListener;
    }

    /**
     * Runs once per panel through the inflation guard, creating the empty adapter cache that
     * fillFaceData relies on.
     */
    public void afterViews() {
        fileHandler = FileHandler.getInstance_(getContext());

        imageUtils = ImageUtils.getInstance_(getContext());

        faceUtils = FaceUtils.getInstance_(getContext());

        switchAdapter = FaceSwitchAdapter.getInstance_(getContext());

        setBackgroundResource(R.color.handwin_A4);

        layoutInflater = LayoutInflater.from(getContext());

        facePagerAdapterSparseArray = new SparseArray<>();
    }

    /**
     * Tab order, worked through: with 2 small tabs and 3 gif tabs the indices are 0 and 1, then 2
     * to 4. With no small tabs and 2 gif tabs, index jumps to 1, giving the gifs 1 and 2, and the
     * default tab goes in at 0. With no handler, only the default tab exists.
     */
    public void initEmojiPanel() {
        if (!needInit) {
            return;
        }
        // The clicked position is also the cache key in fillFaceData, so it must match the index
        // given to each FaceSwitch.
        switchAdapter.init((parent, view, position, id) -> {
            FaceSwitch faceSwitch = switchAdapter.getItem(position);
            switchAdapter.changeSelected(position);
            fillFaceData(faceSwitch, position);
        });

        layoutManagerFace = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        listFaceSwitch.setLayoutManager(layoutManagerFace);
        listFaceSwitch.setAdapter(switchAdapter);

        ArrayList<FaceSwitch> temps = new ArrayList<>();
        int index = 0;
        boolean addDefaultSmallEmoji = true;
        EmoticonHandler emoticonHandler;
        // A null handler skips both SDK lists, leaving addDefaultSmallEmoji true.
        if ((emoticonHandler = CGSDKClientImpl.getInternalInstance().getEmoticonHandler()) != null) {
            List<EmoticonHandler.EmoticonTab<EmoticonHandler.SmallEmotionData>> emojiTabs = emoticonHandler.getSmallEmoticons();
            if (emojiTabs != null && emojiTabs.size() > 0) {
                addDefaultSmallEmoji = false;
                for (EmoticonHandler.EmoticonTab emojiTab : emojiTabs) {
                    temps.add(new FaceSwitch(index, SMALL_EMOJI, emojiTab, false));
                    ++index;
                }
            }
            List<EmoticonHandler.EmoticonTab<EmoticonHandler.GifEmotionData>> gifTabs = emoticonHandler.getGifEmoticons();
            if (gifTabs != null && gifTabs.size() > 0) {
                // leave slot 0 for the default small emoji tab
                if (addDefaultSmallEmoji) {
                    index = 1;
                }
                for (EmoticonHandler.EmoticonTab gifTab : gifTabs) {
                    temps.add(new FaceSwitch(index, GIF_EMOJI, gifTab, false));
                    ++index;
                }
            }
        }
        if (addDefaultSmallEmoji) {
            // Inserted at the front so it sits at position 0, the id reserved for it; this also
            // means temps is non-empty whenever the SDK gives no small tabs.
            temps.add(0, new FaceSwitch(0, SMALL_EMOJI, createDefaultEmojiTab(), false));
        }
        // The first tab is preselected and its pages are filled at once, so the pager is not empty
        // when the panel opens.
        FaceSwitch firstTab = temps.get(0);
        firstTab.setSelect(true);
        switchAdapter.setDatas(temps);

        fillFaceData(firstTab, 0);

        needInit = false;
    }

    /**
     * Fallback tab: one SmallEmotionData per alias in the string array, each with a null second
     * argument, shown under the static face icon.
     */
    private EmoticonHandler.EmoticonTab createDefaultEmojiTab() {
        EmoticonHandler.EmoticonTab tab = new EmoticonHandler.EmoticonTab();
        tab.setTabIconResId(R.drawable.handwin_ico_face_static);
        List<EmoticonHandler.EmoticonData> emoticonDatas = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.handwin_faces_alias);
        for (String name : names) {
            emoticonDatas.add(new EmoticonHandler.SmallEmotionData(name, null));
        }
        tab.setEmoticonDatas(emoticonDatas);
        return tab;
    }

    /**
     * Pages are built only on a cache miss for switchId. The page count is the ceiling of dataSize
     * / pageSize: 45 small emojis give 45 / 20 = 2 with remainder 5, so 3 pages of 20, 20 and 5. A
     * tab with no data yields zero pages, and the indicator stays hidden.
     */
    private void fillFaceData(FaceSwitch faceSwitch, int switchId) {
        boolean isStatic = TextUtils.equals(faceSwitch.getName(), SMALL_EMOJI);

        FacePagerAdapter adapter;
        if ((adapter = facePagerAdapterSparseArray.get(switchId)) == null) {
            EmoticonHandler.EmoticonTab<? extends EmoticonHandler.EmoticonData> tab = faceSwitch.getTab();
            List<? extends EmoticonHandler.EmoticonData> faceDatas = null;
            // A tab or data list that is null becomes an empty list, so the paging below runs with
            // dataSize 0.
            if (tab != null) {
                faceDatas = tab.getEmoticonDatas();
            }
            if (faceDatas == null) {
                faceDatas = new ArrayList<>();
            }

            int pageSize = 0;
            if (isStatic) {
                pageSize = SMALL_EMOJI_NUMBER_PER_PAGE;
            } else {
                pageSize = GIF_NUMBER_PER_PAGE;
            }

            ArrayList<View> views = new ArrayList<>();
            int dataSize = faceDatas.size();
            int page = 0;
            if (dataSize % pageSize == 0) {
                page = dataSize / pageSize;
            } else {
                page = dataSize / pageSize + 1;
            }
            for (int i = 0; i < page; i++) {
                List<EmoticonHandler.EmoticonData> temp = new ArrayList<>();
                for (int j = 0; j < pageSize; j++) {
                    int dataIndex = i * pageSize + j;
                    // This bound trims only the last page; earlier pages always get the full
                    // pageSize items.
                    if (dataIndex < dataSize)
                        temp.add(faceDatas.get(dataIndex));
                }
                views.add(addOnePager(temp, isStatic));
                temp.clear();
            }

            adapter = new FacePagerAdapter();
            adapter.removeAll();
            adapter.addAll(views);

            facePagerAdapterSparseArray.put(switchId, adapter);
        }
        // Old page views are dropped before the adapter is swapped, so pages from the previous tab
        // do not stay attached.
        pagerFaces.removeAllViews();
        pagerFaces.setAdapter(adapter);
        int viewSize = adapter.getCount();

        // Dots appear only for two or more pages; one page, or none, hides the group.
        if (viewSize > 1) {
            indiBtns = new ArrayList<>();
            groupIndicator.setVisibility(View.VISIBLE);
            fillIndicator(indiBtns, viewSize);
        } else {
            groupIndicator.setVisibility(View.GONE);
        }
        // Listeners from an earlier tab are removed, so only this tab's viewSize and indiBtns are
        // used by page events.
        pagerFaces.clearOnPageChangeListeners();
        pagerFaces.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int page) {
                // viewSize is captured from this call, so the index into indiBtns stays within the
                // buttons built for this tab.
                if (viewSize > 1) {
                    indiBtns.get(page).setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Any swipe movement closes an open preview.
                dismissPreViewGifpopupWindow();
            }
        });
        if (viewSize > 1) {
            // The first dot is checked to match the first page shown after the adapter is set.
            indiBtns.get(0).setChecked(true);
        }
    }

    /**
     * Inflates one grid page with 7 columns for small emojis and 4 for gifs, and fills the adapter
     * from FaceGridAdapter.getInstance_ with this page's items.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    private View addOnePager(List<EmoticonHandler.EmoticonData> datas, boolean isStatic) {
        View v = layoutInflater.inflate(R.layout.handwin_item_faces, null);
        GridView grid = (GridView) v.findViewById(R.id.grid_faces);
        grid.setSelector(R.drawable.handwin_selector_emoji_grid_item_bg);
        if (isStatic) {
            grid.setNumColumns(7);
        } else {
            grid.setNumColumns(4);
        }
        FaceGridAdapter adapter = FaceGridAdapter.getInstance_(getContext());
        adapter.init(isStatic);
        grid.setAdapter(adapter);
        adapter.removeAll();
        adapter.addAll(datas);

        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Static taps act on the tapped cell's tag: the string "Del" runs deletion on the edit
            // text, and SmallEmotionData inserts its name. Gif taps read the item at the tapped
            // position.
            List<EmoticonHandler.EmoticonData> faces = adapter.getAllDatas();
            String alias = null;
            if (isStatic) {
                Object tag = view.getTag();
                if (tag instanceof String && TextUtils.equals((CharSequence) tag, "Del")) {
                    BaseSendEditorView.deleteEmojiOrCharInEditText(editChat);
                } else if (tag instanceof EmoticonHandler.SmallEmotionData) {
                    EmoticonHandler.SmallEmotionData data = (EmoticonHandler.SmallEmotionData) tag;
                    alias = data.getName();
                    addOneFaceText(alias);
                }
            } else {
                // A gif tap sets isSendingGif, and a runnable posted 300 ms later clears it; taps
                // in between return early, so one gif is sent per window.
                if (isSendingGif) {
                    Utils.debug("isSendingGif return ...");
                    return;
                } else {
                    isSendingGif = true;
                }
                EmoticonHandler.EmoticonData data = faces.get(position);
                if (dynamicEmojiSelectListener != null && data instanceof EmoticonHandler.GifEmotionData) {
                    dynamicEmojiSelectListener.onDynamicEmojiSelected((EmoticonHandler.GifEmotionData) data);
                }
                postDelayed(() -> isSendingGif = false, 300L);
                dismissPreViewGifpopupWindow();
            }
        });

        // The long-press preview depends on the item type: small emojis render by name, gifs load
        // by URL. Returning true consumes the press.
        grid.setOnItemLongClickListener((parent, view, position, id) -> {
            Object data = adapter.getItem(position);
            if (data instanceof EmoticonHandler.SmallEmotionData) {
                previewEmoji(((EmoticonHandler.SmallEmotionData) data).getName(), view);
            } else if (data instanceof EmoticonHandler.GifEmotionData) {
                EmoticonHandler.GifEmotionData gifEmotionData = (EmoticonHandler.GifEmotionData) data;
                previewGif(gifEmotionData.getUrl(), view);
            }
            return true;
        });

        // A finger lift closes the preview; returning false leaves clicks and scrolling to the
        // grid.
        grid.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismissPreViewGifpopupWindow();
            }
            return false;
        });

        return v;
    }

    /**
     * Clears the group and adds size dots. The empty StateListDrawable hides the stock radio
     * circle, so the background selector draws each dot. Margins equal the dot width on every
     * side: a 10 px dot takes 30 px across.
     */
    private void fillIndicator(ArrayList<RadioButton> btns, int size) {
        groupIndicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            RadioButton btn = new RadioButton(getContext());
            imageUtils.setBackgroundResShape(
                    btn, R.drawable.handwin_selector_check_indi);
            btn.setButtonDrawable(new StateListDrawable());
            int width = getResources().getDimensionPixelSize(
                    R.dimen.handwin_chat_face_indi_ico_w);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(width, width);

            lp.setMargins(width, width, width, width);
            groupIndicator.addView(btn, lp);
            btns.add(btn);
        }
    }

    private void dismissPreViewGifpopupWindow() {

        if (preViewGifpopupWindow != null && preViewGifpopupWindow.isShowing()) {

            preViewGifpopupWindow.dismiss();
            preViewGifpopupWindow = null;
        }
    }

    /**
     * Replaces the selection from start to end with the alias and puts the cursor after it. For
     * example, text "abcd" with the cursor at 2 and alias "xyz" becomes "abxyzcd" with the cursor
     * at 5. setText replaces the whole content with the plain spliced string.
     */
    protected void addOneFaceText(String alias) {
        String str = editChat.getText().toString();
        int start = editChat.getSelectionStart();
        int end = editChat.getSelectionEnd();
        str = str.substring(0, start) + alias + str.substring(end);
        editChat.setText(str);
        editChat.setSelection(start + alias.length());

    }

    /**
     * Gif previews use the gif dimension for the image width; previewEmoji uses the preview
     * dimension and the text-rendering branch.
     */
    protected void previewGif(String gifUrl, View view) {
        int gifW = getResources().getDimensionPixelSize(
                R.dimen.handwin_chat_face_img_gif_w);
        showPreviewWindow(gifUrl, view, gifW, false);
    }

    protected void previewEmoji(String emojiKey, View view) {
        int gifW = getResources().getDimensionPixelSize(
                R.dimen.handwin_chat_face_img_preview_w);
        showPreviewWindow(emojiKey, view, gifW, true);
    }

    /**
     * When apng is true, the key is rendered as text through faceUtils; otherwise a CGImageView
     * loads the URL into a box gifW wide and 1.1 times as tall, centered horizontally. The popup
     * takes the pressed cell's width and 1.1 times that height. Its top sits one width above the
     * cell, so a 100 px cell at (40, 800) gives a 100x110 popup at (40, 700) that overlaps the
     * cell by 10 px.
     */
    private void showPreviewWindow(String gifUrl, View view, int gifW,
                                   boolean apng) {
        int width = view.getWidth();
        RelativeLayout outLayout = new RelativeLayout(getContext());
        if (apng) {
            View v = LayoutInflater.from(getContext()).inflate(
                    R.layout.handwin_view_emoji_preivew, null);
            TextView txtGif = (TextView) v.findViewById(R.id.txt_gif_face);
            txtGif.setText(faceUtils.getFaceTextImage2(gifUrl, txtGif, true, false, false));
            RelativeLayout.LayoutParams lpGif = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            outLayout.addView(v, lpGif);


        } else {
            RelativeLayout.LayoutParams lpGif = new RelativeLayout.LayoutParams(
                    gifW, (int) (gifW * 1.1));
            lpGif.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // No fade and FIT_CENTER scaling, so the preview appears at once and the whole image
            // fits the box.
            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                    .setFadeDuration(0)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .build();

            CGImageView gifView = new CGImageView(getContext(), hierarchy);
            outLayout.addView(gifView, lpGif);

            gifView.load(gifUrl);
        }
        outLayout.setBackgroundResource(R.drawable.handwin_preview_gif_bg);


        preViewGifpopupWindow = new PopupWindow(getContext());
        preViewGifpopupWindow.setContentView(outLayout);
        preViewGifpopupWindow.setWidth(width);
        preViewGifpopupWindow.setHeight((int) (width * 1.1));
        preViewGifpopupWindow.setFocusable(true);
        // A transparent background lets the drawable set on outLayout provide the visible frame.
        preViewGifpopupWindow.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        preViewGifpopupWindow.setOnDismissListener(() -> preClickTime = System.currentTimeMillis());
        int[] location = new int[2];
        // Window coordinates are used because showAtLocation positions the popup relative to the
        // window of the anchor view.
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1] - width;
        preViewGifpopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    protected long preClickTime;
    /**
     * A single flag on the panel, shared by every gif page's grid, so the 300 ms block applies
     * across pages.
     */
    private boolean isSendingGif = false;

}
