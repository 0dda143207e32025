package com.calvivia.android;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.calvivia.android.Fragment.FragmentMain;

/**
 * The launcher: hosts FragmentMain under the theme's action bar, which carries its search item.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentMain()).commit();
        }
    }
}
