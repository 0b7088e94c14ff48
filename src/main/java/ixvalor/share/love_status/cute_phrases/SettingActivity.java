/*
 * Lets the user pick a font size from seven fixed values, 16 to 28 in steps of 2, stored through
 * ApplicationContextHolder's saveFont and getFont. onCreate shows the stored size as a label.
 * Tapping the font-size row opens a single-choice dialog with the stored size preselected.
 * onclickdialog saves the chosen entry and updates the label at once, with no confirm button.
 * Leaving by back or by the up arrow reopens MainActivity.
 */
package ixvalor.share.love_status.cute_phrases;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.database.util.ApplicationContextHolder;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Sizes in dialog order: entry k stands for 16 + 2k, so entry 3 is Font_22.
     */
    public static final int Font_16 = 16;
    public static final int Font_18 = 18;
    public static final int Font_20 = 20;
    public static final int Font_22 = 22;
    public static final int Font_24 = 24;
    public static final int Font_26 = 26;
    public static final int Font_28 = 28;
    /**
     * Set in onCreate. onclickdialog and onClick both use it, and neither can run before onCreate.
     */
    ApplicationContextHolder Appc;
    private TextView tvFontSize;

    DialogInterface.OnClickListener onclickdialog = new DialogInterface.OnClickListener()
    {
        public void onClick(DialogInterface dialog, int which)
        {
            // which is the index of the tapped entry in the sequences array built in onClick. Each
            // branch saves the size, writes the entry's own text to the label and closes the
            // dialog. An index outside 0 to 6 does nothing and leaves the dialog open.
            if(which==0) {
                Appc.saveFont(Font_16);
                tvFontSize.setText("FontSize-16");
                dialog.dismiss();
            }
            else if(which==1)
            {
                Appc.saveFont(Font_18);
                tvFontSize.setText("FontSize-18");
                dialog.dismiss();
            }
            else if(which==2)
            {
                Appc.saveFont(Font_20);
                tvFontSize.setText("FontSize-20");
                dialog.dismiss();
            }
            else if(which==3)
            {
                Appc.saveFont(Font_22);
                tvFontSize.setText("FontSize-22");
                dialog.dismiss();
            }
            else if(which==4)
            {
                Appc.saveFont(Font_24);
                tvFontSize.setText("FontSize-24");
                dialog.dismiss();
            }
            else if(which==5)
            {
                Appc.saveFont(Font_26);
                tvFontSize.setText("FontSize-26");
                dialog.dismiss();
            }
            else if(which==6)
            {
                Appc.saveFont(Font_28);
                tvFontSize.setText("FontSize-28");
                dialog.dismiss();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Appc = ApplicationContextHolder.getAppInstance();


        tvFontSize = findViewById(R.id.tv_viewFontSize);

        LinearLayout ll_st_fontSize = findViewById(R.id.st_ll_fontSize);
        ll_st_fontSize.setOnClickListener(this);

        // A stored 0 is shown as 16, the same as Font_16. Any value not among the seven keeps the
        // label text from the layout.
        int fontSize= Appc.getFont();
        if(fontSize==0 || fontSize==Font_16)
            tvFontSize.setText("FontSize-16");
        else if(fontSize==Font_18)
        {
            tvFontSize.setText("FontSize-18");
        }
        else if(fontSize==Font_20)
        {
            tvFontSize.setText("FontSize-20");
        }
        else if(fontSize==Font_22)
        {
            tvFontSize.setText("FontSize-22");
        }
        else if(fontSize==Font_24)
        {
            tvFontSize.setText("FontSize-24");
        }
        else if(fontSize==Font_26)
        {
            tvFontSize.setText("FontSize-26");
        }
        else if(fontSize==Font_28)
        {
            tvFontSize.setText("FontSize-28");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow goes through onBackPressed, so it also reopens MainActivity.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            return true;
        }

    }

    @Override
    public void onClick(View v) {
        int getId = v.getId();
        CharSequence[] sequences;
        // Unknown stored sizes preselect the second entry
        int SelectItemFont = 1;

        // Only the font-size row is registered with this listener, in onCreate.
        if (getId == R.id.st_ll_fontSize) {

            // The entry order must match the which indices in onclickdialog and the SelectItemFont
            // mapping below.
            sequences = new CharSequence[]{"FontSize-16", "FontSize-18", "FontSize-20", "FontSize-22", "FontSize-24", "FontSize-26", "FontSize-28"};

            int fontSize  = Appc.getFont();

            // Uses the same mapping as onCreate to get the index to preselect; for example, a
            // stored 24 gives 4.
            if (fontSize == 0 || fontSize == Font_16)
                SelectItemFont = 0;
            else if (fontSize == Font_18)
                SelectItemFont = 1;
            else if (fontSize == Font_20)
                SelectItemFont = 2;
            else if (fontSize == Font_22)
                SelectItemFont = 3;
            else if (fontSize == Font_24)
                SelectItemFont = 4;
            else if (fontSize == Font_26)
                SelectItemFont = 5;
            else if (fontSize == Font_28)
                SelectItemFont = 6;

            AlertDialog.Builder sfont = new AlertDialog.Builder(
                    SettingActivity.this);
            sfont.setTitle("Change Font Size");

            // Tapping an entry calls onclickdialog at once, so each tap saves without
            // confirmation.
            sfont.setSingleChoiceItems(sequences, SelectItemFont, onclickdialog);

            AlertDialog dialog = sfont.create();
            dialog.show();
        }

    }


    @Override
    public void onBackPressed() {
        // super finishes this screen, then the intent brings up MainActivity.
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the
        // task.
        super.onBackPressed();
        Intent mainIntent = new Intent(SettingActivity.this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }
}
