/*
 * Drives three single-purpose activities under Robolectric and checks what each shows: the fading
 * wish on MainPageView, the bundled example photo on PhotoActivity and the audit notice on
 * Main2Activity. Each activity is built with setup(), so its whole start-up lifecycle has run
 * before the first assertion. The first test also reads and writes shared preferences through the
 * application context held in the field.
 */
package com.pelsavel.friendstochat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.tools.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "welcome to love" interstitial, the example certificate photo and the marquee banner screen. */
public class ScreensByIntentJobsTest extends AppTest {

    /**
     * Application context used both for the preference reads and writes and for building the
     * PhotoActivity intent.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theWelcomeInterstitialFadesInItsWishAndIsShownOnlyOnce() {
        // Starting "isToJump" at "0" lets the test see the click change it to "1".
        MySharedPreferences.saveSharedPreferences(context, "isToJump", "0");
        MainPageView page = Robolectric.buildActivity(MainPageView.class).setup().get();
        // The wish text starts fully transparent, and after 5.5 s of queued work it must reach
        // alpha 1, each within 0.01.
        assertEquals(0f, page.findViewById(R.id.tv_wish).getAlpha(), 0.01);
        pump(5500);
        assertEquals(1f, page.findViewById(R.id.tv_wish).getAlpha(), 0.01);
        // Back is swallowed here, so the page stays open.
        page.onBackPressed();
        assertFalse(page.isFinishing());

        // Tapping tv_lovemain is the way out: it finishes with RESULT_OK, a "success" extra of
        // "true" and "isToJump" set to "1".
        page.findViewById(R.id.tv_lovemain).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("true", shadowOf(page).getResultIntent().getStringExtra("success"));
        assertEquals("1", MySharedPreferences.getPreferencesData(context, "isToJump"));
    }

    @Test
    public void theExampleCertificatePhotoShowsFullScreenAndCloses() {
        // Type "3" with an empty path makes the screen show the packaged cert_icon_xl drawable
        // instead of a file, with the "info" text shown as its caption.
        Intent intent = new Intent(context, PhotoActivity.class).putExtra("type", "3").putExtra("path", "").putExtra("info", "学历证书示例");
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        ImageView picture = photo.findViewById(R.id.mPhotoView);
        assertEquals(R.mipmap.cert_icon_xl, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertTrue(texts(photo.getWindow().getDecorView()).contains("学历证书示例"));
        photo.findViewById(R.id.btn_back_pic).performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void theMarqueeScreenShowsTheAuditNotice() {
        Main2Activity marquee = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // No extras are passed, so the notice text comes from the screen itself.
        assertTrue(texts(marquee.getWindow().getDecorView()).contains("温馨提示:您的资料审核未通过,请点击修改"));
    }
}
