/*
 * Shows a read-only list of ordered items from a list of Pojo, one row per entry with name, amount
 * and quantity. It reuses the cart row layout, but every holder hides that layout's quantity
 * buttons, quantity label and delete button. Rows therefore cannot be changed from here.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class User_final_List extends RecyclerView.Adapter<User_final_List.MyViewHolder> {
    Context context;
    private List<Pojo> notesList;
    public TextView name, amount, quantity;
    /**
     * deleteButton, qun_plus and qun_minus are assigned inside MyViewHolder's constructor, so they
     * refer to the views of the most recently created row.
     */
    public Button deleteButton;
    public TextView time;
    public Button qun_plus, qun_minus;
    public TextView us_qun;

    public User_final_List(Context context, List<Pojo> notesList) {
        this.context = context;
        this.notesList = notesList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_recycler, viewGroup, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, final int i) {
        Pojo pojo = notesList.get(i);
        final int id = pojo.getId();

        viewHolder.name.setText(pojo.getItem());
        // amount is a double, so a whole number prints with a decimal: 120 shows as "Amount :
        // 120.0".
        final double cost2 = pojo.getAmount();
        viewHolder.amount.setText("Amount : " + cost2);
        // Quantity is stored as text and parsed, so "3" shows as "Quantity : 3"; a non-numeric
        // value such as "two" throws NumberFormatException and stops the bind.
        final int qunntity1 = Integer.parseInt(pojo.getQuantity());
        viewHolder.us_qun.setText("" + qunntity1);
        viewHolder.quantity.setText("Quantity : " + qunntity1);
    }

    @Override
    public int getItemCount() {

        return notesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only these four are holder fields; the buttons found below go to the adapter's fields.
         */
        TextView name, amount, quantity, us_qun;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            name = itemView.findViewById(R.id.item_name);
            amount = itemView.findViewById(R.id.item_amount);
            quantity = itemView.findViewById(R.id.item_quantity);
            deleteButton = itemView.findViewById(R.id.item_delete);
            qun_plus = itemView.findViewById(R.id.qun_plus);
            qun_minus = itemView.findViewById(R.id.qun_minus);
            us_qun = itemView.findViewById(R.id.qun_qt);
            qun_plus.setVisibility(View.GONE);
            qun_minus.setVisibility(View.GONE);
            us_qun.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }
}
