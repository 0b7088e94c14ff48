/*
 * Drives the quote list and the quote pages of a copied database through Screens. The list tests
 * cover row styling, the case-blind filter and the tap that opens the pages. The page tests cover
 * the starting page, swiping, sharing, copying and the favourite toggle, and sharedText and
 * pageTexts read back what the pages sent or show.
 */
package ixvalor.share.love_status.cute_phrases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import com.database.adapter.QuotesList_Adapter;
import com.database.util.ApplicationContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    static final String QUOTE_1 = "Você é o meu lugar favorito no mundo.";
    static final String QUOTE_4 = "Te amo hoje, amanhã e em todas as segundas-feiras.";
    static final String QUOTE_5 = "Meu coração tem o seu nome escrito com letra bonita.";

    @Before
    public void prepare() throws Exception {
        Screens.prepareDatabase();
    }

    @Test
    public void theListShowsACategorysQuotesFiltersThemAndATapOpensThePagesAtThatQuote() {
        ApplicationContextHolder.getAppInstance().saveFont(20);
        ApplicationContextHolder.getAppInstance().saveThemeColor(2);
        QuotesListActivity list = Screens.openCategory("1", "Amor");
        // Category 1, Amor, holds five quotes in the shipped data.
        assertEquals(5, list.lsv.getAdapter().getCount());
        assertEquals(20f, Screens.rowText(list.lsv, 0).getTextSize(), 0f);
        // Theme 2 is expected to give the darkcyan row background.
        assertEquals(R.drawable.theme_darkcyan, Screens.drawableId(Screens.row(list.lsv, 0).getBackground()));

        SearchView search = (SearchView) list.toolbar.getMenu().findItem(R.id.search).getActionView();
        // SORRISO matches one quote whatever the case.
        search.setQuery("SORRISO", false);
        assertEquals(1, list.lsv.getAdapter().getCount());
        Screens.tap(list.lsv, 0);
        QuotesDetailActivity pages = Screens.follow(list, QuotesDetailActivity.class);
        // The pages cover all five quotes of the category, not just the filtered row, and open at
        // index 1, where the matched quote sits in the full list.
        assertEquals(5, pages.quotes_page.getAdapter().getCount());
        assertEquals(1, pages.quotes_page.getCurrentItem());
    }

    @Test
    public void pagesStartAtTheTappedQuoteSwipeAndShowMarkupAsPlainText() {
        QuotesDetailActivity pages = Screens.openQuote("1", "4");
        // Quote 4 is the fourth quote in category 1, so the pager starts at index 3.
        assertEquals(3, pages.quotes_page.getCurrentItem());
        // pageTexts sees only the pages the pager has built, hence contains rather than an index.
        assertTrue(pageTexts(pages.quotes_page).contains(QUOTE_4));
        pages.quotes_page.setCurrentItem(4);
        assertTrue(pageTexts(pages.quotes_page).contains(QUOTE_5));
    }

    @Test
    public void whatsAppGetsTheQuoteDirectlyWhenInstalledElseTheChooserDoes() {
        QuotesDetailActivity pages = Screens.openQuote("1", "5");
        // With no com.whatsapp launcher activity installed, the share falls back to the chooser.
        pages.img_whats.performClick();
        assertEquals(QUOTE_5, sharedText(pages, null));

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        ShadowPackageManager packages = shadowOf(pages.getPackageManager());
        // Registering an activity with a MAIN and LAUNCHER filter makes the package look
        // installed, after which the send intent names it directly.
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(whatsApp, launcher);
        pages.img_whats.performClick();
        assertEquals(QUOTE_5, sharedText(pages, "com.whatsapp"));
    }

    @Test
    public void theShareButtonAndMenuItemSendTheCurrentQuoteThroughTheChooser() {
        QuotesDetailActivity pages = Screens.openQuote("1", "5");
        pages.img_redes.performClick();
        assertEquals(QUOTE_5, sharedText(pages, null));
        // The menu item must send the same current quote as the button.
        shadowOf(pages).clickMenuItem(R.id.share);
        assertEquals(QUOTE_5, sharedText(pages, null));
    }

    @Test
    public void theCopyButtonAndMenuItemPutTheCurrentQuoteOnTheClipboard() {
        QuotesDetailActivity pages = Screens.openQuote("1", "5");
        ClipboardManager clipboard = (ClipboardManager) pages.getSystemService(Context.CLIPBOARD_SERVICE);
        pages.img_copiar.performClick();
        assertEquals(QUOTE_5, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy also confirms with the copiado toast.
        assertEquals(pages.getString(R.string.copiado), ShadowToast.getTextOfLatestToast());

        // Moving to page 0 shows that the menu copy takes the quote on screen, quote 1, not the
        // one first opened.
        pages.quotes_page.setCurrentItem(0);
        // Cleared so the next toast read can only come from the menu item.
        ShadowToast.reset();
        shadowOf(pages).clickMenuItem(R.id.copy);
        assertEquals(QUOTE_1, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(pages.getString(R.string.copiado), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavMenuItemAddsAndRemovesTheQuoteAndItsIconFollowsThePage() {
        QuotesDetailActivity pages = Screens.openQuote("1", "4");
        // Item 0 of the toolbar menu is the fav item.
        MenuItem fav = pages.toolbar.getMenu().getItem(0);
        assertEquals(R.drawable.fav, Screens.drawableId(fav.getIcon()));

        shadowOf(pages).clickMenuItem(R.id.fav);
        assertEquals(pages.getString(R.string.adicionado), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_hover, Screens.drawableId(fav.getIcon()));
        // The pages' own favourites helper now holds the row for quote 4.
        assertEquals("4", pages.db.getAllData().get(0).getFQL_QId());

        // Page 4 is quote 5, which is not saved, so the icon goes back to empty; returning to page
        // 3 fills it again.
        pages.quotes_page.setCurrentItem(4);
        assertEquals(R.drawable.fav, Screens.drawableId(fav.getIcon()));
        pages.quotes_page.setCurrentItem(3);
        assertEquals(R.drawable.fav_hover, Screens.drawableId(fav.getIcon()));
        // A newly opened page for quote 4 reads the stored favourite too.
        assertEquals(R.drawable.fav_hover, Screens.drawableId(Screens.openQuote("1", "4").toolbar.getMenu().getItem(0).getIcon()));

        shadowOf(pages).clickMenuItem(R.id.fav);
        assertEquals(pages.getString(R.string.removido), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav, Screens.drawableId(fav.getIcon()));
        assertEquals(0, pages.db.getAllData().size());
    }

    @Test
    public void quoteFilterIgnoresCaseShowsNothingWithoutAMatchAndClearingRestoresAll() {
        QuotesListActivity list = Screens.openCategory("2", "Amizade");
        QuotesList_Adapter adapter = list.adapterquoteslist;
        // Only quote 8 of category 2 matches AMIZADE.
        adapter.filter("AMIZADE");
        assertEquals(1, adapter.getCount());
        assertEquals("8", adapter.getItem(0).getQL_Id());
        adapter.filter("saudade");
        assertEquals(0, adapter.getCount());
        adapter.filter("");
        assertEquals(4, adapter.getCount());
    }

    @Test
    public void thePageShownFirstIsTheOneWhoseIdIsThePositionElseTheFirst() {
        String[] ids = {"13", "31", "3"};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuotesDetailActivity.class)
                .putExtra("QID", ids).putExtra("QDETAIL", ids).putExtra("QCATID", ids).putExtra("QLID", ids);
        // The four extras are parallel arrays, and POSITION is looked up among the ids: 3 equals
        // the third id, so page 2 shows first.
        intent.putExtra("POSITION", 3);
        assertEquals(2, Screens.open(QuotesDetailActivity.class, intent).get().quotes_page.getCurrentItem());
        // 7 matches no id, so the pager falls back to page 0.
        intent.putExtra("POSITION", 7);
        assertEquals(0, Screens.open(QuotesDetailActivity.class, intent).get().quotes_page.getCurrentItem());
    }

    /** The text that the last started activity shares; with no package, it must be the chooser. */
    static String sharedText(QuotesDetailActivity pages, String directPackage) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start.
        Intent started = shadowOf(pages).getNextStartedActivity();
        Intent send = started;
        if (directPackage == null) {
            assertEquals(Intent.ACTION_CHOOSER, started.getAction());
            // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
            send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        // A direct send names the package, while one through the chooser names none.
        assertEquals(directPackage, send.getPackage());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static List<String> pageTexts(ViewPager pager) {
        List<String> texts = new ArrayList<String>();
        // Only children the pager has built are read, not every page of its adapter.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            texts.add(((TextView) page.findViewById(R.id.textView_quotes)).getText().toString());
        }
        return texts;
    }
}
