/*
 * RecyclerView adapter for the detail entries of one order. Row n shows the bean notelist[n],
 * whose database key is idd[n]. Confirm marks that entry under
 * refFire/refFireChild/contact/ids/Details/key, texts the customer and removes the row from both
 * lists. The items button reads the order's Item node and starts one User_history_items screen for
 * each item key. The location button passes the row's address to FetchLocWebView.
 */
package com.galvevan.punjabifamilidhaba;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class AdminCostumerDetailsAdapter extends RecyclerView.Adapter<AdminCostumerDetailsAdapter.MyViewHolder> {
    /**
     * Used for every dialog, toast, progress dialog and activity start, so it must be an Activity
     * context for the dialogs to show.
     */
    private Context context;
    /**
     * Shared by all rows and both click paths. Each click reassigns it just before starting its
     * read, and the confirm callback writes through whatever it holds at that moment.
     */
    DatabaseReference databaseReference;
    /**
     * Unused: each MyViewHolder keeps its own views under these names.
     */
    TextView nameText, emailText,contactText,addressText,totalAmountText,timeText,statusText;
    Button confirmButton,itemButton;
    LinearLayout mainayout;
    LinearLayout maplayoutt;
    FirebaseDatabase firebaseDatabase;
    ImageButton btn_customerlocation;
    /**
     * Parallel to idd and shared with the owning activity. Both lists must be changed together,
     * because getItemCount uses this list and the keys are looked up by the same index.
     */
    public List<OrderDataBean> notelist;
    public List<String> idd;
    private RecyclerView mRecyclerV;
    /**
     * Within onBindViewHolder, a local contact taken from the row's bean hides this field. The
     * database paths and the SMS there therefore use the bean's contact, while ids is the order
     * key from the activity.
     */
    String contact,ids;
    public String address;

    /**
     * Keeps references to the caller's lists rather than copies.
     */
    public AdminCostumerDetailsAdapter(Context context, List<OrderDataBean> notelist,List<String> idd, RecyclerView mRecyclerV,String contact,String ids) {
        this.context = context;
        this.notelist = notelist;
        this.idd=idd;
        this.mRecyclerV=mRecyclerV;
        this.contact=contact;
        this.ids=ids;

    }
    @NonNull
    @Override
    public AdminCostumerDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_order_customer_details, viewGroup, false);
        return new AdminCostumerDetailsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdminCostumerDetailsAdapter.MyViewHolder myViewHolder, final int i) {

        // The bean and its key come from the same index i, relying on the two lists staying
        // aligned.
        OrderDataBean orderDataBean = notelist.get(i);
        final String id_item=(idd.get(i));

        // Shows the entry key on every bind, including rebinds caused by scrolling or notify
        // calls.
        Toast.makeText(context, ""+id_item, Toast.LENGTH_SHORT).show();

        final String name = orderDataBean.getName();
         String email = orderDataBean.getEmail();
         final String contact = orderDataBean.getContact();
         // This row's own address, which its location button opens.
         final String address= orderDataBean.getAddress();
         // Concatenation prints the double with a decimal part; for example, 250 shows as
         // "TotalAmount :250.0".
         double total= orderDataBean.getTotalAmount();
         String time= orderDataBean.getTime();
         final String order_conform_check= orderDataBean.getOrder_conform_check();

        myViewHolder.nameText.setText("Name :"+name);
        myViewHolder.emailText.setText("Email Id :"+email);
        myViewHolder.contactText.setText("Phone :"+contact);
        myViewHolder.addressText.setText("Address :"+address);
        myViewHolder.totalAmountText.setText("TotalAmount :"+total);
        myViewHolder.timeText.setText("Date :"+time);
        // Every bound row shows "Order". Confirmed rows are removed from the list, so they are not
        // rebound as "Confirmed".
        myViewHolder.statusText.setText("Order");

        // Confirms the order, marks it in the database and notifies the customer by SMS
        myViewHolder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog message is the entry key, so the admin can see which entry is being
                // confirmed.
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setTitle("You want to confIrm order");
                builder.setMessage(""+id_item);
                builder.setPositiveButton("Order Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // For bean contact "c", order "o" and key "k", this is
                        // refFire/refFireChild/c/o/Details/k.
                        databaseReference= FirebaseDatabase.getInstance().getReference(OrderActivity.refFire).child(OrderActivity.refFireChild).child(contact).child(ids).child("Details").child(id_item);
                        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                            @RequiresApi(api = Build.VERSION_CODES.DONUT)
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                // The write, SMS and removal happen only if the entry still exists
                                // at that path; otherwise the else branch shows "Server Error".
                                if(snapshot.exists())
                                {

                                   // No completion listener is attached, so the toast and the row
                                   // removal follow without waiting for the server to accept the
                                   // write.
                                   databaseReference.child("order_conform_check").setValue("Confirm Order");

                                    Toast.makeText(context, "Order Confirmed", Toast.LENGTH_SHORT).show();
                                    myViewHolder.statusText.setText("Confirmed");

                                    try{
                                        // Sending needs the SEND_SMS permission at runtime. Any
                                        // exception thrown here is caught, and the order stays
                                        // marked as confirmed in the database.
                                        SmsManager smsManager=SmsManager.getDefault();
                                        // For name "A" and key "k1", the text is "A, Your Order
                                        // Confirmed and rider is starting  Now Your id is = k1".
                                        smsManager.sendTextMessage(contact,null,name+", "+"Your Order Confirmed and rider is starting "+" Now"+" Your id is"+" = "+id_item,null,null);
                                        Toast.makeText(context, "Order confirmed", Toast.LENGTH_SHORT).show();
                                        Log.d("----", "sent");
                                    }catch (Exception e )
                                    {
                                        Toast.makeText(context, "SMS failed, please try again.", Toast.LENGTH_LONG).show();
                                        Log.d("---", "Fail");
                                        e.printStackTrace();

                                    }
                                    // i is the position captured when this row was bound.
                                    // notifyItemRangeChanged rebinds the rows after it, so their
                                    // captured positions match the list again. Both lists lose the
                                    // entry, so later rows keep their own keys.
                                    notelist.remove(i);
                                    idd.remove(i);
                                    notifyItemRemoved(i);
                                    notifyItemRangeChanged(i,notelist.size());

                                    // Also rebinds every remaining row, so the bind-time key toast
                                    // appears again for each visible row.
                                    notifyDataSetChanged();
                                }
                                else
                                {
                                    // Reached when the entry key no longer exists under this
                                    // order's Details node.
                                    Toast.makeText(context,"Server Error", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError error) {
                                Toast.makeText(context,"Server Error", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        // Opens every item of the whole order, not only this row's entry, after a Yes/Cancel
        // dialog.
        myViewHolder.itemButton.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setTitle("Want to see All Items "+id_item);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A separate progress dialog is created for each confirmed click.
                        final ProgressDialog pd;
                        pd=new ProgressDialog(context);
                        pd.setTitle("Please Wait...");
                        pd.show();
                        final List<String> listId= new ArrayList<>();

                         // The path stops at the order's Item node and does not include id_item.
                         // Every row of the same order therefore opens the same item set.
                         databaseReference= FirebaseDatabase.getInstance().getReference(OrderActivity.refFire).child(OrderActivity.refFireChild).child(contact).child(ids).child("Item");
                     // Read once; starts one User_history_items per item key. Each intent carries
                     // "contact", the order id as "ids" and the item key as "item_id". With no
                     // items, nothing starts and the dialog stays shown.
                     databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                         @Override
                         public void onDataChange(DataSnapshot dataSnapshot) {

                             for(DataSnapshot dataSnapshot1:dataSnapshot.getChildren()){
                                String key= dataSnapshot1.getKey();
                                listId.add(key);
                                Intent intent=new Intent(context,User_history_items.class);
                                intent.putExtra("contact",contact);
                                 intent.putExtra("ids",ids);
                                 intent.putExtra("item_id", key);
                                context.startActivity(intent);
                                 pd.dismiss();
                             }


                         }

                         @Override
                         public void onCancelled(DatabaseError databaseError) {
                             // On a failed read, the dialog closes without any message.
                             pd.dismiss();
                         }
                     });

                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

            }
        });
        // Uses the local address captured from this row's bean at bind time.
        myViewHolder.btn_customerlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, ""+address, Toast.LENGTH_SHORT).show();

                Intent intent=new Intent(context,FetchLocWebView.class);
                Bundle bundle=new Bundle();
                // The receiving screen must read the same key spelling, "adresss".
                bundle.putString("adresss",address);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Row count comes from notelist only, so idd must hold at least as many keys.
        return notelist.size();
    }



    /**
     * Keeps the views of its own row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, emailText,contactText,addressText,totalAmountText,timeText,statusText;
        Button confirmButton,itemButton;
        ImageButton btn_customerlocation;

        /**
         * Views are looked up once per holder, so binding only sets text and listeners.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText =itemView.findViewById(R.id.admin_name);
            emailText =itemView.findViewById(R.id.admin_email_id);
            contactText =itemView.findViewById(R.id.admin_contact);
            addressText =itemView.findViewById(R.id.admin_address);
            totalAmountText =itemView.findViewById(R.id.admin_totalAmount);
            timeText =itemView.findViewById(R.id.admin_time);
            statusText=itemView.findViewById(R.id.chek_order);

            confirmButton = itemView.findViewById(R.id.admin_confirm);
            itemButton = itemView.findViewById(R.id.admin_item);
            btn_customerlocation= itemView.findViewById(R.id.btn_customerlocation);



        }
    }
}
