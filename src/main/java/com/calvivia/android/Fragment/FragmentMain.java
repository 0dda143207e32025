/*
 * Shows a fixed catalog of twenty shoes in a RecyclerView, with a spinner that sorts them by name
 * and an app bar search that narrows them. The fragment and its adapter share one list object: the
 * spinner sorts it in place and notifies the adapter. Search text goes to the adapter's filter
 * instead, which builds its own sublist that does not follow later sorts, so each sort is followed
 * by filtering again with the current query. The search view exists only once the options menu is
 * made, so code that reaches it checks for null first.
 */
package com.calvivia.android.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvivia.android.Adapter.Adapter_NewShoes;
import com.calvivia.android.Model.NewShoes;
import com.calvivia.android.R;

import java.util.ArrayList;
import java.util.Collections;

public class FragmentMain extends Fragment implements SearchView.OnQueryTextListener{

    RecyclerView recyclerView;
    Spinner spinner;
    Adapter_NewShoes adapterNewShoes;
    /**
     * Source list, handed by reference to the adapter, and kept as a field so the spinner listener
     * can sort it in place.
     */
    ArrayList<NewShoes> newShoes = new ArrayList<>();
    ArrayAdapter<String> arrayAdapter;
    ArrayList<String> items = new ArrayList<>();
    /**
     * Stays null until onCreateOptionsMenu runs, which needs setHasOptionsMenu below.
     */
    SearchView searchView;

    public FragmentMain() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, null);
        recyclerView = v.findViewById(R.id.recyclerViewNewShoes);
        spinner = v.findViewById(R.id.spinnerFilterMain);

        // The same fragment may make its view again (back stack, detach/attach): start both lists anew.
        items.clear();
        items.add("A-Z");
        items.add("Z-A");

        arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, items);
        spinner.setAdapter(arrayAdapter);
        // The spinner also reports its starting position 0 once laid out, so the list first shows
        // sorted A-Z, and adapterNewShoes, assigned further down, must be set by then.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0){
                    // String.compareTo orders by UTF-16 char values and is case-sensitive: "Siyah
                    // Siyah (Model 003)" comes before "Siyah Siyah Beyaz (Model 007)" because '('
                    // is below 'B'.
                    Collections.sort(newShoes, (s1, s2) -> (s1.getProductName().compareTo(s2.getProductName())));
                    adapterNewShoes.notifyDataSetChanged();
                }else{
                    // Sorted Z-A outright, not by reversing: a view made anew selects Z-A again
                    // on the list in the order it was added.
                    Collections.sort(newShoes, (s1, s2) -> (s2.getProductName().compareTo(s1.getProductName())));
                    adapterNewShoes.notifyDataSetChanged();
                }
                // The adapter shows its own filtered list while a search is on: filter again in the new order.
                if (searchView != null) {
                    // An empty query makes the adapter show the whole, now sorted list again.
                    adapterNewShoes.getFilter().filter(searchView.getQuery());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Without this clear, a view made anew would append a second set of twenty rows to the
        // kept field.
        newShoes.clear();
        newShoes.add(new NewShoes(1, "Siyah Beyaz (Model 008)", "http://shoes.example/uploads/images/erkek/shoe_08_1.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(2, "Siyah Siyah (Model 008)", "http://shoes.example/uploads/images/erkek/shoe_08_2.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(3, "Füme Siyah (Model 008)", "http://shoes.example/uploads/images/erkek/shoe_08_3.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(4, "Beyaz Füme (Model 008)", "http://shoes.example/uploads/images/erkek/shoe_08_4.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(5, "Füme Beyaz (Model 008)", "http://shoes.example/uploads/images/erkek/shoe_08_5.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(6, "Buz Füme (Model 007)", "http://shoes.example/uploads/images/erkek/shoe-erkek-007-anorak-buz-fume.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(7, "Haki Haki (Model 007)", "http://shoes.example/uploads/images/erkek/shoe-erkek-007-anorak-haki-haki.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(8, "Lacivert Siyah (Model 007)", "http://shoes.example/uploads/images/erkek/shoe-erkek-007-anorak-lacivert-siyah.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(9, "Siyah Haki (Model 007)", "http://shoes.example/uploads/images/erkek/shoe-erkek-007-anorak-siyah-haki.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(10, "Siyah Siyah (Model 007)", "http://shoes.example/uploads/images/erkek/shoe-erkek-007-anorak-siyah-siyah.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(11, "Siyah Siyah Beyaz (Model 007)", "http://shoes.example/uploads/images/erkek/shoe-erkek-007-anorak-siyah-siyah-beyaz.jpg", "129.90₺", ""));
        newShoes.add(new NewShoes(12, "Füme Beyaz (Model 003)", "http://shoes.example/uploads/images/erkek/shoe-erkek-003-anorak-fume-beyaz.jpg", "139.90₺", ""));
        newShoes.add(new NewShoes(13, "Siyah Beyaz (Model 003)", "http://shoes.example/uploads/images/erkek/shoe-erkek-003-anorak-siyah-beyaz.jpg", "139.90₺", ""));
        newShoes.add(new NewShoes(14, "Füme Oranj (Model 003)", "http://shoes.example/uploads/images/erkek/shoe-erkek-003-anorak-fume-oranj.jpg", "139.90₺", ""));
        newShoes.add(new NewShoes(15, "Beyaz Oranj (Model 003)", "http://shoes.example/uploads/images/erkek/shoe-erkek-003-anorak-beyaz-oranj.jpg", "139.90₺", ""));
        newShoes.add(new NewShoes(16, "Buz Siyah (Model 003)", "http://shoes.example/uploads/images/erkek/shoe-erkek-003-anorak-buz-siyah.jpg", "139.90₺", ""));
        newShoes.add(new NewShoes(17, "Buz Su Yeşili (Model 003)", "http://shoes.example/uploads/images/erkek/shoe-erkek-003-anorak-buz-suyesili.jpg", "139.90₺", ""));
        newShoes.add(new NewShoes(18, "Siyah Siyah (Model 003)", "http://shoes.example/uploads/images/erkek/shoe-erkek-003-anorak-siyah-siyah.jpg", "139.90₺", ""));
        newShoes.add(new NewShoes(19, "Siyah Kırmızı (Model 003)", "http://shoes.example/uploads/images/erkek/shoe-erkek-003-anorak-siyah-kirmizi.jpg", "139.90₺", ""));
        newShoes.add(new NewShoes(20, "Buz Beyaz (Model 003)", "http://shoes.example/uploads/images/erkek/shoe-erkek-003-anorak-buz-beyaz.jpg", "139.90₺", ""));

        // The adapter keeps this same list object, so the in-place sorts in the spinner listener
        // reach it directly.
        adapterNewShoes = new Adapter_NewShoes(newShoes);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapterNewShoes);

        // Without this the menu callback below never runs, searchView stays null and no search is
        // possible.
        setHasOptionsMenu(true);

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_main, menu);
        MenuItem menuSearch = menu.findItem(R.id.app_bar_search);
        // The cast needs the menu item's action view to be the framework SearchView imported here,
        // not the AndroidX one.
        searchView = (SearchView) menuSearch.getActionView();
        // The fragment itself receives the text events and passes each one on to the adapter's
        // filter.
        searchView.setOnQueryTextListener(this);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false keeps the SearchView's default submit handling; the text was already
        // filtered as it was typed, so this repeats the last query.
        adapterNewShoes.getFilter().filter(s);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Every keystroke refilters, and clearing the box passes an empty string, which restores
        // the whole list.
        adapterNewShoes.getFilter().filter(s);
        return false;
    }

}
