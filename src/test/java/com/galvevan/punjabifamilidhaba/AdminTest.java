/*
 * Covers the admin side against the emptied database: admin sign-in, the list of ordering
 * customers, one customer's orders and their detail rows, the confirm, items and map buttons, and
 * uploading, listing and deleting offers. The order helper writes an order in the app's layout,
 * below OrderActivity's reference, the contact and the TIME key: a pushed list of Pojo items under
 * Item and a pushed SecondDataBean under Details. Screens pass contact_id, contact, ids and
 * item_id extras from one to the next. start builds each next screen from the captured intent, so
 * those extras are both checked and used.
 */
package com.galvevan.punjabifamilidhaba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AdminTest extends AppTest {
    /**
     * Used as both contact and password on the sign-in screen to reach the admin screens.
     */
    static final String ADMIN = "ADMIN_CREDENTIAL_PLACEHOLDER";
    /**
     * Two customer contacts, and the one order key that every order in these tests is stored
     * under.
     */
    static final String RAVI = "9876543210", SITA = "8765432109", TIME = "01-02-2024 10:00:00";
    /**
     * Map link placed at the head of each order's address. The location button must load exactly
     * this part, the text before the first newline.
     */
    static final String MAP = "http://www.google.com/maps/place/30.9,75.85";
    /**
     * Database path where offers are pushed; tests read it directly to count them.
     */
    static final String OFFERS = "Punjabi_Image_Uploads_Database";

    static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    static DatabaseReference orderRef(String contact) {
        // Path of one order: OrderActivity's reference and child, then contact, then the TIME key.
        return db(OrderActivity.refFire).child(OrderActivity.refFireChild).child(contact).child(TIME);
    }

    /** Places an order the way OrderActivity.userOrdered writes it; returns its Item push key. */
    static String order(String contact, String name, String... items) {
        // Every item has quantity 2 and amount 150, so the rows differ only by item name.
        List<Pojo> list = new ArrayList<>();
        for (String item : items) {
            Pojo p = new Pojo();
            p.setItem(item);
            p.setQuantity("2");
            p.setAmount(150);
            p.setTimestamp(TIME);
            list.add(p);
        }
        // The Item list gets its own push key, which is returned because the items screen must
        // receive it as item_id.
        DatabaseReference itemRef = orderRef(contact).child("Item").push();
        itemRef.setValue(list);
        // Details get their own push key, the status UnConfirm and a total of 315.0; the address
        // starts with MAP for the location button.
        orderRef(contact).child("Details").push().setValue(new SecondDataBean(name, contact,
                MAP + "\nAddress : Mall Road\ncity : Ludhiana", name + "@mail.com", TIME, "UnConfirm", 315.0));
        // Idle so both writes are in place before any screen reads them.
        idle();
        return itemRef.getKey();
    }

    static int count(DataSnapshot s) {
        // Counts only direct children, for example one per pushed offer under OFFERS.
        int n = 0;
        for (DataSnapshot ignored : s.getChildren()) n++;
        return n;
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        // setup takes the activity through create, start and resume; the idle after it lets the
        // screen's database listeners deliver.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static RecyclerView list(Activity a, int id) {
        // A 2000 px height lays out and binds the first rows, which is enough for lookups at low
        // positions.
        return rows(a, id, 2000);
    }

    static View row(Activity a, int id, int position) {
        // findViewByPosition returns null for a row that was not laid out, so callers stay within
        // the bound rows.
        return list(a, id).getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void positive() {
        // Clicks the latest dialog's positive button, then idles so any database write it starts
        // completes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The customer's order list, then the details screen of its only order, as the admin opens them. */
    static AdminCostumerDetails openOrder(AdminCustomerDetails customer) {
        // The customer's only order row must show its TIME key. Clicking it must start the details
        // screen with that key as ids and the customer's contact_id passed on as contact.
        View idRow = row(customer, R.id.admin_user_details, 0);
        assertEquals(TIME, text(idRow, R.id.history_id));
        idRow.performClick();
        Intent details = assertStarted(customer, AdminCostumerDetails.class);
        assertEquals(TIME, details.getStringExtra("ids"));
        assertEquals(customer.getIntent().getStringExtra("contact_id"), details.getStringExtra("contact"));
        return start(details, AdminCostumerDetails.class);
    }

    static AdminCustomerDetails customer(String contact) {
        // The customer screen reads the contact from the contact_id extra, just as ShowOrder
        // supplies it.
        return start(new Intent().putExtra("contact_id", contact), AdminCustomerDetails.class);
    }

    @Test
    public void adminListsCustomersOrdersAndOrderDetails() {
        order(RAVI, "Ravi", "Dal Makhani");
        order(SITA, "Sita", "Butter Naan");
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.sign_con)).setText(ADMIN);
        ((EditText) signIn.findViewById(R.id.sign_pass)).setText(ADMIN);
        // Signing in with the admin credential opens the admin home and finishes the sign-in
        // screen.
        signIn.loginPage(signIn.findViewById(R.id.sign_pass));
        AdminActivity admin = start(assertStarted(signIn, AdminActivity.class), AdminActivity.class);
        assertTrue(signIn.isFinishing());

        admin.showOrder(null);
        ShowOrder show = start(assertStarted(admin, ShowOrder.class), ShowOrder.class);
        ListView contacts = show.findViewById(R.id.show_order_list);
        // One entry per contact that has orders, two here.
        assertEquals(2, contacts.getCount());
        // The test does not assume the order in which contacts are listed, so Ravi's position is
        // found first.
        int ravi = RAVI.equals(contacts.getItemAtPosition(0)) ? 0 : 1;
        assertEquals(SITA, contacts.getItemAtPosition(1 - ravi));
        shadowOf(contacts).performItemClick(ravi);
        Intent customer = assertStarted(show, AdminCustomerDetails.class);
        // Clicking a contact passes it on as contact_id.
        assertEquals(RAVI, customer.getStringExtra("contact_id"));

        AdminCostumerDetails details = openOrder(start(customer, AdminCustomerDetails.class));
        View row = row(details, R.id.rv_details, 0);
        // Each detail field is prefixed with its label, for example Name : directly before the
        // stored name.
        assertEquals("Name :Ravi", text(row, R.id.admin_name));
        assertEquals("Email Id :Ravi@mail.com", text(row, R.id.admin_email_id));
        assertEquals("Phone :" + RAVI, text(row, R.id.admin_contact));
        // Only the prefix is compared; the text after the street line is not checked.
        assertTrue(text(row, R.id.admin_address).startsWith("Address :" + MAP + "\nAddress : Mall Road"));
        // The total is shown as the double 315.0.
        assertEquals("TotalAmount :315.0", text(row, R.id.admin_totalAmount));
        assertEquals("Date :" + TIME, text(row, R.id.admin_time));
    }

    @Test
    public void confirmMarksOrderTextsCustomerAndRemovesRow() {
        // A second order under the same contact and TIME key adds another Details entry, so the
        // details screen shows two rows for the one key.
        order(RAVI, "Ravi", "Dal Makhani");
        order(RAVI, "Ravi Second", "Butter Naan");
        AdminCustomerDetails customer = customer(RAVI);
        AdminCostumerDetails details = openOrder(customer);
        // Confirm asks first; the positive button marks the entry, texts the customer and removes
        // the row.
        row(details, R.id.rv_details, 0).findViewById(R.id.admin_confirm).performClick();
        positive();

        // Reads the first Details child, the entry for the row that was confirmed.
        DataSnapshot entry = read(orderRef(RAVI).child("Details")).getChildren().iterator().next();
        assertEquals("Confirm Order", entry.getValue(OrderDataBean.class).getOrder_conform_check());
        // The confirmation SMS goes to the order's contact and starts with the order's name.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(RAVI, sms.getDestinationAddress());
        assertTrue(sms.getText().startsWith("Ravi, "));
        assertTrue(ShadowToast.showedToast("Order Confirmed"));
        // The confirmed row has left the list, so position 0 now shows the second entry.
        assertEquals("Name :Ravi Second", text(row(details, R.id.rv_details, 0), R.id.admin_name));

        // the row left now confirms its own entry
        row(details, R.id.rv_details, 0).findViewById(R.id.admin_confirm).performClick();
        positive();
        // After both confirms, every Details entry is marked Confirm Order.
        for (DataSnapshot each : read(orderRef(RAVI).child("Details")).getChildren()) {
            assertEquals("Confirm Order", each.getValue(OrderDataBean.class).getOrder_conform_check());
        }
        assertEquals(0, list(details, R.id.rv_details).getAdapter().getItemCount());
        // the customer's order list behind it still shows the order once
        assertEquals(1, list(customer, R.id.admin_user_details).getAdapter().getItemCount());
    }

    @Test
    public void itemsAndLocationButtonsOpenTheOrdersItemsAndMap() {
        // An order with two items; the returned key is the one the items screen must receive.
        String itemKey = order(RAVI, "Ravi", "Dal Makhani", "Butter Naan");
        AdminCostumerDetails details = openOrder(customer(RAVI));
        View row = row(details, R.id.rv_details, 0);
        row.findViewById(R.id.admin_item).performClick();
        // The items button also asks first. After the positive button exactly one screen is
        // started, the item list, carrying contact, ids and item_id.
        positive();
        Intent items = assertStarted(details, User_history_items.class);
        assertNull(shadowOf(details).getNextStartedActivity());
        assertEquals(RAVI, items.getStringExtra("contact"));
        assertEquals(TIME, items.getStringExtra("ids"));
        assertEquals(itemKey, items.getStringExtra("item_id"));
        User_history_items itemList = start(items, User_history_items.class);
        // Both Pojo entries of the pushed list show, in list order.
        assertEquals(2, list(itemList, R.id.user_history_items_rv).getAdapter().getItemCount());
        assertEquals("Item :Dal Makhani", text(row(itemList, R.id.user_history_items_rv, 0), R.id.item_item_admin));
        assertEquals("Item :Butter Naan", text(row(itemList, R.id.user_history_items_rv, 1), R.id.item_item_admin));

        row.findViewById(R.id.btn_customerlocation).performClick();
        // The location button loads the map link taken from the front of the address.
        FetchLocWebView map = start(assertStarted(details, FetchLocWebView.class), FetchLocWebView.class);
        assertEquals(MAP, shadowOf((WebView) map.findViewById(R.id.fetchlocWebview)).getLastLoadedUrl());
    }

    @Test
    public void longOrderDetailsShowLocateAndConfirmEachRowsOwnCustomer() {
        // Twenty Details rows under one key, each with its own name and a map link ending in its
        // index, so every row can be matched to its position.
        for (int i = 0; i < 20; i++) {
            orderRef(RAVI).child("Details").push().setValue(new SecondDataBean("Cust " + i, RAVI,
                    MAP + i + "\nAddress : Mall Road", "c@mail.com", TIME, "UnConfirm", 315.0));
        }
        Intent open = new Intent().putExtra("contact", RAVI).putExtra("ids", TIME);
        AdminCostumerDetails details = start(open, AdminCostumerDetails.class);
        // A 400 px height lays out only some rows. The scroll check then moves to the end, matches
        // each visible row's name to its adapter position, and returns the last row.
        RecyclerView rv = rows(details, R.id.rv_details, 400);
        View last = assertRowsScrollInOrder(rv, R.id.admin_name, "Name :Cust %d");

        // After scrolling, the first visible row must still load its own link, for example
        // position 12 loads MAP with 12 appended.
        View first = rv.getChildAt(0);
        first.findViewById(R.id.btn_customerlocation).performClick();
        FetchLocWebView map = start(assertStarted(details, FetchLocWebView.class), FetchLocWebView.class);
        assertEquals(MAP + rv.getChildAdapterPosition(first),
                shadowOf((WebView) map.findViewById(R.id.fetchlocWebview)).getLastLoadedUrl());

        // The position is read before the click, since the confirmed row then leaves the list.
        int confirmed = rv.getChildAdapterPosition(last);
        last.findViewById(R.id.admin_confirm).performClick();
        positive();
        // One of twenty rows is gone, leaving 19.
        assertEquals(19, rv.getAdapter().getItemCount());
        for (DataSnapshot each : read(orderRef(RAVI).child("Details")).getChildren()) {
            OrderDataBean bean = each.getValue(OrderDataBean.class);
            // Only the entry named after that position is confirmed; the name doubles as the
            // failure message.
            assertEquals(bean.getName(), bean.getName().equals("Cust " + confirmed),
                    "Confirm Order".equals(bean.getOrder_conform_check()));
        }
    }

    /**
     * Fields are typed in the order title, item, quantity, amount, image; the upload handler is
     * called, then idle lets the push complete.
     */
    static void fill(UploadOfferActivity up, String... values) {
        int[] ids = {R.id.offer_title, R.id.offer_item, R.id.offer_quantity, R.id.offer_amount, R.id.offer_image};
        for (int i = 0; i < ids.length; i++) ((EditText) up.findViewById(ids[i])).setText(values[i]);
        up.uploadOffer(null);
        idle();
    }

    @Test
    public void uploadedOffersAreStoredAndShownToCustomers() {
        AdminActivity admin = Robolectric.setupActivity(AdminActivity.class);
        admin.itemOffer(null);
        UploadOfferActivity up = start(assertStarted(admin, UploadOfferActivity.class), UploadOfferActivity.class);
        // The image points to no existing file, yet the test expects the offer to be stored.
        fill(up, "Diwali", "Thali", "2", "499", "file:///none.png");
        fill(up, "Lohri", "Lassi", "1", "99", "file:///none.png");
        // An empty quantity is flagged on its field and nothing is stored, which leaves two
        // offers.
        fill(up, "Holi", "Kulfi", "", "49", "file:///none.png");
        assertEquals("Empty", ((EditText) up.findViewById(R.id.offer_quantity)).getError().toString());
        assertEquals(2, count(read(db(OFFERS))));

        // customers reach the offers from their home screen
        UserPhaseActiviy home = Robolectric.setupActivity(UserPhaseActiviy.class);
        home.offerItems(null);
        OfferUserActivity offers = start(assertStarted(home, OfferUserActivity.class), OfferUserActivity.class);
        assertEquals(2, list(offers, R.id.recycle_offer).getAdapter().getItemCount());
        // Each row title joins the offer's title and item as title, newline, space, Item : item.
        assertEquals("Diwali\n Item : Thali", text(row(offers, R.id.recycle_offer, 0), R.id.title_recycle));
        assertEquals("Lohri\n Item : Lassi", text(row(offers, R.id.recycle_offer, 1), R.id.title_recycle));
        // an offer uploaded while the customer looks joins the list once
        fill(up, "Holi", "Kulfi", "3", "49", "file:///none.png");
        // The refill with a quantity is stored while the offers screen is open; its listener must
        // add it once, for a count of 3.
        assertEquals(3, list(offers, R.id.recycle_offer).getAdapter().getItemCount());
    }

    @Test
    public void deletingAnOfferRemovesItFromDatabaseAndList() {
        // Offers pushed directly with an empty image, bypassing the upload screen.
        db(OFFERS).push().setValue(new ImageUploadInfo("Diwali", "Thali", "2", "499", ""));
        db(OFFERS).push().setValue(new ImageUploadInfo("Lohri", "Lassi", "1", "99", ""));
        AdminActivity admin = Robolectric.setupActivity(AdminActivity.class);
        admin.showOffer(null);
        DeleteOffersActivity del = start(assertStarted(admin, DeleteOffersActivity.class), DeleteOffersActivity.class);
        assertEquals(2, list(del, R.id.delete_offer_rv).getAdapter().getItemCount());
        // Clicking a row opens a dialog whose delete view removes that offer from the database;
        // the idle lets the removal complete.
        row(del, R.id.delete_offer_rv, 0).findViewById(R.id.ll_offer).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.delete_offer).performClick();
        idle();

        DataSnapshot left = read(db(OFFERS));
        assertEquals(1, count(left));
        // Diwali was at position 0 and is gone; Lohri is left, both in the database and in the
        // list.
        assertEquals("Lohri", left.getChildren().iterator().next().getValue(ImageUploadInfo.class).getTitle());
        assertEquals(1, list(del, R.id.delete_offer_rv).getAdapter().getItemCount());
        assertEquals("Lohri\n Item : Lassi", text(row(del, R.id.delete_offer_rv, 0), R.id.title_recycle));
    }

    @Test
    public void unavailableReportsSayWaitAndLogoutReturnsToSignIn() {
        AdminActivity admin = Robolectric.setupActivity(AdminActivity.class);
        // These three admin buttons only show a toast, each with its own text.
        admin.weekallyReport(null);
        assertEquals("Wait Still does not have service", ShadowToast.getTextOfLatestToast());
        admin.notificationOrder(null);
        assertEquals("Wait Still... We Does,t Have Status ", ShadowToast.getTextOfLatestToast());
        admin.ridderReport(null);
        assertEquals("Wait Still... We Does,t Have Ridder Report Shop start Nhi", ShadowToast.getTextOfLatestToast());
        // Logout returns to sign-in and finishes the admin screen.
        admin.logout(null);
        assertStarted(admin, SignInActivity.class);
        assertTrue(admin.isFinishing());
    }
}
