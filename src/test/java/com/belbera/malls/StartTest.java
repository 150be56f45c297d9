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

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The first start on an empty phone: splash, initial mall selection, content download, login. */
public class StartTest extends AppTestBase {
    @Test
    public void firstStartPicksTheFirstMallDownloadsItsContentAndShowsLogin() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        VideoView video = splash.findViewById(R.id.splashScreenVideoView);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        waitUntil("the splash to finish", splash::isFinishing);
        System.out.println("Splash screen shows its video, then opens the initial mall selection.");

        InitialMallSelectionActivity selection = follow(splash, InitialMallSelectionActivity.class);
        RecyclerView malls = selection.findViewById(R.id.welcomeRecyclerView);
        waitUntil("the mall list", () -> malls.getAdapter().getItemCount() == 3);
        System.out.println("Initial mall selection shows " + malls.getAdapter().getItemCount() + " mall logos " + visibleTexts(selection));

        selection.findViewById(R.id.confirmSelectionButton).performClick();
        System.out.println("Content download shows: " + visibleTexts(selection));
        waitUntil("the content download", selection::isFinishing);
        LoginActivity login = follow(selection, LoginActivity.class);
        System.out.println("Login shows: " + visibleTexts(login));

        File maps = new File(login.getFilesDir().getParentFile(), "");
        assertTrue(server.requests("fetchStoreOfflineList").size() > 0);
        assertEquals("1", server.requests("fetchStoreOfflineList").get(0).get("mall_id"));
    }
}
