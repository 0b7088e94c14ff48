package ixvalor.share.love_status.cute_phrases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.database.database.DataBaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Drives the screens as a user would: open one, read its rows, tap a row. */
final class Screens {

    private Screens() {
    }

    /** What SplashActivity does first: copies the shipped quotes database. */
    static void prepareDatabase() throws IOException {
        new DataBaseHelper(RuntimeEnvironment.getApplication()).createDataBase();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The screen that an activity's last startActivity asked for, opened. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next).get();
    }

    static QuotesListActivity openCategory(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesListActivity.class)
                .putExtra("id", id).putExtra("catname", name);
        return open(QuotesListActivity.class, intent).get();
    }

    /** The quote pages, opened by tapping the quote with this id in its category's list. */
    static QuotesDetailActivity openQuote(String categoryId, String quoteId) {
        QuotesListActivity list = openCategory(categoryId, "");
        for (int i = 0; i < list.allData.size(); i++) {
            if (list.allData.get(i).getQL_Id().equals(quoteId)) {
                tap(list.lsv, i);
                return follow(list, QuotesDetailActivity.class);
            }
        }
        throw new AssertionError("no quote " + quoteId);
    }

    static void tap(ListView list, int row) {
        list.performItemClick(row(list, row), row, row);
    }

    static View row(ListView list, int row) {
        return list.getAdapter().getView(row, null, list);
    }

    /** The text of each row that a list shows. */
    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(rowText(list, i).getText().toString());
        }
        return texts;
    }

    static TextView rowText(ListView list, int row) {
        View view = row(list, row);
        TextView text = view.findViewById(R.id.textViewcat);
        return text != null ? text : (TextView) view.findViewById(R.id.text_quote);
    }

    static int drawableId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
