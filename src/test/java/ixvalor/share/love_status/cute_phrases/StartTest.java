/*
 * Tests the app's start path from the manifest's launcher activity to the main screen, both online
 * and offline. Each test opens an activity through Screens, runs the main looper with Robolectric
 * shadows, then checks which activity starts next and what the main screen shows, using show. One
 * test reads the splash's private interstitial field and that field's listener by reflection, so
 * it breaks if those fields are renamed.
 */
package ixvalor.share.love_status.cute_phrases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the app as Android would: the manifest's launcher activity, through to the main screen,
 * which it prints. Run alone, it is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void onlineTheFailedInterstitialOpensTheMainScreenOnce() throws Exception {
        Activity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loading).getVisibility());
        // Runs tasks queued on the main looper, including the load failure that
        // InterstitialAd.loadAd posts, before the main screen is followed.
        shadowOf(Looper.getMainLooper()).idle();
        show(Screens.follow(splash, MainActivity.class), "online");
        // Lets any delayed task run; the null check after it proves no further activity was
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anInterstitialLoadedWithoutFocusLeavesTheSoundOn() {
        ActivityController<SplashActivity> controller = Screens.open(SplashActivity.class, null);
        // Focus is lost before onAdLoaded fires, so music must stay unmuted.
        controller.windowFocusChanged(false);
        Object interstitial = ReflectionHelpers.getField(controller.get(), "interstitial");
        ((AdListener) ReflectionHelpers.getField(interstitial, "listener")).onAdLoaded();
        AudioManager audio = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void offlineTheMainScreenOpensAtOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = launch();
        assertEquals(View.GONE, splash.findViewById(R.id.loading).getVisibility());
        Intent next = shadowOf(splash).peekNextStartedActivity();
        // Both flags together make the main screen replace the splash in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        show(Screens.follow(splash, MainActivity.class), "offline");
    }

    private static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the launch intent the package manager builds from the manifest, so the test follows
        // whichever activity it names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Screens.open(launcher, launch).get();
    }

    private static void show(MainActivity main, String network) {
        // Prints before asserting, so the screen is shown even when a check fails.
        System.out.println("Main screen (" + network + "): " + main.toolbar.getTitle());
        for (String row : Screens.rows(main.lsv)) {
            System.out.println("  " + row);
        }
        assertEquals("Cute Phrases", main.toolbar.getTitle().toString());
        assertEquals(Arrays.asList("Amor", "Amizade", "Bom dia", "Fofura"), Screens.rows(main.lsv));
    }
}
