/*
 * Shows the about screen. It installs a toolbar with an up arrow and colours that toolbar from the
 * theme index stored in the application's preferences. Up navigation goes through the same path as
 * the back button. The static application instance must already be set when onCreate reads the
 * theme.
 */
package ixvalor.share.love_status.cute_phrases;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.database.util.ApplicationContextHolder;

public class AboutActivity extends AppCompatActivity {

    WebView webview;
    ApplicationContextHolder AppC;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_about));
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Holder published by the Application constructor; used here only to read the theme index.
        AppC = ApplicationContextHolder.getAppInstance();

        // The stored theme colour selects the toolbar colour: 0 through 9 each map to one drawable.
        if(AppC.getThemeColor() == 0){
            toolbar.setBackgroundResource(R.drawable.theme_blueviolet);

        }else if(AppC.getThemeColor() == 1){
            toolbar.setBackgroundResource(R.drawable.theme_crimson);

        }else if(AppC.getThemeColor() == 2){
            toolbar.setBackgroundResource(R.drawable.theme_darkcyan);

        }else if(AppC.getThemeColor() == 3){
            toolbar.setBackgroundResource(R.drawable.theme_darkorchid);

        }else if(AppC.getThemeColor() == 4){
            toolbar.setBackgroundResource(R.drawable.theme_dodgerblue);

        }else if(AppC.getThemeColor() == 5){
            toolbar.setBackgroundResource(R.drawable.theme_forestgreen);

        }else if(AppC.getThemeColor() == 6){
            toolbar.setBackgroundResource(R.drawable.theme_indigo);

        }else if(AppC.getThemeColor() == 7){
            toolbar.setBackgroundResource(R.drawable.theme_mediumpurple);

        }else if(AppC.getThemeColor() == 8){
            toolbar.setBackgroundResource(R.drawable.theme_orangered);


        }else if(AppC.getThemeColor() == 9){
            // Any other stored value, for example 10, matches no branch, and the toolbar keeps the
            // background from the layout. Each comparison calls getThemeColor again, which reopens
            // the preferences file.
            toolbar.setBackgroundResource(R.drawable.theme_dimgray);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts exactly like the system back button, returning to whichever
                // screen started this one.
                onBackPressed();
                return true;

            default:
                // Returning true above claims the event; every other item id falls through to the
                // superclass.
                return super.onOptionsItemSelected(item);
        }


    }

}
