/*
 * Checks in Robolectric that the app's resources still hold what its code reads. Each layout is
 * inflated through a context themed with AppTheme, and its views are then found by id or by
 * data-binding tag. Styled attributes are built into an attribute set and read back by fixed
 * index.
 */
package com.nfg.fizkult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resources the code reads: views by id, data-binding slots by tag, widget attributes by position. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Wrapping the application in AppTheme lets the theme attributes that the layouts and
     * AppCompat widgets reference resolve during inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        // A null parent with attachToRoot false returns the layout's own root, so ids and tags are
        // checked on the layout itself and not on a container.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    @Test
    public void plainDialogLayoutHoldsTheViewsItsCodeLooksUp() {
        View root = inflate(R.layout.dialog_common);
        assertTrue(root.findViewById(R.id.tvTitle) instanceof TextView);
        assertTrue(root.findViewById(R.id.tvMessage) instanceof TextView);
        assertEquals("OK", ((Button) root.findViewById(R.id.btnOk)).getText().toString());
        assertTrue(root.findViewById(R.id.btnCancel) instanceof Button);
    }

    @Test
    public void dataBindingLayoutCarriesTheRootTagAndTheBoundSlots() {
        View root = inflate(R.layout.activity_booking_service_picker);
        // The root tag and the binding_N tags are the markers data binding writes into a processed
        // layout, and the generated binding finds its views through them.
        assertEquals("layout/activity_booking_service_picker_0", root.getTag());
        assertTrue(root.findViewWithTag("binding_1") instanceof TextView);
        assertTrue(root.findViewWithTag("binding_2") instanceof ProgressBar);
        assertTrue(root.findViewWithTag("binding_3") instanceof RecyclerView);
        assertTrue(root.findViewById(R.id.toolbarTitle) instanceof TextView);
    }

    @Test
    public void widgetAttributesSitWhereTheWidgetsReadThem() {
        // Robolectric builds this set as if it had been parsed from XML, so obtainStyledAttributes
        // resolves it as it would real layout attributes.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.acTitle, "Club")
                .addAttribute(R.attr.acDescription, "Open daily")
                .addAttribute(R.attr.acShowArrow, "true")
                .addAttribute(R.attr.textValueTitle, "Price")
                .build();
        TypedArray card = context.obtainStyledAttributes(attrs, R.styleable.ActionCard);
        // Positions 13, 4 and 9 are where acTitle, acDescription and acShowArrow sit in the
        // ActionCard array; any widget that reads by position depends on this order.
        assertEquals("Club", card.getString(13));
        assertEquals("Open daily", card.getString(4));
        assertTrue(card.getBoolean(9, false));
        // After recycle the array returns to the pool and must not be read again.
        card.recycle();
        TypedArray value = context.obtainStyledAttributes(attrs, R.styleable.TextValueAttrs);
        // The same set also carries the ActionCard attributes, but only those declared in
        // TextValueAttrs are picked up, and textValueTitle sits at position 3.
        assertEquals("Price", value.getString(3));
        value.recycle();
    }
}
