/*
 * Binds each string of idd to a history_id_user row. Tapping a row starts AdminCostumerDetails
 * with that string as extra "ids" and the adapter's contactId as extra "contact". The caller owns
 * the lists. The adapter reads idd on every bind and count, so changes to idd show only after the
 * adapter is notified or replaced.
 */
package com.galvevan.punjabifamilidhaba;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One customer's order ids for the admin; a row opens that order's details. The rows follow idd.
 */
public class AdminCutomerDetailsAdapter extends RecyclerView.Adapter<AdminCutomerDetailsAdapter.IdHolder> {
    Context context;
    List<OrderDataBean> notesList;
    List<String> idd;
    RecyclerView recyclerView;
    String contactId;

    public AdminCutomerDetailsAdapter(Context context, List<OrderDataBean> notesList, List<String> idd,
                                      RecyclerView recyclerView, String contactId) {
        this.context = context;
        this.notesList = notesList;
        this.idd = idd;
        this.recyclerView = recyclerView;
        this.contactId = contactId;
    }

    @NonNull
    @Override
    public IdHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new IdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_id_user, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IdHolder holder, int position) {
        // The id is copied into a final local so the click listener, which may fire long after
        // binding, opens the order this row showed. Row views are recycled, so the listener is
        // replaced on every bind.
        final String id = idd.get(position);
        holder.textView.setText(id);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminCostumerDetails.class);
                intent.putExtra("ids", id);
                intent.putExtra("contact", contactId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows idd alone, not notesList.
        return idd.size();
    }

    public class IdHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public IdHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.history_id);
        }
    }
}
