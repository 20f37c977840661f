/*
 * Binds a list of Pojo to item rows, each showing id, item, quantity, amount and time. Rows are
 * matched by position: row n takes pojos.get(n) and item_id.get(n), so both lists must stay the
 * same length and in the same order. Binding only sets text; rows have no click handling.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class User_history_items_Adapter extends RecyclerView.Adapter<User_history_items_Adapter.HistoryHolder> {
    Context context;
    List<Pojo> pojos;
    List<String> item_id;
    TextView textView,textView1,textView2,textView3,textView4;
    RecyclerView recyclerView;

    public User_history_items_Adapter(Context context, List<Pojo> pojos, List<String> item_id,RecyclerView recyclerView) {
        this.context = context;
        this.pojos = pojos;
        this.item_id = item_id;
        this.recyclerView = recyclerView;
    }


    @NonNull
    @Override
    public HistoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_admin, viewGroup, false);
        return new HistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryHolder holder, final int position) {
        // The key is read by position; an item_id list shorter than pojos throws
        // IndexOutOfBoundsException at that row.
        final String s = item_id.get(position);
        Pojo pojo = pojos.get(position);
        final int id = pojo.getId();
        holder.textView.setText("Id :" + id);
        final String item = pojo.getItem();
        holder.textView1.setText("Item :" + item);
        final String quantity = pojo.getQuantity();
        holder.textView2.setText("Quantity :" + quantity);
        // Concatenating the double prints a decimal point, so 50 shows as "Amount :50.0".
        final double amount = pojo.getAmount();
        holder.textView3.setText("Amount :" + amount);
        // The timestamp is shown as stored, with no formatting.
        final String timestamp = pojo.getTimestamp();
        holder.textView4.setText("Time :" + timestamp);

    }

    @Override
    public int getItemCount() {
        // Row count follows pojos, not item_id.
        return pojos.size();
    }

    public class HistoryHolder extends RecyclerView.ViewHolder {
        TextView textView, textView1, textView2, textView3, textView4;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_id_admin);
            textView1 = itemView.findViewById(R.id.item_item_admin);
            textView2 = itemView.findViewById(R.id.item_quantity_admin);
            textView3 = itemView.findViewById(R.id.item_amount_admin);
            textView4 = itemView.findViewById(R.id.item_time_admin);
        }
    }
}
