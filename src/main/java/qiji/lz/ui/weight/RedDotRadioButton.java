/*
 * Behaves exactly like AppCompatRadioButton. It has only the two-argument constructor, which is
 * the one used when inflating from XML.
 */
package qiji.lz.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A tab button of the main radio bar.
 */
public class RedDotRadioButton extends AppCompatRadioButton {

    public RedDotRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
