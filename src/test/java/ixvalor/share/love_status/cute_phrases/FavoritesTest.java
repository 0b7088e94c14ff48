/*
 * Tests the favourites screen end to end through Screens, saving favourites the way a user does,
 * by pressing the fav item on a quote's page. The tests check the saved order, the empty text, the
 * stored font and theme, the search filter and the jump from a row to the pages.
 */
package ixvalor.share.love_status.cute_phrases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.database.util.ApplicationContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    static final String QUOTE_3 = "Cada dia ao seu lado é um presente que eu abro com carinho.";
    static final String QUOTE_13 = "Bom dia para quem faz o meu dia começar melhor.";

    @Before
    public void prepare() throws Exception {
        Screens.prepareDatabase();
    }

    /** Favourites the quote on its page, as a user would. */
    static void toggleFavourite(String categoryId, String quoteId) {
        QuotesDetailActivity pages = Screens.openQuote(categoryId, quoteId);
        // The same press adds a quote that is not saved and removes one that is, so calling this
        // twice on one quote undoes it.
        shadowOf(pages).clickMenuItem(R.id.fav);
    }

    @Test
    public void theScreenListsTheFavouritesSavedOnThePagesAndShowsTheEmptyTextWithoutAny() {
        // Font and theme are stored before the screen opens, so its rows are built with them.
        ApplicationContextHolder.getAppInstance().saveFont(26);
        ApplicationContextHolder.getAppInstance().saveThemeColor(8);
        ActivityController<Favoritet_Activity> screen = Screens.open(Favoritet_Activity.class, null);
        Favoritet_Activity favourites = screen.get();
        assertEquals(View.VISIBLE, favourites.txt_no.getVisibility());
        assertEquals(0, favourites.lsv.getAdapter().getCount());

        toggleFavourite("3", "13");
        toggleFavourite("1", "3");
        // The test expects the favourites saved meanwhile to show only after this stop and restart
        // cycle.
        screen.pause().stop().restart().start().resume();
        // Rows follow the save order, quote 13 before quote 3, not category or id order.
        assertEquals(Arrays.asList(QUOTE_13, QUOTE_3), Screens.rows(favourites.lsv));
        assertEquals(View.INVISIBLE, favourites.txt_no.getVisibility());
        assertEquals(26f, Screens.rowText(favourites.lsv, 0).getTextSize(), 0f);
        // Theme 8 is expected to give the orangered row background.
        assertEquals(R.drawable.theme_orangered, Screens.drawableId(Screens.row(favourites.lsv, 0).getBackground()));

        toggleFavourite("3", "13");
        screen.pause().stop().restart().start().resume();
        assertEquals(Collections.singletonList(QUOTE_3), Screens.rows(favourites.lsv));
    }

    @Test
    public void theSearchTextFiltersTheFavourites() {
        toggleFavourite("3", "13");
        toggleFavourite("1", "3");
        Favoritet_Activity favourites = Screens.open(Favoritet_Activity.class, null).get();
        SearchView search = (SearchView) favourites.toolbar.getMenu().findItem(R.id.search).getActionView();
        // The upper-case query still matches the lower-case text of quote 13.
        search.setQuery("BOM DIA", false);
        assertEquals(Collections.singletonList(QUOTE_13), Screens.rows(favourites.lsv));
        search.setQuery("", false);
        assertEquals(2, favourites.lsv.getAdapter().getCount());
    }

    @Test
    public void aTapOpensThePagesOverTheFavouritesAtTheTappedOne() {
        toggleFavourite("3", "13");
        toggleFavourite("1", "3");
        Favoritet_Activity favourites = Screens.open(Favoritet_Activity.class, null).get();
        // Row 1 is quote 3. The pages then span just the two favourites and open at that index,
        // with the filled fav icon because the quote is saved.
        Screens.tap(favourites.lsv, 1);
        QuotesDetailActivity pages = Screens.follow(favourites, QuotesDetailActivity.class);
        assertEquals(2, pages.quotes_page.getAdapter().getCount());
        assertEquals(1, pages.quotes_page.getCurrentItem());
        assertEquals(R.drawable.fav_hover, Screens.drawableId(pages.toolbar.getMenu().getItem(0).getIcon()));
    }
}
