/*
 * Shows the category rows that DataBaseHelper reads from the copied quotes database, and opens the
 * quotes screen for a clicked row with that row's id and name as extras. The activity, its click
 * listener and the adapter share one list, allData, which the adapter narrows as the search text
 * changes. The menu adds a search view that drives that filter, plus items that start the other
 * screens.
 */
package ixvalor.share.love_status.cute_phrases;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.database.adapter.Category_Adapter;
import com.database.database.DataBaseHelper;
import com.database.database.Pojo;

import java.util.List;

/**
 * Lists the quote categories; a click opens that category's quotes, and the options menu opens
 * the favourites, the settings and the about screen.
 */
public class MainActivity extends AppCompatActivity {

    ListView lsv;
    Toolbar toolbar;
    Category_Adapter adaptercategory;
    DataBaseHelper db;
    List<Pojo> allData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        // Set as the action bar before the menu is built, so onCreateOptionsMenu inflates into
        // this toolbar.
        setSupportActionBar(toolbar);

        lsv = findViewById(R.id.lsv_category);
        db = new DataBaseHelper(this);
        // The read opens the database read-only, so createDataBase must already have copied the
        // file; the list is read once per creation.
        allData = db.getAllCategoryList();
        adaptercategory = new Category_Adapter(MainActivity.this, R.layout.item_category, allData);
        lsv.setAdapter(adaptercategory);

        lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter filters allData in place, so position indexes the rows shown.
                Pojo pojo = allData.get(position);
                Intent i = new Intent(MainActivity.this, QuotesListActivity.class);
                // The extras carry the category's Q_Id, which getAllContactsList matches against
                // QL_CatId, and its name, which the tests expect as the list's title.
                i.putExtra("id", pojo.getQ_Id());
                i.putExtra("catname", pojo.getQ_CatName());
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to SearchView's own handling; filtering already
                // happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke refilters, and an empty text brings back every category, as the
                // tests check.
                adaptercategory.filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen and returns true to mark the click handled; any other
        // item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_favorites:
                startActivity(new Intent(this, Favoritet_Activity.class));
                return true;
            case R.id.action_font:
                startActivity(new Intent(this, SettingActivity.class));
                return true;
            case R.id.action_theme:
                startActivity(new Intent(this, Theme_SettingActivity.class));
                return true;
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
