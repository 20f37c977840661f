/*
 * Drives the customer account screens under Robolectric against the database that AppTest empties
 * before each test: registration, sign-in, the welcome and skip buttons, password reset, the
 * profile with its update and change-password flows, and logout. The static helpers fill EditText
 * fields by id and call the screen's click handler directly. They then idle the main looper, so
 * database and auth callbacks have run before the asserts. Customer records live under
 * PunjabiDhabaCustomer keyed by contact number, and stored reads one back as a MyDataBean.
 * HomeExtrasTest reuses signedIn.
 */
package com.galvevan.punjabifamilidhaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {
    /**
     * Ten-digit contact that every test here uses as the customer's database key, and that the
     * session keeps as its name.
     */
    static final String CONTACT = "9876543210";

    /**
     * Replaces the field's whole text; no key events are sent, so callers type every field before
     * invoking the handler.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Turns the field's error into a String so assertEquals can compare it with a literal; null
     * means no error is set.
     */
    static String error(Activity a, int id) {
        CharSequence e = ((EditText) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /**
     * Reads the customer node under the contact once, through AppTest.read, and maps it to
     * MyDataBean; the tests expect null where no record was written.
     */
    static MyDataBean stored(String contact) {
        return read(FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer").child(contact))
                .getValue(MyDataBean.class);
    }

    /**
     * Seeds a full record for CONTACT directly, so sign-in and profile tests start from a known
     * name, email, address and password without going through registration.
     */
    static void storeCustomer(String pass) {
        FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer").child(CONTACT)
                .setValue(new MyDataBean("Ravi", "ravi@mail.com", pass, "Main Road"));
    }

    /**
     * Opens a login session for CONTACT with the password Abcd@123, so screens that check
     * SessionManager treat the user as signed in.
     */
    static void signedIn() {
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(CONTACT, "Abcd@123");
    }

    /**
     * Opens a fresh registration page, fills name, contact, email, address and password, submits,
     * and idles so the contact check and any write finish before the caller inspects errors or
     * started activities.
     */
    static RegistrationPage register(String contact, String email) {
        RegistrationPage page = Robolectric.setupActivity(RegistrationPage.class);
        type(page, R.id.editText, "Ravi");
        type(page, R.id.editText2, contact);
        type(page, R.id.editText3, email);
        type(page, R.id.editText4, "Main Road");
        type(page, R.id.editText5, "Abcd@123");
        // The handler takes a View argument; any view from the page serves.
        page.registration(page.findViewById(R.id.editText));
        idle();
        return page;
    }

    /**
     * Same pattern for sign-in: a fresh page, contact and password typed, the handler called, then
     * idle so the record lookup completes.
     */
    static SignInActivity signIn(String contact, String pass) {
        SignInActivity page = Robolectric.setupActivity(SignInActivity.class);
        type(page, R.id.sign_con, contact);
        type(page, R.id.sign_pass, pass);
        page.loginPage(page.findViewById(R.id.sign_con));
        idle();
        return page;
    }

    @Test
    public void registerStoresNewCustomerAndRefusesKnownOrBadContact() {
        // First registration of CONTACT must store the record and send the user on to sign-in.
        RegistrationPage first = register(CONTACT, "ravi@mail.com");
        assertStarted(first, SignInActivity.class);
        // assertStarted consumed SignInActivity, so an empty queue means nothing else was started.
        assertEquals(null, shadowOf(first).getNextStartedActivity());
        MyDataBean bean = stored(CONTACT);
        assertEquals("Ravi", bean.getName());
        assertEquals("Abcd@123", bean.getPass());

        // a stored contact gets no account and stays on the page
        RegistrationPage again = register(CONTACT, "ravi.new@mail.com");
        // The existing contact is flagged on the contact field. No auth account is made for the
        // new email, which is why a reset mail to it must fail.
        assertEquals("All ready Registered", error(again, R.id.editText2));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        assertFalse(FirebaseAuth.getInstance().sendPasswordResetEmail("ravi.new@mail.com").isSuccessful());

        // an e-mail that already has an account stores no record
        RegistrationPage taken = register("9123456780", "ravi@mail.com");
        assertEquals(null, stored("9123456780"));
        assertEquals(null, shadowOf(taken).getNextStartedActivity());

        // Ten digits, but not accepted as a contact; the expected toast starts with a space,
        // unlike the short-contact message in the field-check test.
        RegistrationPage bad = register("5876543210", "ravi@mail.com");
        assertEquals(" InValid Contact", ShadowToast.getTextOfLatestToast());
        assertEquals(null, stored("5876543210"));
    }

    @Test
    public void registrationChecksEachFieldAndTheNetworkBeforeStoring() {
        // Each row is name, contact, email, address, password, then the expected result. An
        // Integer is the id of the field that must show Empty, a String is the expected toast, and
        // null marks the fully valid case.
        Object[][] cases = {
                {"", CONTACT, "ravi@mail.com", "Main Road", "Abcd@123", R.id.editText},
                {"Ravi", "98765", "ravi@mail.com", "Main Road", "Abcd@123", "InValid Contact"},
                {"Ravi", CONTACT, "ravi@mail", "Main Road", "Abcd@123", " InValid Email Id"},
                {"Ravi", CONTACT, "ravi@mail.com", "", "Abcd@123", R.id.editText4},
                {"Ravi", CONTACT, "ravi@mail.com", "Main Road", "Ab@1", "Please Minimum 6 character"},
                {"Ravi", CONTACT, "ravi@mail.com", "Main Road", "abcdefgh",
                        "Suggestion: Must be 'One Letter Capital,small,special char,numeric"},
                {"Ravi", CONTACT, "ravi@mail.com", "Main Road", "Abcd@123", null},
        };
        int[] fields = {R.id.editText, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5};
        RegistrationPage page = Robolectric.setupActivity(RegistrationPage.class);
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Object[] c : cases) {
            // Every field is retyped for each case, so values from an earlier case never carry
            // over.
            for (int i = 0; i < fields.length; i++) {
                type(page, fields[i], (String) c[i]);
            }
            // Only for the valid case is the network taken away, so the page must stop at its
            // connectivity check instead of storing.
            if (c[5] == null) {
                shadowOf(cm).setActiveNetworkInfo(null);
            }
            page.registration(page.findViewById(R.id.editText));
            idle();
            // For example, the first row has an empty name, so R.id.editText must carry the error
            // Empty.
            if (c[5] instanceof Integer) {
                assertEquals("Empty", error(page, (Integer) c[5]));
            } else if (c[5] != null) {
                assertEquals(c[5], ShadowToast.getTextOfLatestToast());
            }
        }
        // The snackbar left after the loop comes from the last, network-less case.
        TextView snack = page.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Internet is not Available", snack.getText().toString());
        // No case stores a record, not even the valid one without a network.
        assertEquals(null, stored(CONTACT));
    }

    @Test
    public void signInChecksContactAndPasswordAndOpensHomeOrAdmin() {
        storeCustomer("Abcd@123");
        // A known contact with the wrong password gives a toast and opens no session.
        SignInActivity wrong = signIn(CONTACT, "Wrong@123");
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(wrong).isLoggedIn());

        // A contact with no record gives a different toast than a wrong password.
        signIn("9000000000", "Abcd@123");
        assertEquals("Invalid Contact", ShadowToast.getTextOfLatestToast());

        // An empty password is flagged on its field rather than checked against the record.
        SignInActivity empty = signIn(CONTACT, "");
        assertEquals("Empty", error(empty, R.id.sign_pass));

        SignInActivity right = signIn(CONTACT, "Abcd@123");
        assertStarted(right, UserPhaseActiviy.class);
        // After a good sign-in, the session's name entry holds the contact number.
        assertEquals(CONTACT, new SessionManager(right).getUserDetails().get("name"));
    }

    @Test
    public void adminCredentialOpensAdmin() {
        // The admin credential in both fields opens AdminActivity, with no customer record in the
        // database.
        SignInActivity page = signIn("ADMIN_CREDENTIAL_PLACEHOLDER", "ADMIN_CREDENTIAL_PLACEHOLDER");
        assertStarted(page, AdminActivity.class);
    }

    @Test
    public void welcomeOpensRegisterOrHomeWithSessionAndBackLeaves() {
        PunjabiFamiliDhaba welcome = Robolectric.setupActivity(PunjabiFamiliDhaba.class);
        // With no session, the register handler opens registration; the argument is not needed.
        welcome.registration(null);
        assertStarted(welcome, RegistrationPage.class);
        // Once a session exists, the welcome screen's sign-in button skips straight to the home
        // screen.
        signedIn();
        welcome.findViewById(R.id.log_button).performClick();
        assertStarted(welcome, UserPhaseActiviy.class);
        // Back from the welcome screen finishes it.
        welcome.onBackPressed();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void skipOpensHomeAsGuest() {
        SignInActivity page = Robolectric.setupActivity(SignInActivity.class);
        // Skip needs no fields or session and opens home as a guest; forget-password then opens
        // the reset screen.
        page.skipActivity(page.findViewById(R.id.sign_con));
        assertStarted(page, UserPhaseActiviy.class);
        page.forgetPassword(null);
        assertStarted(page, ResetPasswordActivity.class);
    }

    @Test
    public void resetPasswordMailsOnlyKnownAddress() {
        // Creates the only auth user, so only this address can get a reset mail.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("known@mail.com", "Abcd@123");
        ResetPasswordActivity page = Robolectric.setupActivity(ResetPasswordActivity.class);
        // With the field empty, the handler sets Empty on it and sends nothing.
        page.resetPassword(null);
        assertEquals("Empty", error(page, R.id.reset_email));
        type(page, R.id.reset_email, "unknown@mail.com");
        page.resetPassword(null);
        idle();
        assertEquals("Failed to send reset email", ShadowToast.getTextOfLatestToast());
        type(page, R.id.reset_email, "known@mail.com");
        page.resetPassword(null);
        idle();
        assertEquals("Reset link sent to your email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileShowsRecordAndUpdateKeepsPassword() {
        storeCustomer("Abcd@123");
        signedIn();
        // The profile loads the stored record for the session's contact; the idle lets that read
        // deliver before the TextViews are checked.
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
        idle();
        assertEquals("Ravi", ((TextView) profile.findViewById(R.id.pro_name_user)).getText().toString());
        assertEquals("ravi@mail.com", ((TextView) profile.findViewById(R.id.pro_email)).getText().toString());

        profile.update(null);
        // The Update screen is built from the intent the profile started, so it gets whatever
        // extras the profile passes.
        Update update = Robolectric.buildActivity(Update.class, assertStarted(profile, Update.class)).setup().get();
        type(update, R.id.update_name, "Ravi Kumar");
        type(update, R.id.update_address, "");
        // An empty address is refused on its field and nothing is written.
        update.save(null);
        assertEquals("Empty", error(update, R.id.update_address));
        type(update, R.id.update_address, "New Road");
        update.save(null);
        idle();
        // A good save finishes Update and rewrites name and address while the stored password
        // stays Abcd@123. The profile behind it shows the new name, which means it listens for
        // changes.
        assertTrue(update.isFinishing());
        MyDataBean bean = stored(CONTACT);
        assertEquals("Ravi Kumar", bean.getName());
        assertEquals("New Road", bean.getAddress());
        assertEquals("Abcd@123", bean.getPass());
        assertEquals("Ravi Kumar", ((TextView) profile.findViewById(R.id.pro_name_user)).getText().toString());
    }

    @Test
    public void changePasswordChecksOldAndConfirmThenSignInTakesNewOne() {
        storeCustomer("Abcd@123");
        signedIn();
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
        idle();
        // The change-password dialog opens with its old-password field empty.
        profile.changePassword(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View change = dialog.findViewById(R.id.password_change);
        EditText old = dialog.findViewById(R.id.old_password);
        EditText fresh = dialog.findViewById(R.id.new_password);
        EditText confirm = dialog.findViewById(R.id.conform_password);
        assertEquals("", old.getText().toString());

        old.setText("Other@123");
        fresh.setText("Newp@1234");
        confirm.setText("Newp@1234");
        change.performClick();
        // A wrong old password is refused before the new and confirm fields are compared; the
        // toast ends with a space.
        assertEquals("Invalid Old ", ShadowToast.getTextOfLatestToast());

        old.setText("Abcd@123");
        // Old is right now, but confirm differs from new.
        confirm.setText("Newp@9999");
        change.performClick();
        assertEquals("Invalid Confirm Password ", ShadowToast.getTextOfLatestToast());

        confirm.setText("Newp@1234");
        change.performClick();
        idle();
        // With all three fields right, the new password is written to the record, and a later
        // sign-in with it reaches home.
        assertEquals("SuccessFully changed", ShadowToast.getTextOfLatestToast());
        assertEquals("Newp@1234", stored(CONTACT).getPass());
        assertStarted(signIn(CONTACT, "Newp@1234"), UserPhaseActiviy.class);
    }

    @Test
    public void guestProfileIsSentToSignIn() {
        // Without a session, the profile toasts, sends the user to sign-in and finishes.
        ProfileActivity profile = Robolectric.setupActivity(ProfileActivity.class);
        idle();
        assertEquals("Please First Login", ShadowToast.getTextOfLatestToast());
        assertStarted(profile, SignInActivity.class);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void logoutClearsSessionSoWelcomeGoesToSignIn() {
        signedIn();
        // Logout from the drawer ends the session and finishes home. A new welcome screen then
        // sends its sign-in button to SignInActivity instead of home.
        ActivityController<UserPhaseActiviy> home = Robolectric.buildActivity(UserPhaseActiviy.class).setup();
        NavigationView nav = home.get().findViewById(R.id.nav_view);
        home.get().onNavigationItemSelected(nav.getMenu().findItem(R.id.logout));
        assertTrue(home.get().isFinishing());
        PunjabiFamiliDhaba welcome = Robolectric.setupActivity(PunjabiFamiliDhaba.class);
        welcome.findViewById(R.id.log_button).performClick();
        assertStarted(welcome, SignInActivity.class);
    }
}
