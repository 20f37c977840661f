package com.galvevan.punjabifamilidhaba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseReset;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Shared by the job tests: each starts with an empty database stand-in, and delivers posted
 * database events by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void emptyDatabase() {
        DatabaseReset.reset();
    }

    /** The data at ref, read once as the app reads it. */
    static DataSnapshot read(DatabaseReference ref) {
        final DataSnapshot[] got = new DataSnapshot[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot s) {
                got[0] = s;
            }

            @Override
            public void onCancelled(DatabaseError e) {
            }
        });
        idle();
        return got[0];
    }


    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that from started, checked to be of the given class. */
    static Intent assertStarted(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** All the texts a view shows, joined with "|". */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        String all = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            all += all.isEmpty() || t.isEmpty() ? t : "|" + t;
        }
        return all;
    }

    /** The list, laid out so that its rows bind. */
    static RecyclerView rows(Activity a, int id, int height) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    /** Scrolls the list to its end and checks each row shown is the one for its position. */
    static View assertRowsScrollInOrder(RecyclerView rv, int field, String format) {
        rv.scrollBy(0, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            assertEquals(String.format(format, rv.getChildAdapterPosition(row)), text(row.findViewById(field)));
        }
        return rv.getChildAt(rv.getChildCount() - 1);
    }
}
