/*
 * Drives the ordering flow screen by screen under Robolectric. The home grid opens each menu, and
 * ticking dishes fills the cart table. The cart passes totals and customer details to
 * OrderActivity, which stores orders, fills the address from location fixes and opens payment.
 * Static helpers set up the state the tests share: addToCart writes rows straight into the
 * MenuItem table, orderScreen starts OrderActivity from the extras k6 to k10, and orderWith places
 * the order and picks a payment by list position. Tests that loop over screens clear the cart
 * themselves, because later checks index cart rows by position.
 */
package com.galvevan.punjabifamilidhaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Uses AppTest's helpers assertStarted, idle, read, rows and assertRowsScrollInOrder;
 * assertStarted hands back the started intent for further checks.
 */
public class OrderingTest extends AppTest {
    /**
     * Must list the menu screens in the same order as the home grid. homeGridOpensEachMenuScreen
     * pairs grid position i with MENUS[i], and everyMenuScreenCountsWhatItPutsInTheCart opens each
     * one, so any change to the grid has to be made here too.
     */
    static final Class<?>[] MENUS = {Biryani.class, ChickenCurries.class, EggDishes.class, FamilyPack.class,
            FishAndPrawnStartersCurries.class, FriedRiceAndNoodles.class, MuttonCurries.class, MuttonStarters.class,
            NonVegStarters.class, RiceItems.class, RotiAndNaans.class, SoupActivity.class, TandooriStarters.class,
            VegCurries.class, VerStartersActivity.class};

    /**
     * Returns a new MyDataBase on the application context at each call, which tests use to read
     * and clear the cart rows that the screens write.
     */
    static MyDataBase cart() {
        return new MyDataBase(RuntimeEnvironment.getApplication());
    }

