package com.calvivia.android.Model;

/**
 * One product row: FragmentMain creates these and Adapter_NewShoes shows their name, price and
 * photo. No caller reads the id or the last value, so they are not kept.
 */
public class NewShoes {

    private String productName, productImage, productPrice;

    public NewShoes(int id, String productName, String productImage, String productPrice, String detail) {
        this.productName = productName;
        this.productImage = productImage;
        this.productPrice = productPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }
}
