/*
 * Shows menu offers in a RecyclerView, each row with title, item, amount, quantity and an image
 * loaded through Glide. Tapping a row opens a dialog with the same details. The dialog's order
 * button writes a row into the local SQLite table "MenuItem" and starts CartActivity, and its back
 * button closes the dialog. Each bind also writes the list size into the static counter view
 * UserPhaseActiviy.tv_number. The database helper is made on the first tap and kept for later
 * taps, but the writable database handle is fetched again on each tap.
 */
package com.galvevan.punjabifamilidhaba;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.CircularImageView;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Context used for Glide loads, the database helper, starting CartActivity and building
     * dialogs, so it needs to be an Activity for AlertDialog to show.
     */
    Context context;

    /**
     * Backing list held by reference: position indexes into it and getItemCount reads its size, so
     * whoever changes it must notify the adapter.
     */
    List<ImageUploadInfo> MainImageUploadInfoList;
    private RecyclerView mRecyclerV;

    /**
     * Helper created lazily in the row tap listener; sd is reassigned on every tap and read later
     * by the order button.
     */
    MyDataBase md;
    SQLiteDatabase sd;

    public RecyclerViewAdapter(Context context, List<ImageUploadInfo> TempList, RecyclerView recyclerV) {

        this.MainImageUploadInfoList = TempList;
        this.mRecyclerV = recyclerV;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_items, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // RecyclerView passes a position in the range 0 to size minus 1, so get never goes out of
        // bounds while the list and adapter agree.
        final ImageUploadInfo UploadInfo =  MainImageUploadInfoList.get(position);
        // Refreshes the shared counter on every bind, e.g. 5 offers shows "5"; prefixing "" turns
        // the int into text so it is not read as a resource id.
        UserPhaseActiviy.tv_number.setText(""+MainImageUploadInfoList.size());
          String title=UploadInfo.getTitle();
          final String item=UploadInfo.getItem();
          final String quantity=UploadInfo.getQuantity();
          final String amount=UploadInfo.getAmount();


        // For title "Thali" and item "Paneer" the row reads "Thali" then " Item : Paneer" on the
        // next line.
        holder.title.setText(title +"\n Item"+" : "+ item);
        holder.empty_amount.setText(amount +"\t\t\t\t"+" Quantity"+" : "+ quantity);

        // Loading into the holder's view replaces the image left by a recycled row.
        Glide.with(context).load(UploadInfo.getImage()).into(holder.imageView);


        // A new listener is set on every bind, replacing the old one, so the captured UploadInfo
        // always matches the row's current position.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

                LayoutInflater inflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                // Root is null because the dialog, not a parent view, hosts this layout.
                View viewPopup = inflater.inflate(R.layout.popup_offer, null);

                CircularImageView popupImage = viewPopup.findViewById(R.id.popup_image);
                Glide.with(context).load(UploadInfo.getImage()).into(popupImage);
                final TextView textView=viewPopup.findViewById(R.id.popup_item);
                final TextView textView2=viewPopup.findViewById(R.id.tv_quantity_empty);
                final TextView textView3=viewPopup.findViewById(R.id.tv_amount_empty);
                final TextView textView4=viewPopup.findViewById(R.id.popup_title);


                final ImageButton backBtnImageView = viewPopup.findViewById(R.id.popup_delete);
                final ImageButton deleteImageButton=viewPopup.findViewById(R.id.delete_offer);
                final Button orderOfferButton=viewPopup.findViewById(R.id.order_offer_items);

                // One helper for the whole list, not a new one on every tap.
                if (md == null) md = new MyDataBase(context);
                // Fetched on each tap; the order listener reads the field when clicked, so it uses
                // the handle from the latest tap.
                sd = md.getWritableDatabase();


                // Concatenating with "" shows a null field as the text "null" instead of throwing.
                textView.setText(""+item);
                textView2.setText(""+quantity);
                textView3.setText(""+amount);
                textView4.setText(""+title);

                alertDialog.setView(viewPopup);
                // Not cancelable, so back and outside touches do not close it; only the back
                // button dismisses it.
                alertDialog.setCancelable(false);

                final AlertDialog mydialog=alertDialog.create();

                backBtnImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mydialog.dismiss();
                    }
                });

                orderOfferButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        /*Order now send to the Cart Activity
                         */

                        ContentValues cv = new ContentValues();
                        // The item column stores title and item joined by a newline, e.g.
                        // "Thali\nPaneer".
                        cv.put("item",title+"\n"+item);
                        cv.put("amount",amount);
                        cv.put("quantity",quantity);
                        // SQLiteDatabase.insert returns -1 on failure instead of throwing, so the
                        // cart screen still opens.
                        sd.insert("MenuItem", null, cv);

                        // The insert runs before the activity starts, so the row already exists
                        // when CartActivity opens.
                        Intent intent = new Intent(context,CartActivity.class);
                        context.startActivity(intent);                  //Order send
                        Log.e("Menu Item", ""+cv);
                    }
                });

                mydialog.show();

            }
        });


    }

    @Override
    public int getItemCount() {

        // An empty list yields zero rows and onBindViewHolder is never called, so the counter is
        // not updated.
        return MainImageUploadInfoList.size();
    }

    /**
     * Finds the row's image, title, amount text and tap target once per inflated row, so binds
     * skip repeated findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder  {

        public ImageView imageView;
        public TextView title,item,quantity,empty_amount;
        LinearLayout ll,linearLayout_popup;

        public ViewHolder(View itemView){

            super(itemView);

            imageView = itemView.findViewById(R.id.offer_image_main) ;
            title = itemView.findViewById(R.id.title_recycle);
            empty_amount= itemView.findViewById(R.id.title_amount_empty);
            ll =itemView.findViewById(R.id.ll_offer);
        }
    }
}
