/*
 * Splits the rc_emoji_res array into pages of up to 20 drawable ids and adds the emoji_sc delete
 * icon to the end of each page. Each page is wrapped in an EmojiView, and the pages are returned
 * together in an EmojiViewAdapter. The method also refills the caller's emojiTabRes with one flag
 * per page, true only for the first page. The static endEmojiSize records how many array entries
 * fell on the last page.
 */
package com.norrilin.nnleraylib.utlis;

import android.app.Activity;
import android.content.res.TypedArray;

import com.norrilin.nnleraylib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Emoji工具类
 */

public class EmojiUtils {


	/**
	 * 每页Emoji表情个数
	 */
	private static int emojiCount = 20;

	/**
	 * 最后一页的表情个数
	 */
	public static int endEmojiSize = 0;

	/**
	 * 获取带有Emoji表情View的ViewPager适配器
	 * 
	 * @param context
	 *            上下文环境
	 * 
	 * @return Emoji页面适配器
	 */
	public static EmojiViewAdapter getEmojiAdapter(Activity context, List<Boolean> emojiTabRes) {
		// The caller's list is cleared first, so afterwards it holds exactly one flag per page.
		emojiTabRes.clear();
		Map<Integer, List<Integer>> mapEmoji = new HashMap<Integer, List<Integer>>();// Emoji的内存缓存
		List<EmojiView> listEmoji = new ArrayList<EmojiView>();
		// 获取res下所有Emoji图片
		TypedArray array = context.getResources().obtainTypedArray(R.array.rc_emoji_res);
		// 计算一共有几页
		int pageCount = array.length() / (emojiCount) + 1;
		// pageCount is length / 20 + 1. With 45 ids there are 3 pages of 20, 20 and 5. With 40 ids
		// there are also 3 pages, and the last one holds only the delete icon.
		for (int page = 0; page < pageCount; page++) {
			// Reset on every page but incremented only on the last one, so with 45 ids it ends at
			// 5.
			endEmojiSize = 0;
			// 用于缓存当前页的Emoji图片
			List<Integer> listPageRes = new ArrayList<Integer>();
			// 计算当前页的结束标识
			int end = ((page + 1) * emojiCount);
			if ((array.length() - end) < 0) {
				end = array.length();
			}
			// 计算当前页的开始标识
			int begin = (page) * emojiCount;
			for (int i = begin; i < end; i++) {
				// Entries that getResourceId cannot resolve give the default 0 and are dropped
				// from the page, but endEmojiSize still counts them.
				if (array.getResourceId(i, 0) != 0) {
					listPageRes.add(array.getResourceId(i, 0));
				}
				if(page == pageCount - 1)
					endEmojiSize ++;
			}
			// 当前页最后一个为删除图标
			listPageRes.add(R.drawable.emoji_sc);
			// 将当前页添加到缓存
			mapEmoji.put(page, listPageRes);
			// View视图添加当前页
			listEmoji.add(new EmojiView(context, listPageRes));
			if(page == 0)
				emojiTabRes.add(true);
			else
				emojiTabRes.add(false);
		}
		return new EmojiViewAdapter(listEmoji,context);
	}
}
