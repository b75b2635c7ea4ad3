/*
 * Plain holder of the top-up sheet's views: the constructor passes each reference in once and
 * keeps it in a final field. Nothing here looks up or inflates views or sets listeners.
 */
package app.balance;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of bottom_sheet_balance_top_up (TopUpBottomSheet): the amount field and the next
 * button. The root LinearLayout is also the container.
 */
public final class TopUpSheetBinding {
	public final LinearLayout root;
	public final LinearLayout container;
	public final MaterialButton nextButton;
	public final TextInputEditText amountInput;
	public final TextInputLayout inputLayout;
	public final TextView title;

	/**
	 * The arguments are not checked, so a null view stays null in its field.
	 */
	public TopUpSheetBinding(LinearLayout root, LinearLayout container, MaterialButton nextButton, TextInputEditText amountInput,
			TextInputLayout inputLayout, TextView title) {
		this.root = root;
		this.container = container;
		this.nextButton = nextButton;
		this.amountInput = amountInput;
		this.inputLayout = inputLayout;
		this.title = title;
	}
}
