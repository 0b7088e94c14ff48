/*
 * Lets the user pick one of ten named theme colors, each kept as an index 0 to 9 through the
 * shared ApplicationContextHolder instance. On creation the activity reads the stored index, shows
 * its name and paints the toolbar with the matching drawable. Tapping the setting row opens a
 * single-choice dialog preselected at the stored index, and a pick saves the new index and updates
 * the label. Leaving by back or the up arrow finishes this screen and starts MainActivity with the
 * clear-top flag.
 */
package ixvalor.share.love_status.cute_phrases;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.database.util.ApplicationContextHolder;

public class Theme_SettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared holder that reads and saves the theme index; it is assigned in onCreate before the
     * click listener is registered, so every click handler sees it set.
     */
    ApplicationContextHolder Appc;
    /**
     * Label showing the current theme name; written in onCreate and again by the dialog listener
     * after each pick.
     */
    private TextView tvThemeColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference here because setSupportActionBar has just installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Appc = ApplicationContextHolder.getAppInstance();
        tvThemeColor = findViewById(R.id.tv_viewnight);

        LinearLayout llThemeColor = findViewById(R.id.st_ll_night);
        llThemeColor.setOnClickListener(this);

        // Index to name and drawable mapping, e.g. 2 gives "DarkCyan_Theme" and theme_darkcyan;
        // any value outside 0 to 9 matches no branch, leaving the label's layout text and the
        // toolbar's default background.
        int themeColor = Appc.getThemeColor();
        if (themeColor == 0) {
            tvThemeColor.setText("BlueViolet_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_blueviolet);

        } else if (themeColor == 1) {
            tvThemeColor.setText("Crimson_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_crimson);

        } else if (themeColor == 2) {
            tvThemeColor.setText("DarkCyan_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_darkcyan);

        } else if (themeColor == 3) {
            tvThemeColor.setText("DarkOrchid_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_darkorchid);

        } else if (themeColor == 4) {
            tvThemeColor.setText("DodgerBlue_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_dodgerblue);

        } else if (themeColor == 5) {
            tvThemeColor.setText("ForestGreen_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_forestgreen);

        } else if (themeColor == 6) {
            tvThemeColor.setText("Indigo_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_indigo);
        } else if (themeColor == 7) {
            tvThemeColor.setText("MediumPurple_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_mediumpurple);

        } else if (themeColor == 8) {
            tvThemeColor.setText("OrangeRed_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_orangered);

        } else if (themeColor == 9) {
            tvThemeColor.setText("DimGray_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_dimgray);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is routed through onBackPressed so both exits return to
        // MainActivity the same way.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.st_ll_night) {
            // Starts at 1, so a stored index outside 0 to 9 preselects "Crimson_Theme"; for 0 to 9
            // the chain below simply copies the stored index.
            int choice = 1;
            // Order must match the indices used in onCreate and in onclickdialog, since the dialog
            // reports the tapped position as the index that is saved.
            CharSequence[] item = {"BlueViolet_Theme", "Crimson_Theme", "DarkCyan_Theme", "DarkOrchid_Theme", "DodgerBlue_Theme", "ForestGreen_Theme", "Indigo_Theme", "MediumPurple_Theme", "OrangeRed_Theme", "DimGray_Theme"};

            int themeColor = Appc.getThemeColor();
            if (themeColor == 0) {
                choice = 0;
            } else if (themeColor == 1) {
                choice = 1;
            } else if (themeColor == 2) {
                choice = 2;
            } else if (themeColor == 3) {
                choice = 3;
            } else if (themeColor == 4) {
                choice = 4;
            } else if (themeColor == 5) {
                choice = 5;
            } else if (themeColor == 6) {
                choice = 6;
            } else if (themeColor == 7) {
                choice = 7;
            } else if (themeColor == 8) {
                choice = 8;
            } else if (themeColor == 9) {
                choice = 9;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Change Theme Mode");
            // Marks the entry at choice as checked; onclickdialog runs as soon as any entry is
            // tapped, with no confirm button.
            builder.setSingleChoiceItems(item, choice, onclickdialog);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Gets which as the tapped position, e.g. tapping "Indigo_Theme" gives 6, which is saved and
     * shown; the toolbar background is not changed here, only on the next onCreate.
     */
    DialogInterface.OnClickListener onclickdialog = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
                Appc.saveThemeColor(0);
                tvThemeColor.setText("BlueViolet_Theme");
                dialog.dismiss();
            } else if (which == 1) {
                Appc.saveThemeColor(1);
                tvThemeColor.setText("Crimson_Theme");
                dialog.dismiss();
            } else if (which == 2) {
                Appc.saveThemeColor(2);
                tvThemeColor.setText("DarkCyan_Theme");
                dialog.dismiss();
            } else if (which == 3) {
                Appc.saveThemeColor(3);
                tvThemeColor.setText("DarkOrchid_Theme");
                dialog.dismiss();
            } else if (which == 4) {
                Appc.saveThemeColor(4);
                tvThemeColor.setText("DodgerBlue_Theme");
                dialog.dismiss();
            } else if (which == 5) {
                Appc.saveThemeColor(5);
                tvThemeColor.setText("ForestGreen_Theme");
                dialog.dismiss();
            } else if (which == 6) {
                Appc.saveThemeColor(6);
                tvThemeColor.setText("Indigo_Theme");
                dialog.dismiss();
            } else if (which == 7) {
                Appc.saveThemeColor(7);
                tvThemeColor.setText("MediumPurple_Theme");
                dialog.dismiss();
            } else if (which == 8) {
                Appc.saveThemeColor(8);
                tvThemeColor.setText("OrangeRed_Theme");
                dialog.dismiss();
            } else if (which == 9) {
                Appc.saveThemeColor(9);
                tvThemeColor.setText("DimGray_Theme");
                dialog.dismiss();
            }
        }
    };
    @Override
    public void onBackPressed() {
        // Finishes this activity first, then the intent below starts MainActivity.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        // With clear-top, an existing MainActivity in the task has the activities above it removed
        // instead of gaining a second copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
