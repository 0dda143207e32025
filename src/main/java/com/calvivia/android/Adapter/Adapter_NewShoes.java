/*
 * Feeds a RecyclerView with shoe rows and narrows them by a search on the name. Rows are always
 * read from itemsFiltered, which starts as the very list passed in, not a copy. The Filter builds
 * a matching sublist off that source list, and publishResults swaps it in and redraws. While no
 * search narrows the rows, a caller that reorders the source list and notifies the adapter changes
 * what is shown.
 */
package com.calvivia.android.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvivia.android.Holder.Holder_NewShoes;
import com.calvivia.android.Model.NewShoes;
import com.calvivia.android.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_NewShoes extends RecyclerView.Adapter<Holder_NewShoes> implements Filterable {

    private ArrayList<NewShoes> newShoes;
    /**
     * Holds what onBindViewHolder and getItemCount read: either the source list itself or a
     * sublist built by the filter.
     */
    private ArrayList<NewShoes> itemsFiltered;

    public Adapter_NewShoes(ArrayList<NewShoes> newShoes) {
        this.newShoes = newShoes;
        itemsFiltered = newShoes;
    }


    @Override
    public Holder_NewShoes onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customrow_newshoes, null);
        return new Holder_NewShoes(v);
    }

    @Override
    public void onBindViewHolder(Holder_NewShoes holder, int position) {
        holder.tvProductTitle.setText(itemsFiltered.get(position).getProductName());
        holder.tvProductPrice.setText(itemsFiltered.get(position).getProductPrice());
        Glide.with(holder.itemView.getContext()).load(itemsFiltered.get(position).getProductImage()).into(holder.ivProduct);

    }

    @Override
    public int getItemCount() {
        return itemsFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<NewShoes> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty query hands back the source list itself, so shown rows follow later
                    // in-place reorderings of it again.
                    filteredList = newShoes;
                } else {
                    for (NewShoes row : newShoes) {
                        // The match is a case-insensitive substring test on the name, so query
                        // "siyah" keeps both "Siyah Beyaz (Model 008)" and "Lacivert Siyah (Model
                        // 007)".
                        if (row.getProductName().toLowerCase().contains(charString.toLowerCase()) ) {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android's Filter calls this on the UI thread after performFiltering, so the list
                // swap and the redraw happen together there.
                itemsFiltered = (ArrayList<NewShoes>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