    /**
     * Puts a cart row in directly, without going through a menu screen: the item name, an integer
     * amount and a quantity of "1" stored as text.
     */
    static void addToCart(String item, int amount) {
        ContentValues cv = new ContentValues();
        cv.put("item", item);
        cv.put("amount", amount);
        cv.put("quantity", "1");
        cart().getWritableDatabase().insert("MenuItem", null, cv);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first and adds every CheckBox to found in layout order, then
     * returns that same list.
     */
    static List<CheckBox> checkBoxes(View v, List<CheckBox> found) {
        if (v instanceof CheckBox) {
            found.add((CheckBox) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                checkBoxes(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Builds OrderActivity and runs it through setup() with the extras k6 to k10. The contact is
     * parsed with Long.parseLong, so it must be all digits. k10 is fixed at 390.0, the 170 + 220
     * that most tests put in the cart.
     */
    static OrderActivity orderScreen(String contact) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        i.putExtra("k6", "Ravi").putExtra("k7", Long.parseLong(contact)).putExtra("k8", "Main Road")
                .putExtra("k9", "ravi@mail.com").putExtra("k10", 390.0);
        return Robolectric.buildActivity(OrderActivity.class, i).setup().get();
    }

    /** Places the order on the screen and picks a payment in the "You Can Order" dialog. */
    static void orderWith(OrderActivity order, int payment) {
        order.userOrdered(order.findViewById(R.id.order_user_name));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 is cash on delivery and 1 is online payment, as the tests below show; the
        // position is also passed as the item id.
        dialog.getListView().performItemClick(null, payment, payment);
    }

    @Test
    public void homeGridOpensEachMenuScreen() {
        UserPhaseActiviy home = Robolectric.setupActivity(UserPhaseActiviy.class);
        RecyclerView rv = home.findViewById(R.id.rv);
        MyAdapter adapter = (MyAdapter) rv.getAdapter();
        // The grid must hold exactly as many entries as MENUS.
        assertEquals(MENUS.length, adapter.getItemCount());
        for (int i = 0; i < MENUS.length; i++) {
            // Makes and binds a fresh holder for each position, then clicks it. The started
            // activity's class name must equal MENUS[i].
            MyAdapter.MenuHolder holder = adapter.onCreateViewHolder(rv, 0);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.performClick();
            assertEquals(MENUS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tickingDishesCountsTotalsAndFillsCartThenCartAndOrderOpenCart() {
        EggDishes menu = Robolectric.setupActivity(EggDishes.class);
        // Ordering with nothing ticked shows a toast and starts nothing. The view argument is any
        // view, since the handlers only need one.
        menu.order(menu.findViewById(R.id.tv_amount_empty));
        assertEquals("Please select Item", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(menu).getNextStartedActivity());

        // Rows come back in tick order, so row 0 is the boiled eggs. Row 1 costs 80, which with
        // the 110 total leaves 30 for the boiled eggs.
        menu.findViewById(R.id.boiledeggs_cb1).performClick();
        menu.findViewById(R.id.omlet_cb2).performClick();
        assertEquals("2", text(menu, R.id.tv_quantity_empty));
        assertEquals("110 \u20B9", text(menu, R.id.tv_amount_empty));
        List<Pojo> rows = cart().peopleList("");
        assertEquals(2, rows.size());
        assertEquals("Boiled Eggs", rows.get(0).getItem());
        assertEquals(80.0, rows.get(1).getAmount(), 0);

        // cart() first shows an AlertDialog. Only its positive button leads on, and the start is
        // checked after idle().
        menu.cart(menu.findViewById(R.id.tv_amount_empty));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertStarted(menu, CartActivity.class);
        // With dishes ticked, order also leads to CartActivity rather than straight to
        // OrderActivity.
        menu.order(menu.findViewById(R.id.tv_amount_empty));
        assertStarted(menu, CartActivity.class);
    }

    @Test
    public void everyMenuScreenCountsWhatItPutsInTheCart() {
        for (Class<?> screen : MENUS) {
            // Every menu screen must hold at least two CheckBoxes; only the first two found are
            // used.
            Activity menu = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            List<CheckBox> boxes = checkBoxes(menu.findViewById(android.R.id.content), new ArrayList<CheckBox>());
            boxes.get(0).performClick();
            boxes.get(1).performClick();
            List<Pojo> rows = cart().peopleList("");
            String name = screen.getSimpleName();
            // The quantity is compared after trimming spaces. The expected total is rebuilt from
            // the stored amounts cast to int, e.g. 30 + 80 = 110 for EggDishes.
            assertEquals(name, "2", text(menu, R.id.tv_quantity_empty).trim());
            assertEquals(name, boxes.get(1).getText().toString(), rows.get(1).getItem());
            int total = (int) (rows.get(0).getAmount() + rows.get(1).getAmount());
            assertEquals(name, total + " \u20B9", text(menu, R.id.tv_amount_empty));
            // Unticking the second box drops the shown total back to the first dish's amount.
            boxes.get(1).performClick();
            assertEquals(name, (int) rows.get(0).getAmount() + " \u20B9", text(menu, R.id.tv_amount_empty));
            // unticking takes the dish out of the cart; ticking again puts it back once
            assertEquals(name, 1, cart().peopleList("").size());
            assertEquals(name, rows.get(0).getItem(), cart().peopleList("").get(0).getItem());
            boxes.get(1).performClick();
            assertEquals(name, 2, cart().peopleList("").size());
            // Clears the cart so that rows 0 and 1 belong to the next screen's two dishes.
            cart().deleteAll();
        }
    }

    @Test
    public void cartListsRowsAndHandsCustomerDetailsToOrder() {
        addToCart("Chicken Biryani", 170);
        addToCart("Mutton Biryani", 280);
        CartActivity guestCart = Robolectric.setupActivity(CartActivity.class);
        // With no customer signed in, placeOrder still opens OrderActivity, but k7 carries 0
        // instead of the -1 default.
        guestCart.placeOrder(null);
        assertEquals(0L, assertStarted(guestCart, OrderActivity.class).getLongExtra("k7", -1));

        // The expected extras below must match the customer that AccountTest.storeCustomer saves.
        AccountTest.storeCustomer("Abcd@123");
        AccountTest.signedIn();
        CartActivity cart = Robolectric.setupActivity(CartActivity.class);
        idle();
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.cart_list)).getAdapter().getItemCount());
        // 170 + 280 = 450, shown with one decimal, and the same 450.0 is passed on as k10.
        assertEquals("Total : 450.0 \u20B9", text(cart, R.id.cart_total));
        cart.placeOrder(null);
        Intent order = assertStarted(cart, OrderActivity.class);
        assertEquals("Ravi", order.getStringExtra("k6"));
        assertEquals(9876543210L, order.getLongExtra("k7", 0));
        assertEquals("Main Road", order.getStringExtra("k8"));
        assertEquals("ravi@mail.com", order.getStringExtra("k9"));
        assertEquals(450.0, order.getDoubleExtra("k10", 0), 0);
    }

    @Test
    public void longCartShowsEachRowInItsPlaceWhenScrolled() {
        // Makes twenty rows named Dish 0 to Dish 19 in insertion order, which the scroll check
        // matches against the "Dish %d" pattern.
        for (int i = 0; i < 20; i++) {
            addToCart("Dish " + i, 100);
        }
        CartActivity cart = Robolectric.setupActivity(CartActivity.class);
        assertRowsScrollInOrder(rows(cart, R.id.cart_list, 400), R.id.item_name, "Dish %d");
    }

    @Test
    public void cashOnDeliveryStoresOrderEmptiesCartAndShowsSummary() {
        addToCart("Chicken Biryani", 170);
        addToCart("Veg Biryani", 220);
        OrderActivity order = orderScreen("9876543210");
        orderWith(order, 0);
        idle();

        // Orders sit under the customer's contact number, one child per order; the test reads the
        // first and only one.
        DataSnapshot orders = read(FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer/Customer_Order/9876543210"));
        DataSnapshot placed = orders.getChildren().iterator().next();
        DataSnapshot items = placed.child("Item").getChildren().iterator().next();
        // Under Item sits one child whose dishes are keyed "0", "1" in cart order, so "1" is the
        // second dish added.
        assertEquals("Veg Biryani", items.child("1").getValue(Pojo.class).getItem());
        OrderDataBean details = placed.child("Details").getChildren().iterator().next().getValue(OrderDataBean.class);
        assertEquals("Ravi", details.getName());
        // A new order is stored as "UnConfirm", with the 390.0 from k10 as its total.
        assertEquals("UnConfirm", details.getOrder_conform_check());
        assertEquals(390.0, details.getTotalAmount(), 0);
        // Placing the order empties the local cart.
        assertTrue(cart().peopleList("").isEmpty());

        // Built from the exact intent that OrderActivity started, so its extras reach the summary.
        FianlActivity summary = Robolectric.buildActivity(FianlActivity.class,
                assertStarted(order, FianlActivity.class)).setup().get();
        assertTrue(text(summary, R.id.t4).startsWith("Name : Ravi"));
        // 409.5 is the 390.0 total plus 19.5, i.e. five percent more; the online payment test
        // expects the same figure.
        assertEquals("Total Amount : 409.5 \u20B9", text(summary, R.id.t5));
        assertTrue(text(summary, R.id.total_orderItem).contains("Veg Biryani"));
    }

    @Test
    public void orderChecksContactAndMinimumAmount() {
        addToCart("Chicken Biryani", 170);
        addToCart("Veg Biryani", 220);
        // A nine-digit contact fails the phone check. The snackbar is read from the decor view
        // after idle().
        OrderActivity order = orderScreen("987654321");
        order.userOrdered(order.findViewById(R.id.order_user_name));
        idle();
        TextView snack = order.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Invalid Phone No.", snack.getText().toString());

        cart().deleteAll();
        // A single 50 dish is below the 300 minimum, so a dialog with that title appears. In
        // neither case is anything written under PunjabiDhabaCustomer.
        addToCart("Plain Rice", 50);
        OrderActivity small = orderScreen("9876543210");
        small.userOrdered(small.findViewById(R.id.order_user_name));
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Order shoud be 300/- and above", title.getText().toString());
        assertFalse(read(FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer")).exists());
    }

    /** The device's geocoder: finds one address for any place. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Replaces Geocoder.getFromLocation wherever this shadow is configured. It ignores the
         * coordinates and maxResults and returns a list of exactly one address, with one address
         * line and a locality.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "12 Main Road");
            address.setLocality("Pune");
            return Collections.singletonList(address);
        }
    }

    /** The device's location, with the app allowed to use it and the network provider on. */
    static LocationManager locationAllowed() {
        Context app = RuntimeEnvironment.getApplication();
        // Grants fine location to the app and turns on the network provider. The manager is
        // returned so that the test can feed it fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return lm;
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void getLocationFillsAddressWithMapsLinkAndAddressLines() {
        LocationManager lm = locationAllowed();
        OrderActivity order = orderScreen("9876543210");
        // The address field is checked only after a fix is simulated and idle() runs.
        order.getLocation(null);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(18.5);
        here.setLongitude(73.8);
        shadowOf(lm).simulateLocation(here);
        idle();
        EditText address = order.findViewById(R.id.order_user_address);
        String filled = address.getText().toString();
        // The filled text starts with a maps link to latitude,longitude, followed by the
        // geocoder's address line and locality on their own lines.
        assertTrue(filled, filled.startsWith("http://www.google.com/maps/place/18.5,73.8\nAddress : 12 Main Road\ncity : Pune"));

        // a later fix leaves the address the customer then typed
        address.setText("Flat 4, Main Road");
        here.setLatitude(19.0);
        shadowOf(lm).simulateLocation(here);
        idle();
        assertEquals("Flat 4, Main Road", address.getText().toString());
    }

    @Test
    public void getLocationWithNoAddressFoundOrLocationRefusedKeepsTheScreen() {
        OrderActivity refused = orderScreen("9876543210");
        // Without the permission granted, getLocation first requests ACCESS_FINE_LOCATION.
        refused.getLocation(null);
        PermissionsRequest asked = shadowOf(refused).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // refused for good: not asked again
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(refused).getLastRequestedPermission());

        LocationManager lm = locationAllowed();
        OrderActivity order = orderScreen("9876543210");
        order.getLocation(null);
        // No geocoder shadow is configured in this test. After a fix at the Location defaults, the
        // field still holds the k8 value and the activity is not finishing.
        Location nowhere = new Location(LocationManager.NETWORK_PROVIDER);
        shadowOf(lm).simulateLocation(nowhere);
        idle();
        assertEquals("Main Road", ((EditText) order.findViewById(R.id.order_user_address)).getText().toString());
        assertFalse(order.isFinishing());
    }

    @Test
    public void onlinePaymentOpensPayPalForTheAmountAndCancelIsNotPaid() throws Exception {
        addToCart("Chicken Biryani", 170);
        addToCart("Veg Biryani", 220);
        OrderActivity order = orderScreen("9876543210");
        // Position 1 picks online payment, which starts Main2Activity with the 409.5 total as its
        // amount extra.
        orderWith(order, 1);
        Intent pay = assertStarted(order, Main2Activity.class);
        assertEquals(409.5, pay.getDoubleExtra("amount", 0), 0);

        Main2Activity main2 = Robolectric.buildActivity(Main2Activity.class, pay).setup().get();
        // Main2Activity starts PaymentActivity during setup. The payment's JSON carries the amount
        // as the string "409.5" and the currency INR.
        Intent paypal = assertStarted(main2, PaymentActivity.class);
        PayPalPayment payment = paypal.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        assertEquals("409.5", payment.toJSONObject().getString("amount"));
        assertEquals("INR", payment.toJSONObject().getString("currency_code"));
        // A cancelled result sets the status text, and no order is stored.
        shadowOf(main2).receiveResult(paypal, Activity.RESULT_CANCELED, null);
        assertEquals("Payment cancelled, the payment was not made", text(main2, R.id.payment_status));
        assertFalse(read(FirebaseDatabase.getInstance().getReference("PunjabiDhabaCustomer")).exists());
    }

    @Test
    public void finalScreenGoesHomeOrToStatusAndTrackingShowsTheMap() {
        Intent done = new Intent(RuntimeEnvironment.getApplication(), FianlActivity.class).putExtra("name", "Ravi");
        FianlActivity summary = Robolectric.buildActivity(FianlActivity.class, done).setup().get();
        // null is passed for the View argument of both handlers.
        summary.goToNew(null);
        assertStarted(summary, UserPhaseActiviy.class);
        summary.gotoStatus(null);
        assertStarted(summary, OrderStatusActivity.class);

        OrderStatusActivity status = Robolectric.setupActivity(OrderStatusActivity.class);
        // The track button opens MapsActivity, whose WebView must have last loaded the
        // dhaba_map_url string resource.
        status.findViewById(R.id.Track_your_food_btn).performClick();
        Intent maps = assertStarted(status, MapsActivity.class);
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, maps).setup().get();
        assertEquals(map.getString(R.string.dhaba_map_url),
                shadowOf((WebView) map.findViewById(R.id.maps_webview)).getLastLoadedUrl());
    }
}
