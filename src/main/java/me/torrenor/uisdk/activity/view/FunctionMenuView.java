package me.torrenor.uisdk.activity.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.torrenor.mobilecg.bean.FunctionMenuData;
import me.torrenor.mobilecg.listener.ItemClickListener;
import me.torrenor.uisdk.R;

/**
 * The function menu below the send editor's edit row: one item (icon and label) per menu entry; items can be
 * disabled by their code ({@link me.torrenor.uisdk.constants.FunctionMenuCode}).
 */
public class FunctionMenuView extends LinearLayout {

	/**
	 * menu entries, in the order of the item views
	 */
	private List<FunctionMenuData> menuDatas = new ArrayList<>();
	/**
	 * codes of the disabled items
	 */
	private final Set<Integer> disabledCodes = new HashSet<>();

	public FunctionMenuView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.color.handwin_A4);
	}

	public void configMenuDatas(List<FunctionMenuData> datas, ItemClickListener<FunctionMenuData> listener) {
		// Kept by reference, and item i must stay child i. refreshUI pairs them by index.
		menuDatas = datas;
		removeAllViews();
		for (FunctionMenuData data : datas) {
			// Inflated without a parent. The weighted LayoutParams are given in addView.
			View item = inflate(getContext(), R.layout.handwin_function_menu_item, null);
			((TextView) item.findViewById(R.id.function_menu_icon)).setText(data.getIcon());
			((TextView) item.findViewById(R.id.function_menu_label)).setText(data.getName());
			item.setOnClickListener(v -> {
				// Checked at click time, so disabling a code later needs no new listener.
				if (!disabledCodes.contains(data.getCode())) {
					listener.onItemClick(data);
				}
			});
			// Width 0 with weight 1 gives every item an equal share of the row.
			addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		refreshUI();
	}

	/**
	 * Disabled codes outlive configMenuDatas. A code not in the current menu stays disabled for a
	 * later one.
	 */
	public void disableMenus(int... codes) {
		for (int code : codes) {
			disabledCodes.add(code);
		}
		refreshUI();
	}

	public void enableMenus(int... codes) {
		for (int code : codes) {
			disabledCodes.remove(code);
		}
		refreshUI();
	}

	/**
	 * greys out the disabled items and restores the others
	 */
	public void refreshUI() {
		for (int i = 0; i < menuDatas.size(); i++) {
			boolean enable = !disabledCodes.contains(menuDatas.get(i).getCode());
			View item = getChildAt(i);
			item.setEnabled(enable);
			// Disabled items stay visible at 40% opacity.
			item.setAlpha(enable ? 1f : 0.4f);
		}
	}
}
