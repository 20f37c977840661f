/*
 * Exercises the home screen and the screens it leads to: drawer and toolbar items, offers with
 * their order popup, order history with its items and delete, delivery, and the help, about and
 * terms pages. Rows are found by text, not by position. find walks the view tree for the innermost
 * view whose joined text contains a string, and row picks the first bound RecyclerView child that
 * does. follow checks the intent the previous screen started and builds the next screen from it,
 * so extras pass through as in the app. Orders are written straight into the database under
 * PunjabiDhabaCustomer/Customer_Order, CONTACT and a time key.
 */
package com.galvevan.punjabifamilidhaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeExtrasTest extends AppTest {
    static final String CONTACT = "9876543210";

    /**
     * Builds the home screen and idles so its database listeners have delivered before any clicks.
     */
    static UserPhaseActiviy home() {
        UserPhaseActiviy home = Robolectric.setupActivity(UserPhaseActiviy.class);
        idle();
        return home;
    }

    static void nav(UserPhaseActiviy home, int id) {
        // Drives the drawer by calling the selection callback with the menu item of that id,
        // without opening the drawer.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(id));
    }

    /** Starts the screen that from started, checked to be of that class. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // assertStarted consumes the started intent, so each follow checks one screen change.
        T next = Robolectric.buildActivity(screen, assertStarted(from, screen)).setup().get();
        idle();
        return next;
    }

    /** The innermost view under root whose text contains s. */
    static View find(View root, String s) {
        // Children are searched first, so the deepest match wins. A parent is returned only when
        // no single child holds s, for example when s spans two children joined by |.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), s);
            if (found != null) return found;
        }
        return text(root).contains(s) ? root : null;
    }

    static View row(RecyclerView rv, String s) {
        // Only children that are laid out are checked, so lists must first be bound with rows.
        for (int i = 0; i < rv.getChildCount(); i++) if (text(rv.getChildAt(i)).contains(s)) return rv.getChildAt(i);
        return null;
    }

    static void confirmLatestDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void assertIntent(Activity a, String action, String data) {
        // Used for implicit intents, which assertStarted cannot match by class. It takes the next
        // started intent, so calls must follow the order of the clicks.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(action, next.getAction());
        assertEquals(data, next.getDataString());
    }

    @Test
    public void drawerItemsOpenTheirScreensHomeRestartsLogoutSignsOut() {
        AccountTest.signedIn();
        UserPhaseActiviy home = home();
        // Items and screens pair by index. Each click must start exactly its own screen, because
        // assertStarted takes the next intent in turn.
        List<Integer> items = Arrays.asList(R.id.help, R.id.about, R.id.nav_history, R.id.track, R.id.profile,
                R.id.deliver_offer, R.id.terms_of_service);
        List<Class<? extends Activity>> screens = Arrays.asList(HelpFragment.class, AboutActivity.class,
                History.class, MapsActivity.class, ProfileActivity.class, DeliveryActivity.class, TermsConditions.class);
        for (int i = 0; i < items.size(); i++) {
            nav(home, items.get(i));
            assertStarted(home, screens.get(i));
        }
        // None of these items finish home.
        assertFalse(home.isFinishing());
        // Home restarts itself and finishes the current instance.
        nav(home, R.id.home);
        assertStarted(home, UserPhaseActiviy.class);
        assertTrue(home.isFinishing());

        // A new home instance, since the previous one is finishing.
        home = home();
        nav(home, R.id.logout);
        // Logout clears the session, opens sign-in and finishes home.
        assertFalse(new SessionManager(home).isLoggedIn());
        assertStarted(home, SignInActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void dialButtonsOpenDialerWithTheirNumbersCartOpensCartMapOpensMap() {
        UserPhaseActiviy home = home();
        Menu bar = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // The toolbar's dial item and the drawer's Call 1 and Call 2 buttons each dial a different
        // number.
        bar.performIdentifierAction(R.id.dial_direct, 0);
        assertIntent(home, Intent.ACTION_DIAL, "tel:5550100001");
        find(home.findViewById(R.id.drawer_layout), "Call 1").performClick();
        assertIntent(home, Intent.ACTION_DIAL, "tel:5550100002");
        find(home.findViewById(R.id.drawer_layout), "Call 2").performClick();
        assertIntent(home, Intent.ACTION_DIAL, "tel:5550100003");
        // The cart toolbar item and the drawer's Map button each open their screen.
        bar.performIdentifierAction(R.id.cartAdd, 0);
        assertStarted(home, CartActivity.class);
        find(home.findViewById(R.id.drawer_layout), "Map").performClick();
        assertStarted(home, MapsActivity.class);
    }

    static DatabaseReference offers() {
        return FirebaseDatabase.getInstance().getReference("Punjabi_Image_Uploads_Database");
    }

    static OfferUserActivity openOffers() {
        UserPhaseActiviy home = home();
        // The drawer's Offers button opens the offers screen.
        find(home.findViewById(R.id.drawer_layout), "Offers").performClick();
        return follow(home, OfferUserActivity.class);
    }

    @Test
    public void offersListedAndPopupOrdersOfferIntoCart() {
        offers().push().setValue(new ImageUploadInfo("Combo", "Biryani", "2", "250", ""));
        // The second offer's image points to no existing file, yet it is still listed.
        offers().push().setValue(new ImageUploadInfo("Feast", "Naan", "4", "120", "file:///no/such.png"));
        OfferUserActivity screen = openOffers();
        // A 4000 px height binds both rows, so counting children counts offers.
        RecyclerView rv = rows(screen, R.id.recycle_offer, 4000);
        assertEquals(2, rv.getChildCount());
        assertTrue(text(rv).contains("Combo"));
        row(rv, "Feast").performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Naan", text(popup.findViewById(R.id.popup_item)));
        // Ordering from the popup adds one row to the local cart database and opens the cart.
        popup.findViewById(R.id.order_offer_items).performClick();
        MyDataBase db = new MyDataBase(screen);
        // An empty string is expected here to return every cart row, which is the single one just
        // added.
        List<Pojo> cart = db.peopleList("");
        db.close();
        assertEquals(1, cart.size());
        Pojo got = cart.get(0);
        // The cart row's item is the offer title and item joined by a newline, with the offer's
        // quantity, and the amount 120 shown as 120.0.
        assertEquals("Feast\nNaan 4 120.0", got.getItem() + " " + got.getQuantity() + " " + got.getAmount());
        assertStarted(screen, CartActivity.class);
    }

    @Test
    public void offerAddedWhileListOpenIsListedOnce() {
        offers().push().setValue(new ImageUploadInfo("Combo", "Biryani", "2", "250", ""));
        OfferUserActivity screen = openOffers();
        // Pushed after the list has opened, so the listener must add it once, giving two rows
        // rather than three.
        offers().push().setValue(new ImageUploadInfo("Feast", "Naan", "4", "120", ""));
        idle();
        assertEquals(2, rows(screen, R.id.recycle_offer, 4000).getChildCount());
    }

    /** Stores an order as OrderActivity does: its cart rows under Item, its details under Details. */
    static void order(String time, String... dishes) {
        // One order node under CONTACT and the given time key.
        DatabaseReference order = FirebaseDatabase.getInstance()
                .getReference("PunjabiDhabaCustomer/Customer_Order/" + CONTACT + "/" + time);
        // Only item names are set; the other Pojo fields keep their defaults.
        List<Pojo> cart = new ArrayList<>();
        for (String dish : dishes) {
            Pojo p = new Pojo();
            p.setItem(dish);
            cart.add(p);
        }
        order.child("Item").push().setValue(cart);
        // Every order gets the same details apart from the time.
        order.child("Details").push().setValue(
                new SecondDataBean("Aman", CONTACT, "Sector 5", "a@b.in", time, "no", 315));
    }

    static History openHistory() {
        UserPhaseActiviy home = home();
        // History opens from the drawer's history item.
        nav(home, R.id.nav_history);
        return follow(home, History.class);
    }

    @Test
    public void historyListsOrdersOpensItemsAndDeletes() {
        AccountTest.signedIn();
        // Two orders with different time keys; History lists the keys in this order.
        order("01-05-2024 12:00:00", "Paneer Tikka");
        order("02-05-2024 13:00:00", "Dal Makhani");
        History history = openHistory();
        RecyclerView rv = rows(history, R.id.history_rv, 4000);
        // Row texts are joined with |, so this asserts two rows in order.
        assertEquals("01-05-2024 12:00:00|02-05-2024 13:00:00", text(rv));

        // Clicking a row asks in a dialog before opening that order's items.
        row(rv, "01-05-2024").performClick();
        confirmLatestDialog();
        User_history_items itemScreen = follow(history, User_history_items.class);
        RecyclerView items = rows(itemScreen, R.id.user_history_items_rv, 4000);
        assertEquals(1, items.getChildCount());
        assertTrue(text(items).contains("Item :Paneer Tikka"));

        // a dish added to the order shows once in the open list, and opens no other screen
        Pojo added = new Pojo();
        added.setItem("Garlic Naan");
        // Writes index 1 of the pushed item list, which is a second dish in the same order, using
        // the item_id the items screen received.
        FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer/Customer_Order/" + CONTACT
                + "/01-05-2024 12:00:00/Item/" + itemScreen.getIntent().getStringExtra("item_id") + "/1").setValue(added);
        idle();
        items = rows(itemScreen, R.id.user_history_items_rv, 4000);
        assertEquals(2, items.getChildCount());
        assertTrue(text(items).contains("Item :Garlic Naan"));
        // The database change must not make History start another screen.
        assertEquals(null, shadowOf(history).getNextStartedActivity());

        // The row's delete button also asks first; after the positive button that order is gone.
        row(rv, "01-05-2024").findViewById(R.id.delete_user_history).performClick();
        confirmLatestDialog();
        assertEquals("02-05-2024 13:00:00", text(rows(history, R.id.history_rv, 4000)));
        // A newly opened History shows the delete reached the database.
        assertEquals("02-05-2024 13:00:00", text(rows(openHistory(), R.id.history_rv, 4000)));
    }

    @Test
    public void longHistoryAndOrderScrollAndDeleteTheirOwnRows() {
        AccountTest.signedIn();
        String[] dishes = new String[20];
        for (int i = 0; i < 20; i++) dishes[i] = "Dish " + i;
        // Twenty orders at minutes 00 through 19, each with the same twenty dishes, for example
        // the key for position 7 ends in 12:07:00.
        for (int i = 0; i < 20; i++) order(String.format("01-06-2024 12:%02d:00", i), dishes);
        History history = openHistory();
        RecyclerView rv = rows(history, R.id.history_rv, 400);
        // After scrolling, the last visible row is the order at 12:19:00.
        View last = assertRowsScrollInOrder(rv, R.id.history_id, "01-06-2024 12:%02d:00");

        last.performClick();
        confirmLatestDialog();
        // That order's items also scroll in position order.
        assertRowsScrollInOrder(rows(follow(history, User_history_items.class), R.id.user_history_items_rv, 400),
                R.id.item_item_admin, "Item :Dish %d");

        // The same row's delete removes the order at 12:19:00.
        last.findViewById(R.id.delete_user_history).performClick();
        confirmLatestDialog();
        assertFalse(text(rows(history, R.id.history_rv, 400)).contains("12:19:00"));
    }

    @Test
    public void deliveryOpensMapsTwitterAndGoesBack() {
        DeliveryActivity d = Robolectric.setupActivity(DeliveryActivity.class);
        d.findViewById(R.id.imrann).performClick();
        // The image with id imrann opens a VIEW intent for a web link.
        assertIntent(d, Intent.ACTION_VIEW, "https://twitter.com/sample_chef");
        d.findViewById(R.id.clickhere).performClick();
        // Each map control starts MapsActivity and finishes delivery, so every check uses a new
        // instance.
        assertStarted(d, MapsActivity.class);
        assertTrue(d.isFinishing());

        d = Robolectric.setupActivity(DeliveryActivity.class);
        find(d.findViewById(android.R.id.content), "Maps").performClick();
        assertStarted(d, MapsActivity.class);
        assertTrue(d.isFinishing());

        d = Robolectric.setupActivity(DeliveryActivity.class);
        // The Back button only finishes the screen.
        find(d.findViewById(android.R.id.content), "Back").performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void helpAboutAndTermsShowTheirText() {
        // Each static page is checked by the start of its joined text.
        assertTrue(shown(HelpFragment.class).startsWith("Help\n\nPick a menu"));
        assertTrue(shown(AboutActivity.class).startsWith("About\n\nPunjabi Famili Dhaba"));
        assertTrue(shown(TermsConditions.class).startsWith("Terms and Conditions\n\n1. Orders"));
    }

    static String shown(Class<? extends Activity> screen) {
        // Joins every text under the activity's content view.
        return text(Robolectric.setupActivity(screen).findViewById(android.R.id.content));
    }
}
