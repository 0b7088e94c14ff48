/*
 * Opens the category screen over a copied database with font 24 and theme 5 saved. It then checks
 * row styling, the search filter, the tap into a category, each menu item, and the adapter's
 * filter on its own.
 */
package ixvalor.share.love_status.cute_phrases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.database.adapter.Category_Adapter;
import com.database.util.ApplicationContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        Screens.prepareDatabase();
        ApplicationContextHolder.getAppInstance().saveFont(24);
        ApplicationContextHolder.getAppInstance().saveThemeColor(5);
        main = Screens.open(MainActivity.class, null).get();
    }

    @Test
    public void categoriesAreSearchedOpenedAndTheMenuOpensEachScreen() {
        TextView first = Screens.rowText(main.lsv, 0);
        assertEquals(24f, first.getTextSize(), 0f);
        // Theme 5 is expected to give the forestgreen row background.
        assertEquals(R.drawable.theme_forestgreen, Screens.drawableId(Screens.row(main.lsv, 0).getBackground()));

        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.search).getActionView();
        // Only Bom dia contains dia, so the list shrinks to one row.
        search.setQuery("dia", false);
        assertEquals(Collections.singletonList("Bom dia"), Screens.rows(main.lsv));
        // Row 0 of the filtered list must open Bom dia rather than Amor, the first category
        // overall.
        Screens.tap(main.lsv, 0);
        QuotesListActivity list = Screens.follow(main, QuotesListActivity.class);
        assertEquals("Bom dia", list.toolbar.getTitle().toString());
        // Category 3 holds four quotes.
        assertEquals(4, list.lsv.getAdapter().getCount());

        int[] items = {R.id.action_favorites, R.id.action_font, R.id.action_theme, R.id.action_about};
        List<Class<? extends Activity>> screens = Arrays.asList(Favoritet_Activity.class,
                SettingActivity.class, Theme_SettingActivity.class, AboutActivity.class);
        // follow consumes each started intent and checks its class, so items and screens must stay
        // paired by index.
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            Screens.follow(main, screens.get(i));
        }
    }

    @Test
    public void categoryFilterIgnoresCaseShowsNothingWithoutAMatchAndClearingRestoresAll() {
        Category_Adapter adapter = main.adaptercategory;
        // AM matches Amor and Amizade whatever the case.
        adapter.filter("AM");
        assertEquals(Arrays.asList("Amor", "Amizade"), Screens.rows(main.lsv));
        adapter.filter("chuva");
        assertEquals(0, adapter.getCount());
        // An empty filter restores all four categories in id order.
        adapter.filter("");
        assertEquals(Arrays.asList("Amor", "Amizade", "Bom dia", "Fofura"), Screens.rows(main.lsv));
    }
}
