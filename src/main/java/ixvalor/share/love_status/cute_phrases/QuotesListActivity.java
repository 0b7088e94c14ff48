/*
 * Shows the quotes of one category, read from the database with the "id" and "catname" extras, in
 * a list that the toolbar search can filter, and opens QuotesDetailActivity for a tapped quote.
 * onCreate builds the toolbar, the list and the banner ad. onResume runs right after onCreate and
 * again on every return to this screen; it re-queries the rows, replaces the adapter, rebuilds the
 * four parallel arrays sent to the detail screen and loads a fresh interstitial. The click handler
 * reads allData, those arrays and the interstitial, so it relies on onResume having run first.
 * Music is muted while the interstitial is up and unmuted when it closes.
 */
package ixvalor.share.love_status.cute_phrases;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.database.adapter.QuotesList_Adapter;
import com.database.database.DataBaseHelper;
import com.database.database.Pojo;
import com.database.util.ApplicationContextHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuotesListActivity extends AppCompatActivity {

    ListView lsv;
    Toolbar toolbar;
    QuotesList_Adapter adapterquoteslist;
    ArrayList<String> allListQId;
    ArrayList<String> allListQDetails;
    ArrayList<String> allListQCatId;
    ArrayList<String> allListQLId;
    DataBaseHelper db;
    /**
     * Rows of the current category in query order. The click handler indexes this list by list
     * position, and onResume replaces it with a fresh query.
     */
    List<Pojo> allData;
    String catname, id, tablename;
    Pojo pojo;
    int textlength = 0;
    /**
     * Counts clicks between interstitial chances and runs from 1 to 4. The click handler advances
     * and resets it.
     */
    int counter = 1;
    /**
     * Parallel arrays built from allData in onResume: index k of each array holds one field of row
     * k. All four are sent whole to the detail screen.
     */
    String[] allArrayQId, allArrayQDetails, allArrayQCatId, allArrayQLId;
    private AdView mAdView;
    private InterstitialAd interstitial_menu;
    ApplicationContextHolder AppC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.quoteslist_activity);

        AppC = ApplicationContextHolder.getAppInstance();


        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        catname = intent.getStringExtra("catname");
        tablename = intent.getStringExtra("tablename");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(catname);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        lsv = findViewById(R.id.lsv_catitem);
        allListQId = new ArrayList<String>();
        allListQDetails = new ArrayList<String>();
        allListQCatId = new ArrayList<String>();
        allListQLId = new ArrayList<String>();
        // These start with length 0 and are refilled in onResume, which runs before any click can
        // reach the list.
        allArrayQId = new String[allListQId.size()];
        allArrayQDetails = new String[allListQDetails.size()];
        allArrayQCatId = new String[allListQCatId.size()];
        allArrayQLId = new String[allListQLId.size()];

        db = new DataBaseHelper(this);
        // This is the first load; onResume runs right after and queries again, replacing this list
        // and its adapter.
        allData = db.getAllContactsList(id, catname);
        adapterquoteslist = new QuotesList_Adapter(QuotesListActivity.this, R.layout.item_quoteslist, allData);
        lsv.setAdapter(adapterquoteslist);

        lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pojo = allData.get(position);
                // The row's QL_Id goes to the detail screen as an int. Integer.parseInt throws
                // NumberFormatException if that string is not a plain decimal integer.
                int quoteId = Integer.parseInt(pojo.getQL_Id());
                // Send ID Here to Show ID Details
                Intent i = new Intent(QuotesListActivity.this, QuotesDetailActivity.class);
                i.putExtra("POSITION", quoteId);
                // Each array is sent whole, not just the tapped row, so the extras grow with the
                // number of rows in the category.
                i.putExtra("QID", allArrayQId);
                i.putExtra("QDETAIL", allArrayQDetails);
                i.putExtra("QCATID", allArrayQCatId);
                i.putExtra("QLID", allArrayQLId);
                startActivity(i);
                // Show the interstitial on every fourth click
                if(counter==4) {
                    if (interstitial_menu.isLoaded()) {
                        // Muting comes before show(); the listener set in onResume unmutes in
                        // onAdClosed.
                        _muteSound();
                        interstitial_menu.show();
                    }
                    counter=1;
                }else{
                    counter++;
                }

            }
        });

        MobileAds.initialize(this, getString(R.string.google_app_id));
        Log.d("Quotes_ADS","initialize Frases");

        // The two test-device ids mark requests from those devices as test requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.admob_test))
                .addTestDevice(getString(R.string.admob_test_2))
                .build();
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        Log.d("Quotes_ADS","adRequest Banner Frases");
    }

    public void onResume() {
        super.onResume();
        // Re-querying on each resume picks up database changes made while another screen was on
        // top.
        allData = db.getAllContactsList(id, catname);
        adapterquoteslist = new QuotesList_Adapter(QuotesListActivity.this, R.layout.item_quoteslist, allData);
        lsv.setAdapter(adapterquoteslist);
        // Lists and arrays are rebuilt from scratch, so rows from an earlier resume are not
        // appended a second time.
        allListQId = new ArrayList<String>();
        allListQDetails = new ArrayList<String>();
        allListQCatId = new ArrayList<String>();
        allListQLId = new ArrayList<String>();
        allArrayQId = new String[allListQId.size()];
        allArrayQDetails = new String[allListQDetails.size()];
        allArrayQCatId = new String[allListQCatId.size()];
        allArrayQLId = new String[allListQLId.size()];
        for (int i = 0; i < allData.size(); i++) {
            Pojo pojo = allData.get(i);
            allListQId.add(pojo.getQL_Id());
            // toArray fills the given array when it is large enough and otherwise returns a new
            // one sized to the list. Here the list is always one longer than the array, so each
            // pass returns a new array. With 3 rows the last pass returns arrays of length 3,
            // matching allData.size().
            allArrayQId = allListQId.toArray(allArrayQId);
            allListQDetails.add(pojo.getQL_Quotes());
            allArrayQDetails = allListQDetails.toArray(allArrayQDetails);
            allListQCatId.add(pojo.getQL_CatId());
            allArrayQCatId = allListQCatId.toArray(allArrayQCatId);
            allListQLId.add(pojo.getQL_QId());
            allArrayQLId = allListQLId.toArray(allArrayQLId);
        }

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.admob_test))
                .addTestDevice(getString(R.string.admob_test_2))
                .build();

        // A new interstitial is created and requested on each resume, replacing the previous
        // object and its listener.
        interstitial_menu = new InterstitialAd(this);
        interstitial_menu.setAdUnitId(getString(R.string.admob_inter_menu));
        interstitial_menu.loadAd(adRequest);
        Log.d("Quotes_ADS","adRequest Interstitial Frases");
        interstitial_menu.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                _unmuteSound();
            }
        });
    }
    /**
     * Clears the mute that _muteSound set on the music stream.
     */
    private void _unmuteSound() {
        {AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE); amanager.setStreamMute(AudioManager.STREAM_MUSIC,false);}
    }
    private void _muteSound() {
        {AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE); amanager.setStreamMute(AudioManager.STREAM_MUSIC,true);}
    }

    public void onPause() {
        super.onPause();
        Log.d("Quotes_ADS","Lista Pausada");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.listhome, menu);
        // searchView and searchMenuItem both come from R.id.search in the just-inflated listhome
        // menu.
        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        final MenuItem searchMenuItem = menu.findItem(R.id.search);


        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus collapses the search field and empties its text without submitting
                // it.
                if (!hasFocus) {
                    searchMenuItem.collapseActionView();
                    searchView.setQuery("", false);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query is lowercased with the device's default locale and passed to the
                // adapter's filter on every keystroke, not only on submit.
                String text = newText.toLowerCase(Locale.getDefault());
                if (adapterquoteslist != null) {
                    adapterquoteslist.filter(text);
                }
                // Returning false from both callbacks leaves SearchView to its default handling.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Only the toolbar's up arrow is handled here, and it acts like the back button; other
        // items go to the superclass.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            return true;
        }

    }


}
