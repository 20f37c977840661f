package com.galvevan.punjabifamilidhaba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void logButtonWithoutSessionOpensSignIn() {
        PunjabiFamiliDhaba welcome = Robolectric.setupActivity(PunjabiFamiliDhaba.class);
        welcome.findViewById(R.id.log_button).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }
}
