/*
 * Walks the first launch step by step: the splash video is completed by hand, the initial mall
 * selection loads three malls, and Confirm downloads content and opens login. Afterwards it checks
 * the recorded request and reads the Room database back to confirm that the first mall was stored
 * as selected, along with its way-finding file.
 */
package com.belbera.malls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbera.malls.activity.InitialMallSelectionActivity;
import com.belbera.malls.activity.LoginActivity;
import com.belbera.malls.activity.SplashScreenActivity;
import com.belbera.malls.dagger.database.DatabaseModule;
import com.belbera.malls.database.AppDatabase;
import com.belbera.malls.model.Mall;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The first start on an empty phone: splash, initial mall selection, content download, login. */
public class StartTest extends AppTestBase {
    @Test
    public void firstStartPicksTheFirstMallDownloadsItsContentAndShowsLogin() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        VideoView video = splash.findViewById(R.id.splashScreenVideoView);
        // Robolectric plays no video, so the splash screen's completion listener is fired
        // directly.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        waitUntil("the splash to finish", splash::isFinishing);
        System.out.println("Splash screen shows its video, then opens the initial mall selection.");

        InitialMallSelectionActivity selection = follow(splash, InitialMallSelectionActivity.class);
        RecyclerView malls = selection.findViewById(R.id.welcomeRecyclerView);
        // The adapter count must reach 3, the number of malls the test expects from the server.
        waitUntil("the mall list", () -> malls.getAdapter().getItemCount() == 3);
        System.out.println("Initial mall selection shows " + malls.getAdapter().getItemCount() + " mall logos " + visibleTexts(selection));

        selection.findViewById(R.id.confirmSelectionButton).performClick();
        System.out.println("Content download shows: " + visibleTexts(selection));
        // The selection activity finishes only once its content download is done.
        waitUntil("the content download", selection::isFinishing);
        LoginActivity login = follow(selection, LoginActivity.class);
        System.out.println("Login shows: " + visibleTexts(login));

        // Confirming without a tap selects the first mall, so the first offline download asks for
        // mall id "1".
        assertEquals("1", server.requests("fetchStoreOfflineList").get(0).get("mall_id"));
        // the chosen mall went through MallDao into the app's Room database (AppDatabase_Impl) and reads back
        AppDatabase db = new DatabaseModule().provideAppDatabase(login.getApplicationContext());
        ExecutorService io = Executors.newSingleThreadExecutor(); // Room refuses the main thread
        // `get()` blocks the test thread until the DAO query finishes on the executor thread.
        Mall chosen = io.submit(() -> db.getMallDao().findSelectedMall()).get();
        assertEquals(Integer.valueOf(1), chosen.getId());
        assertEquals(3, io.submit(() -> db.getMallDao().findAllMall().size()).get().intValue());
        // The stored way-finding path must point at a real file, which shows the download was
        // written to disk.
        assertTrue(new File(chosen.getLocalWayFindingFilePath()).isFile());
    }
}
