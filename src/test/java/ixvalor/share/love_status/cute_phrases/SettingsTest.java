/*
 * Checks the two settings screens and the about screen. Each setting opens a single-choice dialog
 * from its row. The test checks which entry the dialog marks, picks another, and then verifies the
 * stored value, the label, and that screens opened afterwards use it. Leaving a settings screen
 * with back starts the main screen.
 */
package ixvalor.share.love_status.cute_phrases;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.database.util.ApplicationContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void prepare() throws Exception {
        Screens.prepareDatabase();
    }

    /** Taps the setting's row, checks the entry that the dialog marks, and picks another. */
    static void pick(Activity settings, int row, int checked, int choice) {
        // The click on the row opens the dialog that getLatestAlertDialog then returns.
        settings.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // checked is the entry the dialog should mark before the pick, for example 0 on a first
        // visit.
        assertEquals(checked, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(choice);
    }

    static void backOpensTheMainScreen(Activity settings) {
        settings.onBackPressed();
        // The whole flag set is compared, so CLEAR_TOP must be the only flag on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(settings).peekNextStartedActivity().getFlags());
        Screens.follow(settings, MainActivity.class);
    }

    @Test
    public void thePickedFontSizeIsSavedShownAndUsedByEveryList() {
        SettingActivity settings = Screens.open(SettingActivity.class, null).get();
        TextView size = settings.findViewById(R.id.tv_viewFontSize);
        // Before any pick, the label reads FontSize-16 and entry 0 is marked.
        assertEquals("FontSize-16", size.getText().toString());
        // Entry 3 is expected to store 22 and relabel the row.
        pick(settings, R.id.st_ll_fontSize, 0, 3);
        assertEquals(22, ApplicationContextHolder.getAppInstance().getFont());
        assertEquals("FontSize-22", size.getText().toString());

        // Saves one favourite so the favourites screen has a row to measure.
        FavoritesTest.toggleFavourite("2", "7");
        // The main list, a category's quotes and the favourites all take the new size.
        assertEquals(22f, Screens.rowText(Screens.open(MainActivity.class, null).get().lsv, 0).getTextSize(), 0f);
        assertEquals(22f, Screens.rowText(Screens.openCategory("2", "").lsv, 0).getTextSize(), 0f);
        assertEquals(22f, Screens.rowText(Screens.open(Favoritet_Activity.class, null).get().lsv, 0).getTextSize(), 0f);
        backOpensTheMainScreen(settings);
    }

    @Test
    public void thePickedThemeIsSavedAndColoursTheRowsAndToolbars() {
        Theme_SettingActivity settings = Screens.open(Theme_SettingActivity.class, null).get();
        TextView theme = settings.findViewById(R.id.tv_viewnight);
        // Before any pick, the label reads BlueViolet_Theme with entry 0 marked; entry 1 stores 1
        // and reads Crimson_Theme.
        assertEquals("BlueViolet_Theme", theme.getText().toString());
        pick(settings, R.id.st_ll_night, 0, 1);
        assertEquals(1, ApplicationContextHolder.getAppInstance().getThemeColor());
        assertEquals("Crimson_Theme", theme.getText().toString());

        Theme_SettingActivity again = Screens.open(Theme_SettingActivity.class, null).get();
        // A settings screen opened after the pick colours its toolbar crimson, as do the quote
        // rows.
        assertEquals(R.drawable.theme_crimson, Screens.drawableId(again.findViewById(R.id.toolbar).getBackground()));
        QuotesListActivity list = Screens.openCategory("2", "");
        assertEquals(R.drawable.theme_crimson, Screens.drawableId(Screens.row(list.lsv, 0).getBackground()));
        backOpensTheMainScreen(settings);
    }

    @Test
    public void aboutOpensFromTheMainMenuTitledAndInTheStoredTheme() {
        // Stored before the main screen opens; theme 6 is expected to give the about toolbar the
        // indigo background.
        ApplicationContextHolder.getAppInstance().saveThemeColor(6);
        MainActivity main = Screens.open(MainActivity.class, null).get();
        shadowOf(main).clickMenuItem(R.id.action_about);
        AboutActivity about = Screens.follow(main, AboutActivity.class);
        androidx.appcompat.widget.Toolbar toolbar = about.findViewById(R.id.toolbar);
        assertEquals(about.getString(R.string.menu_about), toolbar.getTitle().toString());
        assertEquals(R.drawable.theme_indigo, Screens.drawableId(toolbar.getBackground()));
    }
}
