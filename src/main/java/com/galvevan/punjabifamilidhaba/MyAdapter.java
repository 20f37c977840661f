/*
 * Binds NAMES[position] to each grid_item cell and starts SCREENS[position] when the cell text is
 * tapped. The two arrays must therefore stay the same length and in matching order.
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

/**
 * The home grid: one cell per menu screen, opening it when tapped.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MenuHolder> {
    /**
     * These labels are index-matched to SCREENS: entry 0 "Biryani" opens Biryani, and entry 11
     * "Soups" opens SoupActivity.
     */
    static final String[] NAMES = {"Biryani", "Chicken Curries", "Egg Dishes", "Family Pack",
            "Fish And Prawn", "Fried Rice And Noodles", "Mutton Curries", "Mutton Starters",
            "Non Veg Starters", "Rice Items", "Roti And Naans", "Soups", "Tandoori Starters",
            "Veg Curries", "Veg Starters"};
    /**
     * The item count comes from this array, so a screen added without a label would make
     * onBindViewHolder throw ArrayIndexOutOfBoundsException on NAMES.
     */
    static final Class<?>[] SCREENS = {Biryani.class, ChickenCurries.class, EggDishes.class, FamilyPack.class,
            FishAndPrawnStartersCurries.class, FriedRiceAndNoodles.class, MuttonCurries.class, MuttonStarters.class,
            NonVegStarters.class, RiceItems.class, RotiAndNaans.class, SoupActivity.class, TandooriStarters.class,
            VegCurries.class, VerStartersActivity.class};
    Context context;

    public MyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MenuHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, final int position) {
        holder.name.setText(NAMES[position]);
        // The listener is set on the TextView, not on itemView.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured as final at bind time; the grid is fixed, so the bound
                // index stays valid.
                context.startActivity(new Intent(context, SCREENS[position]));
            }
        });
    }

    @Override
    public int getItemCount() {
        return SCREENS.length;
    }

    public class MenuHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.grid_text);
        }
    }
}
