package com.pelsavel.friendstochat.base;

import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.tools.ExceptionUtils.CashHandler;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The Application starts Bugly with its upgrade check and installs its crash handler (which hands on to Bugly's, so it is not fired here). */
public class AppJobsTest extends AppTest {

    @Test
    public void theAppStartsBuglyWithTheUpgradeCheckOnTheMainScreenAndInstallsItsCrashHandler() {
        assertTrue(Bugly.applicationContext.getApplicationContext() instanceof app);
        assertTrue(Beta.autoCheckUpgrade);
        assertTrue(Beta.canShowUpgradeActs.contains(MainFragmentActivity.class));

        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CashHandler);
    }
}
