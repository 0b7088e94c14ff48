/*
 * Lists the saved favourite quotes from DataBaseHelperFav, with a search box that filters the
 * adapter and a tap that opens QuotesDetailActivity. onResume reloads the rows every time the
 * screen comes back, rebuilds the adapter, shows or hides the empty message, and rebuilds four
 * parallel string arrays from those same rows. A tap passes those arrays plus the tapped row's
 * quote id, so it relies on onResume having filled them; the lifecycle runs onResume after
 * onCreate, before the user can tap.
 */
package ixvalor.share.love_status.cute_phrases;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.database.adapter.FavoriteAdapter;
import com.database.database.DataBaseHelperFav;
import com.database.database.PojoFav;
import com.database.util.ApplicationContextHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Favoritet_Activity extends AppCompatActivity {
    PojoFav pojo;
    ListView lsv;
    DataBaseHelperFav db;
    FavoriteAdapter adapter;
    /**
     * Replaced on each onResume together with the adapter, so click positions index the list the
     * current adapter was built from.
     */
    List<PojoFav> allData;
    TextView txt_no;
    int textlength = 0;
    String[] allArrayQId;
    /**
     * Parallel arrays: index i of each describes the same favourite row, in the order getAllData
     * returned them.
     */
    String[] allArrayQDetails;
    String[] allArrayQCatId;
    String[] allArrayQLId;
    /**
     * Growable lists used in onResume to build the matching arrays above.
     */
    ArrayList<String> allListQId;
    ArrayList<String> allListQDetails;
    ArrayList<String> allListQCatId;
    ArrayList<String> allListQLId;
    ApplicationContextHolder AppC;
    private AdView mAdView;

    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which would otherwise make it
        // throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.favorite_activity);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.barra_favoritos));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppC = ApplicationContextHolder.getAppInstance();

        MobileAds.initialize(this, getString(R.string.google_app_id));
        // The two test device ids from resources make those devices receive test ads instead of
        // live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.admob_test)).addTestDevice(getString(R.string.admob_test_2)).build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);

        lsv = findViewById(R.id.lsv_favorite);

        txt_no = findViewById(R.id.textView1);
        db = new DataBaseHelperFav(this);


        // This first load is replaced almost at once by the reload in onResume.
        allData = db.getAllData();
        adapter = new FavoriteAdapter(this, R.layout.item_quoteslist, allData);
        lsv.setAdapter(adapter);

        lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // Reads the field at click time, so it uses the list from the latest onResume.
                pojo = allData.get(position);

                // parseInt throws NumberFormatException if the stored quote id is not decimal
                // text.
                int quoteId = Integer.parseInt(pojo.getFQL_QId());

                Intent it = new Intent(Favoritet_Activity.this, QuotesDetailActivity.class);
                it.putExtra("POSITION", quoteId);
                it.putExtra("QID", allArrayQId);
                it.putExtra("QDETAIL", allArrayQDetails);
                it.putExtra("QCATID", allArrayQCatId);
                it.putExtra("QLID", allArrayQLId);

                startActivity(it);
            }
        });
    }

    public void onResume() {
        super.onResume();

        // Reloading here picks up favourites added or removed on the detail screen when the user
        // comes back.
        allData = db.getAllData();
        adapter = new FavoriteAdapter(this, R.layout.item_quoteslist, allData);
        lsv.setAdapter(adapter);



        // INVISIBLE hides the message but keeps its space in the layout.
        if (allData.size() == 0) {
            txt_no.setVisibility(View.VISIBLE);
        } else {
            txt_no.setVisibility(View.INVISIBLE);
        }

        allListQId = new ArrayList<String >();
        allListQDetails = new ArrayList<String>();
        allListQCatId = new ArrayList<String >();
        allListQLId = new ArrayList<String>();

        // Zero-length arrays; toArray returns a new, correctly sized array whenever the one passed
        // in is too small.
        allArrayQId = new String[allListQId.size()];
        allArrayQDetails = new String[allListQDetails.size()];
        allArrayQCatId = new String[allListQCatId.size()];
        allArrayQLId = new String[allListQLId.size()];


        // With 3 rows, each array ends with 3 entries. toArray runs on every pass, but the result
        // matches a single call made after the loop.
        for (int i = 0; i < allData.size(); i++) {
            PojoFav fav = allData.get(i);

            // The row id goes into QID, while the quote id goes into QLID; the detail screen uses
            // QLID for favourite lookups.
            allListQId.add(fav.getFQL_Id());/*Create Array List*/
            allArrayQId = allListQId.toArray(allArrayQId);

            allListQDetails.add(fav.getFQL_Quotes());
            allArrayQDetails =  allListQDetails.toArray(allArrayQDetails);

            allListQCatId.add(fav.getFQL_CatId());
            allArrayQCatId =  allListQCatId.toArray(allArrayQCatId);

            allListQLId.add(fav.getFQL_QId());/*QLISTId*/
            allArrayQLId =  allListQLId.toArray(allArrayQLId);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fav_search, menu);

        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        final MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the search field loses focus, the action view collapses and its text is
                // cleared.
                if (!hasFocus) {
                    searchMenuItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Lowercased with the default locale; the adapter does the matching, and is
                // null-checked because the menu can be built before it exists.
                String text = newText.toLowerCase(Locale.getDefault());
                if (adapter != null) {
                   adapter.filter(text);
                }
                // Returning false leaves SearchView's default handling in place; submit does the
                // same.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
