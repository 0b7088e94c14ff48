/*
 * Pages through quotes passed in as four parallel string arrays (ids, text, category ids, quote
 * ids) and lets the user share, copy, or mark the current page as a favourite. onCreate reads the
 * arrays, builds a ViewPager whose page count is the id array's length, and jumps to the page
 * whose id matches the POSITION extra. The favourite icon (menu item 0) follows a
 * DataBaseHelperFav lookup by quote id: FirstFav sets it when the menu is built, the page listener
 * on each page change, and AddtoFav and RemoveFav after a toggle. Every handler indexes all four
 * arrays by the current page.
 */
package ixvalor.share.love_status.cute_phrases;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.database.database.DataBaseHelperFav;
import com.database.database.PojoFav;
import com.database.util.ApplicationContextHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class QuotesDetailActivity extends AppCompatActivity {
    ViewPager quotes_page;

    /**
     * These hold the values last written by the pager adapter or a handler; because the pager
     * builds neighbouring pages, they need not describe the visible page.
     */
    String qid;
    String qlid;
    String qtname;
    String qdetails;
    String qcatid;
    public DataBaseHelperFav db;
    ImageView img_whats,img_twit,img_fb,img_copiar,img_redes;
    String[] allArrayQId;
    String[] allArrayQDetails;
    String[] allArrayQCatId;
    String[] allArrayQLId;
    String[] allArrayTName;

    int position;
    Toolbar toolbar;
    /**
     * Set in onCreateOptionsMenu; the page listener and the favourite methods use item 0, so they
     * need the menu to exist first.
     */
    private Menu menu;
    int lastPage;
    int counter = 1;
    ApplicationContextHolder AppC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which would otherwise make it throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.quotesviewpager_activity);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppC = ApplicationContextHolder.getAppInstance();

        quotes_page = findViewById(R.id.quotes_viewepager);

        img_whats = findViewById(R.id.image_whats);
        img_redes = findViewById(R.id.image_redes);
        img_copiar = findViewById(R.id.image_copiar);


        db = new DataBaseHelperFav(this);

        Intent intent = getIntent();

        // Falls back to 0 when the extra is missing.
        final int startPosition = intent.getIntExtra("POSITION", 0);
        // getStringArrayExtra returns null for a missing extra, and the length read below would
        // then throw.
        allArrayQId = intent.getStringArrayExtra("QID");
        allArrayQDetails = intent.getStringArrayExtra("QDETAIL");
        allArrayQCatId = intent.getStringArrayExtra("QCATID");
        allArrayQLId = intent.getStringArrayExtra("QLID");


        // lastPage is the last page's index. An empty array gives -1.
        lastPage = allArrayQId.length - 1;

        // Created after the arrays are read, because getCount and instantiateItem read them.
        QuotePagerAdapter adapter = new QuotePagerAdapter();
        quotes_page.setAdapter(adapter);

        int pos = 0;
        boolean Present = false;

        // Picks the first index whose id is startPosition as decimal text. With no match the
        // pager stays on page 0.
        for (int i = 0; i < allArrayQId.length; i++) {

            if (allArrayQId[i].equals(String.valueOf(startPosition))) {
                Present = true;
                pos = i;
                break;
            }
        }

        if (Present) {
            // Example: ids {"4","7","9"} with POSITION 7 gives pos 1, so the pager opens on the
            // second page.
            quotes_page.setCurrentItem(pos);
        }

        quotes_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Uses the pager's current item as the index into the quote-id array.
                int NowPos = quotes_page.getCurrentItem();
                qlid = allArrayQLId[NowPos];
                List<PojoFav> dat =  db.getFavRow(qlid);
                // No favourite row gives the outline icon, and a row whose quote id matches gives
                // the filled one. A row that does not match leaves the icon as it is. The
                // assignment inside equals stores the same value again.
                if(dat.size() == 0) {
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav));
                }else if(dat.get(0).getFQL_QId().equals(qlid = allArrayQLId[NowPos])){
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Logs every scroll state change under the tag "Morgan".
                Log.d("Morgan", "Mudou");
            }
        });



        img_whats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = quotes_page.getCurrentItem();
                qdetails = allArrayQDetails[position];
                // If WhatsApp has a launch intent the text goes straight to it; otherwise the
                // system chooser lets the user pick an app.
                if (isAppInstalled()) {
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    // Appending "" turns a null quote into the text "null" rather than a null
                    // extra.
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, qdetails + "");
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");
                    startActivity(whatsappIntent);

                } else { // No WhatsApp installed, let the user pick an app
                    Intent whatsappIntent = new Intent();
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, qdetails + "");
                    whatsappIntent.setType("text/plain");

                    // A null title makes the chooser use the system's default heading.
                    startActivity(Intent.createChooser(whatsappIntent, null));
                }

            }
        });


        img_redes.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 position = quotes_page.getCurrentItem();
                 qdetails = allArrayQDetails[position];
                 Intent sendIntent = new Intent();
                 sendIntent.setAction(Intent.ACTION_SEND);
                 sendIntent.putExtra(Intent.EXTRA_TEXT, qdetails + "");
                 sendIntent.setType("text/plain");
                 startActivity(Intent.createChooser(sendIntent, null));
             }
         }
        );


        img_copiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = quotes_page.getCurrentItem();
                qdetails = allArrayQDetails[position];

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip label is empty; only the quote text is copied.
                ClipData clip = ClipData.newPlainText("", "" + qdetails);
                clipboard.setPrimaryClip(clip);
                Toast toast = Toast.makeText(QuotesDetailActivity.this, getString(R.string.copiado), Toast.LENGTH_SHORT);
                // Centred, shifted 250 pixels down from the middle of the screen.
                toast.setGravity(Gravity.CENTER, 0, 250);
                toast.show();
            }
        });


    }

    public void onResume() {
        super.onResume();

        // Runs on every resume, so each return to this screen loads a fresh banner and
        // interstitial. The interstitial lives only in a local variable.
        MobileAds.initialize(this, getString(R.string.google_app_id));
        Log.d("Morgan_ADS", "initialize QuotesDetail");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.admob_test)).addTestDevice(getString(R.string.admob_test_2)).build();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        Log.d("Morgan_ADS", "adRequest Banner QuotesDetail");
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_inter_menu));
        interstitialAd.loadAd(adRequest);
        Log.d("Morgan_ADS", "adRequest Interstitial QuotesDetail");
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Stored before FirstFav, which sets item 0's icon through this field.
        this.menu = menu;
        // Sets the starting icon for whichever page the pager shows when the menu is built.
        FirstFav();

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.copy:
                position = quotes_page.getCurrentItem();
                qdetails = allArrayQDetails[position];

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", "" + qdetails);
                clipboard.setPrimaryClip(clip);
                Toast toast = Toast.makeText(this, getString(R.string.copiado), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 250);
                toast.show();
                return true;
            case R.id.fav:
                position = quotes_page.getCurrentItem();
                qlid = allArrayQLId[position];
                List<PojoFav> dat =  db.getFavRow(qlid);
                if(dat.size() == 0) {
                    // Same toggle rule as the page listener: no row adds a favourite, a matching
                    // row removes it, and a non-matching row does nothing.
                    AddtoFav(position);
                }else if(dat.get(0).getFQL_QId().equals(qlid = allArrayQLId[position])){
                    RemoveFav(position);
                }
                return true;
            case R.id.share:
                position = quotes_page.getCurrentItem();
                qdetails = allArrayQDetails[position];
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, qdetails + "");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, null));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Saves all four values of the given page as a new favourite row and switches the icon to the
     * filled one.
     */
    public void AddtoFav(int position){

            qid = allArrayQId[position];
            qdetails = allArrayQDetails[position];
            qcatid = allArrayQCatId[position];
            qlid = allArrayQLId[position];

         db.AddtoFavoriteFv(new PojoFav(qid, qdetails, qcatid,qlid));
        Toast toast=  Toast.makeText(getApplicationContext(),getString(R.string.adicionado), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,252);
        toast.show();

        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover));
    }

    /**
     * Builds a PojoFav from the quote id alone and passes it to the database for removal, then
     * shows the outline icon.
     */
    public void RemoveFav(int position){


        qlid = allArrayQLId[position];
        db.RemoveFav(new PojoFav(qlid));
        Toast toast=  Toast.makeText(getApplicationContext(),getString(R.string.removido), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,250);
        toast.show();
        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav));
    }
    /**
     * Sets the favourite icon for the pager's current page with the same lookup as the page
     * listener.
     */
    public  void FirstFav(){
        int first = quotes_page.getCurrentItem();
        String fav = allArrayQLId[first];
        List<PojoFav> dat =  db.getFavRow(fav);
        if(dat.size() == 0) {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav));
        }else if(dat.get(0).getFQL_QId().equals(fav)){
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover));
        }
    }

    /**
     * getLaunchIntentForPackage returns null when no launchable activity is found for WhatsApp, so
     * null means false.
     */
    protected boolean isAppInstalled() {
        PackageManager pm = getPackageManager();
        Intent appStartIntent = pm.getLaunchIntentForPackage("com.whatsapp");
        if (null != appStartIntent)
        {
            return true;
        }
        return false;
    }


    /**
     * Builds one page per quote by reading the outer activity's arrays at the page index.
     */
    private class QuotePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        QuotePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // Page count comes from the id array alone; the other arrays must be at least this
            // long.
            return allArrayQId.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as its key, so a view matches only its
            // own key.
            return view.equals(o);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup view, int position) {
            // Inflated without attaching, then added below by hand, so the view is added exactly
            // once.
            View pageLayout = inflater.inflate(R.layout.quotesdetail_activity, view, false);

            final TextView textView_quotes = pageLayout.findViewById(R.id.textView_quotes);
            RelativeLayout layout = pageLayout.findViewById(R.id.quosec);

            // Writes the activity's shared fields for this page; handlers reread by current item
            // instead of trusting them.
            qid = allArrayQId[position];
            qdetails = allArrayQDetails[position];
            qcatid = allArrayQCatId[position];
            qlid = allArrayQLId[position];

            // fromHtml followed by toString drops any markup and shows only the plain text.
            textView_quotes.setText(Html.fromHtml(qdetails).toString());

            view.addView(pageLayout, 0);
            return pageLayout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
