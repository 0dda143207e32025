/*
 * Finds the four child views of one inflated row once, so that binding can set text and images
 * without searching the view tree each time; the adapter fills the title, the price and the photo.
 */
package com.calvivia.android.Holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvivia.android.R;

public class Holder_NewShoes extends RecyclerView.ViewHolder {

    public TextView tvProductTitle, tvProductPrice;
    public ImageView ivProduct, ivLike;

    public Holder_NewShoes(View itemView) {
        super(itemView);
        ivLike = itemView.findViewById(R.id.ivNewShoesLike);
        ivProduct = itemView.findViewById(R.id.ivNewShoesPhoto);
        tvProductPrice = itemView.findViewById(R.id.tvNewShoesProductPrice);
        tvProductTitle = itemView.findViewById(R.id.tvNewShoesProductTitle);
    }
}
