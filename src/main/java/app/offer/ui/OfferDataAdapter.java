/*
 * RecyclerView adapter that renders an offer document's fields as EditTextCard rows. Each field's
 * type becomes a view type. Date rows get a DateViewHolder with a non-focusable value and click
 * listeners that open a picker through DatePickCallback. Every other type gets a StringViewHolder
 * whose ItemTextWatcher writes typed text back into the field. The field objects in items are
 * edited in place, so the list's owner reads user input straight from them, and both row kinds
 * show a required, empty field with a red title.
 */
package app.offer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.errors.IllegalBranchException;
import app.model.OfferDataDocumentField;
import app.model.OfferDataDocumentFieldType;
import app.ui.common.DateTime;
import util.PriceFormatter;

import hammer.system.onsport.widgets.EditTextCard;

import setup.DialogClickListener;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class OfferDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale from outside; whoever replaces it must call notifyDataSetChanged for the
     * rows to refresh.
     */
    public ArrayList<OfferDataDocumentField> items;
    /**
     * Passed to every date row's listeners; DateClickListener skips the picker when it is null.
     */
    public final OfferDataAdapter.DatePickCallback callback;
    /**
     * View type ids 1 to 4; only viewTypeDate gets its own holder in onCreateViewHolder.
     */
    public final int viewTypeString;
    public final int viewTypeNumber;
    public final int viewTypeDate;
    public final int viewTypeBoolean;

    public OfferDataAdapter(ArrayList<OfferDataDocumentField> items, OfferDataAdapter.DatePickCallback callback) {
        super();
        this.items = items;
        this.callback = callback;
        this.viewTypeString = 1;
        this.viewTypeNumber = 2;
        this.viewTypeDate = 3;
        this.viewTypeBoolean = 4;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        OfferDataDocumentFieldType type = items.get(position).getType();
        if (type == null) {
            return viewTypeString;  // Default to string if type is null
        }

        switch (type) {
            case string:
                return viewTypeString;
            case number:
                return viewTypeNumber;
            case date:
                return viewTypeDate;
            case boolean_:
                return viewTypeBoolean;
            // Any other enum constant throws IllegalBranchException, so a new field type needs a
            // case here.
            default:
                throw new IllegalBranchException(0);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof StringViewHolder) {
            StringViewHolder viewHolder = (StringViewHolder)holder;
            Object object1 = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(object1, "items[position]");
            OfferDataDocumentField item = (OfferDataDocumentField)object1;
            EditTextCard editTextCard = (EditTextCard)viewHolder.itemView;
            editTextCard.setTitleText(item.getName());
            editTextCard.setValueHint(editTextCard.getContext().getString(R.string.offer_data_text_input_placeholder));
            // The old watcher is removed before setText because a recycled row still carries the
            // previous field's watcher, which would otherwise copy this field's value into that
            // other field.
            if (viewHolder.textWatcher != null) {
                editTextCard.getValue().removeTextChangedListener(viewHolder.textWatcher);
            }
            // setValueText skips a null or empty value, so the field is written directly to drop
            // a reused row's text.
            editTextCard.getValue().setText(item.getValue());
            // Input type 1 is InputType.TYPE_CLASS_TEXT, so number fields bound here also get a
            // plain text keyboard.
            editTextCard.getValue().setInputType(1);
            // Only a required field that is null or empty gets a red title. In every other case
            // the title keeps its default colour.
            editTextCard.getTitle().setTextColor(viewHolder.titleColors);
            if (Intrinsics.areEqual(item.getRequired(), Boolean.TRUE)) {
                String text = item.getValue();
                int i = 1;
                if (text != null) {
                    i = ((CharSequence)text).length() == 0 ? 1 : 0;
                }

                if (i != 0) {
                    PriceFormatter.setTextColor(editTextCard.getTitle(), R.color.red);
                }
            }

            // The new watcher is attached only after the text is set, so binding itself does not
            // fire it.
            viewHolder.textWatcher = new ItemTextWatcher(item, editTextCard);
            editTextCard.getValue().addTextChangedListener(viewHolder.textWatcher);
            // Position 0 shows the top separator and later rows hide it with GONE (8), so only the
            // first card draws a line above itself.
            boolean i = position > 0;
            editTextCard.getTopSeparator().setVisibility(i ? 8 : 0);
        }

        if (holder instanceof DateViewHolder) {
            DateViewHolder dateViewHolder = (DateViewHolder)holder;
            Object anyValue = items.get(position);
            Intrinsics.checkNotNullExpressionValue(anyValue, "items[position]");
            OfferDataDocumentField item = (OfferDataDocumentField)anyValue;
            OfferDataAdapter.DatePickCallback callback = this.callback;
            EditTextCard etCard = (EditTextCard)dateViewHolder.itemView;
            etCard.setTitleText(item.getName());
            etCard.setValueHint(etCard.getContext().getString(R.string.offer_data_text_input_placeholder));
            // Not focusable, so a tap does not start text entry and reaches the click listeners
            // instead.
            etCard.getValue().setFocusable(false);
            // The title colour is reset first, as in string rows, because a recycled date row may
            // still be red.
            etCard.getTitle().setTextColor(dateViewHolder.titleColors);
            if (Intrinsics.areEqual(item.getRequired(), Boolean.TRUE)) {
                String text = item.getValue();
                int i = 1;
                if (text != null) {
                    i = ((CharSequence)text).length() == 0 ? 1 : 0;
                }

                if (i != 0) {
                    PriceFormatter.setTextColor(etCard.getTitle(), R.color.red);
                }
            }

            // One ref is shared by both listeners below; it stays null when the field has no
            // value.
            Ref.ObjectRef<DateTime> ref = new Ref.ObjectRef<>();
            String text = item.getValue();
            if (text != null) {
                // The stored string is parsed into a DateTime and shown as day, month name and
                // year.
                DateTime date1 = new DateTime(text);
                ref.element = date1;
                etCard.setValueText(date1.format2("dd MMMM yyyy"));
            } else {
                // setValueText skips a null or empty value, so the reused row's date is cleared here.
                etCard.getValue().setText(text);
            }

            // The whole card gets a DialogClickListener and the value field a DateClickListener,
            // both built from the same callback, ref, item and card.
            etCard.setOnClickListener(
                    new DialogClickListener(
                            callback,
                            ref,
                            item,
                            etCard,
                            1
                    )
            );
            etCard.getValue().setOnClickListener(
                    new DateClickListener(
                            callback,
                            ref,
                            item,
                            etCard
                    )
            );
            boolean i = position > 0;
            etCard.getTopSeparator().setVisibility(i ? 8 : 0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == this.viewTypeString) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_text_card, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…lse\n                    )");
            return new StringViewHolder(view);
        } else if (viewType == this.viewTypeDate) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_text_card, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…lse\n                    )");
            return new DateViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_text_card, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…lse\n                    )");
            return new StringViewHolder(view);
        }
    }

    /**
     * Holds the title's default colours, read once from the inflated card, and the watcher
     * currently attached to its value field.
     */
    public static final class StringViewHolder extends RecyclerView.ViewHolder {
        private final ColorStateList titleColors;
        private ItemTextWatcher textWatcher;

        public StringViewHolder(View view) {
            super(view);
            titleColors = ((EditTextCard)view).getTitle().getTextColors();
        }
    }

    /**
     * Holds only the default title colours; date rows need no watcher because their value changes
     * through listeners.
     */
    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        public static final int placeholderTag = 0;
        private final ColorStateList titleColors;

        public DateViewHolder(View view) {
            super(view);
            titleColors = ((EditTextCard)view).getTitle().getTextColors();
        }
    }

    /**
     * Implemented by the list's owner to show a date picker starting at date, which may be null,
     * and to report the pick to listener.
     */
    public interface DatePickCallback {
        void showDatePicker(DateTime date, DatePickerDialog.OnDateSetListener listener);
    }
}
