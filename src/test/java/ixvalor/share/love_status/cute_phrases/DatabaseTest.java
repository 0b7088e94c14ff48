/*
 * Checks DataBaseHelper against the shipped asset. After createDataBase, the categories come back
 * in id order and category 3 yields its own four quotes. A copy that is already in place must
 * survive a second createDataBase.
 */
package ixvalor.share.love_status.cute_phrases;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.database.database.DataBaseHelper;
import com.database.database.Pojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theCopiedDatabaseListsCategoriesAndEachCategorysOwnQuotes() throws Exception {
        DataBaseHelper db = new DataBaseHelper(app);
        db.createDataBase();
        List<String> categories = new ArrayList<String>();
        for (Pojo category : db.getAllCategoryList()) {
            categories.add(category.getQ_Id() + " " + category.getQ_CatName());
        }
        assertEquals(Arrays.asList("1 Amor", "2 Amizade", "3 Bom dia", "4 Fofura"), categories);

        List<String> quotes = new ArrayList<String>();
        // The second argument is not used by the query, so the id alone picks the quotes.
        for (Pojo quote : db.getAllContactsList("3", "Bom dia")) {
            assertEquals("3", quote.getQL_CatId());
            // In the shipped data, each quote's QL_QId equals its QL_Id.
            assertEquals(quote.getQL_Id(), quote.getQL_QId());
            quotes.add(quote.getQL_Id());
        }
        assertEquals(Arrays.asList("10", "11", "12", "13"), quotes);
    }

    @Test
    public void aLaterStartKeepsTheCopy() throws Exception {
        new DataBaseHelper(app).createDataBase();
        // Flag 0 is OPEN_READWRITE, which the delete needs because the helper itself only opens
        // read-only.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(app.getDatabasePath("quotes.db").getPath(), null, 0);
        copy.delete("Quotes_Category", "Q_Id = ?", new String[]{"4"});
        copy.close();

        DataBaseHelper db = new DataBaseHelper(app);
        db.createDataBase();
        // Four categories less the deleted one give 3; a fresh copy from the asset would give 4
        // again.
        assertEquals(3, db.getAllCategoryList().size());
    }
}
