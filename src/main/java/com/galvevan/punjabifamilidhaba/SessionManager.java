/*
 * Wraps the private PunjabiDhabaSession preferences. createLoginSession stores the login flag,
 * contact and pass; isLoggedIn and getUserDetails read them back. logoutUser clears everything and
 * then opens SignInActivity.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The signed-in customer, kept in SharedPreferences. "name" holds the customer's contact.
 */
public class SessionManager {
    private static final String PREF_NAME = "PunjabiDhabaSession";
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_NAME = "name";
    public static final String KEY_PASS = "pass";

    private final Context context;
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String contact, String pass) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // isLoggedIn returns true right after.
        pref.edit().putBoolean(IS_LOGIN, true).putString(KEY_NAME, contact).putString(KEY_PASS, pass).apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Opens sign-in when nobody is signed in.
     */
    public void checkLogin() {
        if (!isLoggedIn()) {
            openSignIn();
        }
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // A missing value reads as null, so after logout the map still has both keys but with null
        // values.
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        user.put(KEY_PASS, pref.getString(KEY_PASS, null));
        return user;
    }

    public void logoutUser() {
        pref.edit().clear().apply();
        openSignIn();
    }

    private void openSignIn() {
        Intent i = new Intent(context, SignInActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP finishes activities
        // above an existing SignInActivity in the task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
