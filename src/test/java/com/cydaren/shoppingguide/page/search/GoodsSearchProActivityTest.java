/*
 * Robolectric tests of the search screen against the test API server. The screen hosts a
 * DtkSearchFragment, with the keyword box, suggestions, categories, hot words and history, and an
 * AllSearchFragment that stays hidden until a search with a non-blank keyword runs. Each test
 * opens the screen with the hot word 保温杯 in the intent. It then searches by typing, by tapping a
 * hot word or by accepting the clipboard prompt, or searches with the server failing, and checks
 * the results and the history kept in SearchPrefs.
 */
package com.cydaren.shoppingguide.page.search;

import com.cydaren.shoppingguide.ApiServerTest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydaren.shoppingguide.data.local.SearchPrefs;
import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.ui.adapter.GoodsListAdapter;
import com.dataoke.shoppingguide.app969672.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.cydaren.shoppingguide.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest extends ApiServerTest {
    private GoodsSearchProActivity activity;

    // 从首页搜索栏带着热词"保温杯"打开
    private void open() {
        // Name and describe are both 保温杯; the first test checks that this keyword is shown after
        // opening.
        Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
        hot.setName("保温杯");
        hot.setDescribe("保温杯");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class)
                .putExtra("intent_search_data_from", hot);
        activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
    }

    /**
     * Returns the first fragment of the given class among the activity's fragments. If there is
     * none, it fails the test with the class as the message.
     */
    private Fragment page(Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type);
    }

    /**
     * The unchecked cast lets callers assign the result to any View type. A wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T dtk(int id) {
        return (T) page(DtkSearchFragment.class).getView().findViewById(id);
    }

    /**
     * The waits check this for null before reading the count, since the results list may not have
     * an adapter yet.
     */
    private GoodsListAdapter goods() {
        return (GoodsListAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_search_goods)).getAdapter();
    }

    private String text(ViewGroup tags, int i) {
        return ((TextView) tags.getChildAt(i)).getText().toString();
    }

    @Test
    public void typedKeywordShowsSuggestionsThenMatchingGoodsAndHistory() throws Exception {
        open();
        ViewGroup categories = dtk(R.id.flowlayout_search_category);
        // Five category tags show that the screen's data has loaded.
        idleUntil(() -> categories.getChildCount() == 5);
        assertEquals("保温杯", ((TextView) dtk(R.id.tv_search_keyword)).getText().toString());

        ((EditText) dtk(R.id.edt_search_keyword)).setText("耳机");
        // Typing alone, without a search tap, brings up the suggestion list.
        idleUntil(() -> dtk(R.id.layout_search_word_relative).getVisibility() == View.VISIBLE);
        assertEquals("无线蓝牙耳机", ((ListView) dtk(R.id.list_relative_search_word)).getItemAtPosition(0));

        dtk(R.id.linear_right_icon_search).performClick();
        // The search tap hides the DtkSearchFragment before any results arrive.
        assertTrue(page(DtkSearchFragment.class).isHidden());
        idleUntil(() -> goods() != null && goods().getItemCount() > 0);
        assertEquals(1, goods().getItemCount());
        assertEquals("无线蓝牙耳机", goods().getItem(0).getTitle());
        // The history layout belongs to the now hidden fragment and is read there. It holds only
        // the searched keyword, since history starts empty.
        ViewGroup history = dtk(R.id.flowlayout_search_history);
        assertEquals(1, history.getChildCount());
        assertEquals("耳机", text(history, 0));
    }

    @Test
    public void hotWordTapSearchesIt() throws Exception {
        open();
        ViewGroup hot = dtk(R.id.flowlayout_search_hot);
        idleUntil(() -> hot.getChildCount() == 3);
        // Child 1 is the second hot word; after the tap, the result box holds 蓝牙耳机.
        hot.getChildAt(1).performClick();
        idleUntil(() -> goods() != null && goods().getItemCount() > 0);
        assertEquals("无线蓝牙耳机", goods().getItem(0).getTitle());
        EditText resultBox = (EditText) page(AllSearchFragment.class).getView().findViewById(R.id.edt_search_keyword);
        assertEquals("蓝牙耳机", resultBox.getText().toString());
    }

    @Test
    public void historyIsNewestFirstAndClearEmptiesIt() throws Exception {
        // SearchPrefs is initialised here because the history is written before the screen exists.
        SearchPrefs.init(RuntimeEnvironment.getApplication());
        SearchPrefs.addHistory("围巾");
        SearchPrefs.addHistory("耳机");
        // Adding 围巾 again still leaves two entries, with 围巾 moved to the front: 围巾, 耳机.
        SearchPrefs.addHistory("围巾");
        open();
        ViewGroup history = dtk(R.id.flowlayout_search_history);
        assertEquals(2, history.getChildCount());
        assertEquals("围巾", text(history, 0));
        assertEquals("耳机", text(history, 1));

        // Clearing empties the tags, hides the history block and also clears the stored history.
        dtk(R.id.linear_clear_history).performClick();
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, dtk(R.id.linear_history_list).getVisibility());
        assertTrue(SearchPrefs.getHistory().isEmpty());
    }

    @Test
    public void emptyKeywordSearchesNothing() throws Exception {
        open();
        ((EditText) dtk(R.id.edt_search_keyword)).setText("  ");
        // A keyword of only spaces counts as empty: no results fragment is shown and nothing is
        // saved.
        dtk(R.id.linear_right_icon_search).performClick();
        assertTrue(page(AllSearchFragment.class).isHidden());
        assertTrue(SearchPrefs.getHistory().isEmpty());
    }

    @Test
    public void failingApiShowsTheErrorWithoutCrashing() throws Exception {
        // Failing before open means every request fails, the search included.
        server.setFailing(true);
        open();
        ((EditText) dtk(R.id.edt_search_keyword)).setText("耳机");
        dtk(R.id.linear_right_icon_search).performClick();
        TextView reminder = (TextView) activity.findViewById(R.id.tv_search_goods_empty);
        idleUntil(() -> reminder.getVisibility() == View.VISIBLE);
        // The failure is shown as the search_goods_error text on the results reminder, while the
        // hot list stays hidden.
        assertEquals(activity.getString(R.string.search_goods_error), reminder.getText().toString());
        assertEquals(View.GONE, dtk(R.id.linear_hot_list).getVisibility());
    }

    @Test
    public void clipboardKeywordPromptSearchesIt() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled before open so the screen finds the keyword when it starts and
        // shows its prompt.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "耳机"));
        open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // 关键词变色, 短关键词也不出错
        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.tv_custom_dialog_message)).getText();
        // Takes the first colour span; the test fails with an index error if the message has none.
        ForegroundColorSpan span = message.getSpans(0, message.length(), ForegroundColorSpan.class)[0];
        assertEquals("耳机", message.subSequence(message.getSpanStart(span), message.getSpanEnd(span)).toString());

        // Accepting the prompt searches for the clipboard keyword.
        dialog.findViewById(R.id.tv_custom_dialog_positive).performClick();
        idleUntil(() -> goods() != null && goods().getItemCount() > 0);
        assertEquals("无线蓝牙耳机", goods().getItem(0).getTitle());
    }
}
