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
    ApplicationContextHolder Appc;
    private TextView tvNight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Appc = ApplicationContextHolder.getAppInstance();
        tvNight = findViewById(R.id.tv_viewnight);

        LinearLayout llNight = findViewById(R.id.st_ll_night);
        llNight.setOnClickListener(this);

        int night = Appc.getNight();
        if (night == 0) {
            tvNight.setText("BlueViolet_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_blueviolet);

        } else if (night == 1) {
            tvNight.setText("Crimson_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_crimson);

        } else if (night == 2) {
            tvNight.setText("DarkCyan_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_darkcyan);

        } else if (night == 3) {
            tvNight.setText("DarkOrchid_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_darkorchid);

        } else if (night == 4) {
            tvNight.setText("DodgerBlue_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_dodgerblue);

        } else if (night == 5) {
            tvNight.setText("ForestGreen_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_forestgreen);

        } else if (night == 6) {
            tvNight.setText("Indigo_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_indigo);
        } else if (night == 7) {
            tvNight.setText("MediumPurple_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_mediumpurple);

        } else if (night == 8) {
            tvNight.setText("OrangeRed_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_orangered);

        } else if (night == 9) {
            tvNight.setText("DimGray_Theme");
            toolbar.setBackgroundResource(R.drawable.theme_dimgray);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.st_ll_night) {
            int choice = 1;
            CharSequence[] item = {"BlueViolet_Theme", "Crimson_Theme", "DarkCyan_Theme", "DarkOrchid_Theme", "DodgerBlue_Theme", "ForestGreen_Theme", "Indigo_Theme", "MediumPurple_Theme", "OrangeRed_Theme", "DimGray_Theme"};

            int night = Appc.getNight();
            if (night == 0) {
                choice = 0;
            } else if (night == 1) {
                choice = 1;
            } else if (night == 2) {
                choice = 2;
            } else if (night == 3) {
                choice = 3;
            } else if (night == 4) {
                choice = 4;
            } else if (night == 5) {
                choice = 5;
            } else if (night == 6) {
                choice = 6;
            } else if (night == 7) {
                choice = 7;
            } else if (night == 8) {
                choice = 8;
            } else if (night == 9) {
                choice = 9;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Change Theme Mode");
            builder.setSingleChoiceItems(item, choice, onclickdialog1);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    DialogInterface.OnClickListener onclickdialog1 = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == 0) {
                Appc.saveNight(0);
                tvNight.setText("BlueViolet_Theme");
                dialog.dismiss();
            } else if (which == 1) {
                Appc.saveNight(1);
                tvNight.setText("Crimson_Theme");
                dialog.dismiss();
            } else if (which == 2) {
                Appc.saveNight(2);
                tvNight.setText("DarkCyan_Theme");
                dialog.dismiss();
            } else if (which == 3) {
                Appc.saveNight(3);
                tvNight.setText("DarkOrchid_Theme");
                dialog.dismiss();
            } else if (which == 4) {
                Appc.saveNight(4);
                tvNight.setText("DodgerBlue_Theme");
                dialog.dismiss();
            } else if (which == 5) {
                Appc.saveNight(5);
                tvNight.setText("ForestGreen_Theme");
                dialog.dismiss();
            } else if (which == 6) {
                Appc.saveNight(6);
                tvNight.setText("Indigo_Theme");
                dialog.dismiss();
            } else if (which == 7) {
                Appc.saveNight(7);
                tvNight.setText("MediumPurple_Theme");
                dialog.dismiss();
            } else if (which == 8) {
                Appc.saveNight(8);
                tvNight.setText("OrangeRed_Theme");
                dialog.dismiss();
            } else if (which == 9) {
                Appc.saveNight(9);
                tvNight.setText("DimGray_Theme");
                dialog.dismiss();
            }
        }
    };
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
