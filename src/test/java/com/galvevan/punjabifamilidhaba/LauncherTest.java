/*
 * Checks that tapping the log button on the PunjabiFamiliDhaba launcher screen, with no one signed
 * in, starts SignInActivity.
 */
package com.galvevan.punjabifamilidhaba;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LauncherTest extends AppTest {

    @Test
    public void logButtonWithoutSessionOpensSignIn() {
        PunjabiFamiliDhaba welcome = Robolectric.setupActivity(PunjabiFamiliDhaba.class);
        welcome.findViewById(R.id.log_button).performClick();
        assertStarted(welcome, SignInActivity.class);
    }
}
