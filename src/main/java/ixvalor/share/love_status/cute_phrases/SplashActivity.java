/*
 * Prepares the database through DataBaseHelper, then goes straight to MainActivity when there is
 * no network, or else shows a loading screen while an interstitial ad loads. With a network,
 * MainActivity is reached when the ad closes, when it fails to load while the timer still runs, or
 * when a 14-second CountDownTimer expires. waitTimer is the shared state that keeps these paths
 * from overlapping: it is cancelled when the ad shows and set to null whenever it stops or
 * expires. Music is muted while the ad is shown and unmuted when it closes.
 */
package ixvalor.share.love_status.cute_phrases;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.database.database.DataBaseHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created in IniciarSplash, so it stays null on the offline path, where no ad code runs.
     */
    private InterstitialAd interstitial;
    ProgressBar Carregando;
    ImageView Fundo;
    /**
     * Non-null only while the fallback timer is running; PararContador and onFinish both set it to
     * null.
     */
    CountDownTimer waitTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        Carregando = findViewById(R.id.loading);
        Fundo = findViewById(R.id.background);
        DataBaseHelper handler = new DataBaseHelper(this);
        try {
            // A failed copy ends the splash without the main screen; the next start copies again.
            handler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }
        Verificador();
    }

    /**
     * Reports the decor view's focus, and false when the window or decor view is missing.
     * AdsEstaVisivel uses it to skip showing the ad while the splash is not in front.
     */
    public boolean hasWindowFocus() {
        final Window window = getWindow();
        if (window != null) {
            final View decorView = window.getDecorView();
            if (decorView != null) {
                return decorView.hasWindowFocus();
            }
        }
        return false;
    }

    public void AdsEstaVisivel(){
        Log.d("Quotes", "AdsEstaVisivel");
        // Without focus nothing happens here and the timer keeps running, so its expiry still
        // opens MainActivity.
        if (hasWindowFocus()) {
            // The timer is stopped before show() so it cannot start MainActivity while the ad is
            // on screen; onAdClosed starts it instead.
            PararContador();
            EsconderItens();
            _muteSound();
            interstitial.show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void Verificador() {
        Log.d("Quotes", "Verificador");
        if(isNetworkAvailable()){
            Log.d("Quotes", "Internet esta ON");
            IniciarSplash();
        } else {
            Log.d("Quotes", "Internet esta OFF");
            Intent i = new Intent(SplashActivity.this, MainActivity.class);

            // CLEAR_TASK together with NEW_TASK replaces the whole task, splash included, so back
            // from MainActivity does not return here.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    private void IniciarSplash() {
            // The timer starts before the ad request, so the 14 seconds cover loading as well as
            // waiting.
            contador();
            Log.d("Quotes", "IniciarSplash Solicitado");
            Carregando.setVisibility(View.VISIBLE);

            MobileAds.initialize(this, getString(R.string.google_app_id));

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.admob_inter));

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(getString(R.string.admob_test))
                    .addTestDevice(getString(R.string.admob_test_2))
                    .build();

            interstitial.loadAd(adRequest);

            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The sound is muted only when the ad is shown, and onAdClosed undoes it.
                    Log.d("Quotes", "Inter Carregado");
                    AdsEstaVisivel();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d("Quotes", "Inter Falhou");
                    // An expired timer has opened MainActivity already; else it is cancelled so
                    // MainActivity is not started a second time when it expires.
                    if (waitTimer == null) return;
                    PararContador();
                    IniciarMain();
                }

                @Override
                public void onAdOpened() {
                    Log.d("Quotes", "Inter Exibindo");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d("Quotes", "Inter Saiu do App");
                }

                @Override
                public void onAdClosed() {
                    _unmuteSound();
                    Log.d("Quotes", "Inter Fechado");
                    PararContador();
                    IniciarMain();
                }
            });
    }

    // Falls back to the main screen if no ad is shown within 14 seconds
    public void contador(){
        Log.d("Quotes", "Contador de 14 Seg. Iniciado");
        // 14000 ms in total with 100 ms ticks. onTick is empty, so only onFinish matters.
        waitTimer = new CountDownTimer(14000,100){

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Set to null first so that a later onAdFailedToLoad sees null and does not start
                // MainActivity again.
                waitTimer = null;
                EsconderItens();
                IniciarMain();
            }
        }.start();
    }

    public void PararContador(){
        Log.d("Quotes", "Contador Parado");
        // A second call after the timer is gone does nothing, as happens in onAdClosed after
        // AdsEstaVisivel has already stopped it.
        if(waitTimer != null){waitTimer.cancel();waitTimer=null;}
    }

    public void IniciarMain(){
        Log.d("Quotes", "IniciarMain");
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public void EsconderItens(){
        Log.d("Quotes", "EsconderItens");
        // Hides the loading bar and background so they are not visible behind the ad or while
        // switching to MainActivity.
        Carregando.setVisibility(View.GONE);
        Fundo.setVisibility(View.GONE);
    }

    private void _unmuteSound() {
        {AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE); amanager.setStreamMute(AudioManager.STREAM_MUSIC,false);}
    }
    private void _muteSound() {
        {AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE); amanager.setStreamMute(AudioManager.STREAM_MUSIC,true);}
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
