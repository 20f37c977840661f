/*
 * Lists a user's past orders as rows of order ids and lets the user open or delete each one after
 * a confirmation dialog. onBindViewHolder writes one id per row and attaches two click handlers.
 * Tapping the row asks for confirmation, reads that order's Item node once from Firebase, and
 * starts User_history_items for each child found. The delete button asks for confirmation, removes
 * every child under the order node and drops the row locally. Row count and row text come from ids
 * alone, and each handler keeps the contact, id and position current when the row was bound.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class UserHistoryAdapter extends RecyclerView.Adapter<UserHistoryAdapter.UserHolder> {
    Context context;
    List<SecondDataBean> note;
    List<String> ids;
    TextView textView,textView1,textView2,textView3,textView4;
    LinearLayout ll;
    String contact;
    RecyclerView recyclerView;
    ImageButton imageButton;
    /**
     * The lists are kept by reference, so removing from ids here also changes the caller's list;
     * contact is the key under which this user's orders sit in the database.
     */
    public UserHistoryAdapter(Context context, List<SecondDataBean> note, List<String> ids, RecyclerView recyclerView,String contact) {
        this.context = context;
        this.note = note;
        this.ids = ids;
        this.recyclerView = recyclerView;
        this.contact = contact;
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_id_user, viewGroup, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UserHolder userHolder, final int position) {
        // The id is both the row label and the order's child key in the database, so both handlers
        // below build their paths from it; position 2, for example, reads the third id.
        final String id = ids.get(position);

        userHolder.textView.setText(id + "");
        userHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final List idd = new ArrayList();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Your ordered Item");

                // Nothing is read until the user confirms, so choosing No costs no database
                // traffic.
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The path is root/child/contact/id/Item, read once, so a later change to
                        // this node opens no more screens.
                        FirebaseDatabase.getInstance().getReference(OrderActivity.refFire)
                                .child(OrderActivity.refFireChild).child(contact)
                                .child(id).child("Item").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // Each child under Item starts its own User_history_items screen
                                // carrying contact, the order id and that child's key, so an order
                                // with two children opens two screens and one with no children
                                // opens none.
                                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                                    String key = dataSnapshot1.getKey();
                                    idd.add(id);
                                    Intent intent = new Intent(context, User_history_items.class);
                                    intent.putExtra("contact", contact);
                                    intent.putExtra("ids", id);
                                    intent.putExtra("item_id", key);
                                    context.startActivity(intent);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // On a read error no screen is opened; only a short message is
                                // shown.
                                Toast.makeText(context, "Server Error", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        userHolder.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Do You Want Delete Ordered Items");
                // The order id is the message, so the user sees which order would be removed.
                builder.setMessage(id + "");
                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The order node is read once only to list its children; deleting each
                        // child through its own reference empties the order.
                        FirebaseDatabase.getInstance().getReference(OrderActivity.refFire)
                                .child(OrderActivity.refFireChild).child(contact).child(id).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // Each removeValue is only requested, not awaited, so the local
                                // row below is removed whether or not the server later accepts the
                                // deletes.
                                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                                    dataSnapshot1.getRef().removeValue();
                                }
                                // position is the one captured at bind time; the range change
                                // rebinds the rows from there on so their handlers capture their
                                // new positions. With ids [a, b, c], deleting a at 0 leaves [b,
                                // c], and rows 0 and 1 are rebound with positions 0 and 1.
                                ids.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, ids.size());
                                Toast.makeText(context, "Delete Item Successfully", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // On a read error nothing is deleted and the row stays; the error
                                // is only logged.
                                Log.e("Constraints","onCancelled",databaseError.toException());
                            }
                        });
                    }
                });

                builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows ids, not note.
        return ids.size();
    }

    public class UserHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout ll;
        ImageButton imageButton;


        public UserHolder(@NonNull View itemView) {
            super(itemView);
            imageButton = itemView.findViewById(R.id.delete_user_history);
            // The delete button is made visible in every row whatever its state in the layout.
            imageButton.setVisibility(View.VISIBLE);
            textView = itemView.findViewById(R.id.history_id);
            ll = itemView.findViewById(R.id.ll_user_history);
        }
    }
}
