/*
 * Builds the main screen in code as a vertical LinearLayout whose first child is a dark gray bar,
 * and sets an insets listener on that layout. When the insets report the input method as visible,
 * a DispatchRunnable of kind 28 wrapping the activity is posted to the view, so it runs after
 * inset dispatch instead of during it.
 */
package com.jdragon.battery2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import app.core.DispatchRunnable;

/**
 * The start: a vertical layout holding the nav bar, which is hidden once the soft keyboard shows.
 */
public class MainActivity extends Activity {
    public View navBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        navBar = new View(this);
        navBar.setBackgroundColor(Color.DKGRAY);
        root.addView(navBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (56 * getResources().getDisplayMetrics().density)));
        root.setOnApplyWindowInsetsListener((view, insets) -> {
            if (insets.isVisible(WindowInsets.Type.ime())) {
                view.post(new DispatchRunnable(new holders.ValueHolder(this), 28));
            }
            // The insets are handed back unconsumed, so dispatch carries on to the layout's
            // children.
            return insets;
        });
        setContentView(root);
    }
}
