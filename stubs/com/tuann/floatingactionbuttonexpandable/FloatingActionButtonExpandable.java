package com.tuann.floatingactionbuttonexpandable;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Stand-in for the expandable floating action button library (com.tuann.floatingactionbuttonexpandable),
 * which no registry serves: material's ExtendedFloatingActionButton does the same work, a button
 * with an icon and a label that can expand and shrink.
 */
public class FloatingActionButtonExpandable extends ExtendedFloatingActionButton {

    public FloatingActionButtonExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
