/*
 * Shows the answers of one poll question as two kinds of row. Picker rows show selectable answers,
 * gym answers and answers with no type, with a check icon and an optional comment. Input rows show
 * text, number and date answers, with an optional comment. Rows are recycled, so each holder keeps
 * the watchers it attached. Binding detaches the old watcher before writing the field text, so
 * that filling a field never writes into the answer that row showed before. Text edits flow back
 * through QuestionAnswerWatcher, which looks the answer up by position in the view model's current
 * question, and through the comment watchers, which write into the bound Answer. Date rows and
 * picker rows take clicks through listeners built from the view model.
 */
package prirelia;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.membership4.ScreenClickListener;

import app.model.Answer;
import app.model.FilterValueType;

import com.nfg.fizkult.R;

import kotlin.jvm.internal.SpreadBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled from outside the adapter. It may hold null entries, which get the picker row type but
     * bind nothing.
     */
    public final ArrayList<Answer> items;
    public final ActionCardViewModel viewModel;
    /**
     * Row type ids returned by getItemViewType. onCreateViewHolder inflates the input layout for
     * any id other than viewTypePicker.
     */
    public final int viewTypeInput = 2;
    public final int viewTypePicker = 1;

    /**
     * Keeps the watchers attached during the last bind so the next bind can detach them before
     * reusing the fields.
     */
    public static final class InputViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        TextWatcher inputWatcher;
        TextWatcher commentWatcher;
        final InputFilter[] baseFilters;

        public InputViewHolder(View view) {
            super(view);
            // The layout's own filters are captured once at inflate time. Each bind restores them,
            // so the length filter of one string answer does not pile up on the filters of the
            // next.
            this.baseFilters = ((EditText) view.findViewById(R.id.etInput)).getFilters();
        }
    }

    public static final class PickerViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        TextWatcher commentWatcher;

        public PickerViewHolder(View view) {
            super(view);
        }
    }

    public AnswerAdapter(ActionCardViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Answer next = this.items.get(position);
        // A null answer, a null type, or the gyms type gives a picker row, and any other type
        // gives an input row. For example, a number answer gives viewTypeInput (2), and a gyms
        // answer gives viewTypePicker (1).
        return (next != null ? next.getType() : null) == null ? this.viewTypePicker : this.items.get(position).getType() == FilterValueType.gyms ? this.viewTypePicker : this.viewTypeInput;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ActionCardViewModel actionCardViewModel = this.viewModel;
        if (holder instanceof PickerViewHolder) {
            Answer answer = this.items.get(position);
            if (answer != null) {
                PickerViewHolder pickerViewHolder = (PickerViewHolder) holder;
                Intrinsics.checkNotNullParameter(actionCardViewModel, "viewModel");
                View separator = pickerViewHolder.itemView.findViewById(R.id.separatorTop);
                // Only the first row shows its top separator: 8 is View.GONE and 0 is
                // View.VISIBLE.
                if (position > 0) {
                    separator.setVisibility(8);
                } else {
                    separator.setVisibility(0);
                }
                // A new watcher is made on every bind, tied to the answer now shown in this row.
                TextWatcher commentPickerWatcher = new CommentPickerWatcher(actionCardViewModel, answer);
                TextView title = (TextView) pickerViewHolder.itemView.findViewById(R.id.title);
                title.setText(answer.getTitle());
                ImageView imageView = (ImageView) pickerViewHolder.itemView.findViewById(R.id.imgSelected);
                Context context;
                int drawableId;
                // A selected answer shows the filled check drawable, and an unselected one shows
                // the gray circle.
                if (answer.isSelected()) {
                    context = pickerViewHolder.itemView.getContext();
                    drawableId = R.drawable.ic_ok_filled;
                } else {
                    context = pickerViewHolder.itemView.getContext();
                    drawableId = R.drawable.circle_gray;
                }
                imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
                // The comment box shows only when the answer needs a comment and is selected.
                // Saved text is shown, and an empty comment clears the field.
                if (Intrinsics.areEqual(answer.getNeedComment(), Boolean.TRUE) && answer.isSelected()) {
                    ((EditText) pickerViewHolder.itemView.findViewById(R.id.etComment)).setVisibility(0);
                    ((EditText) pickerViewHolder.itemView.findViewById(R.id.etComment)).removeTextChangedListener(pickerViewHolder.commentWatcher);
                    // The old watcher was detached just before this, so the setText below does not
                    // copy this answer's comment into the answer the row showed before.
                    String comment = answer.getComment();
                    if (!(comment == null || comment.length() == 0)) {
                        ((EditText) pickerViewHolder.itemView.findViewById(R.id.etComment)).setText(answer.getComment());
                    } else {
                        ((EditText) pickerViewHolder.itemView.findViewById(R.id.etComment)).setText("");
                    }
                    // The new watcher is attached only after the text is set, so filling the field
                    // does not echo back into the same answer.
                    pickerViewHolder.commentWatcher = commentPickerWatcher;
                    ((EditText) pickerViewHolder.itemView.findViewById(R.id.etComment)).addTextChangedListener(commentPickerWatcher);
                } else {
                    ((EditText) pickerViewHolder.itemView.findViewById(R.id.etComment)).setVisibility(8);
                    ((EditText) pickerViewHolder.itemView.findViewById(R.id.etComment)).removeTextChangedListener(pickerViewHolder.commentWatcher);
                    // A hidden comment box keeps no watcher, so typing cannot reach any answer.
                    pickerViewHolder.commentWatcher = null;
                }
                // The click listener is replaced on every bind, so a recycled row acts on the
                // answer it now shows.
                pickerViewHolder.itemView.setOnClickListener(new com.stfalcon.chatkit.messages.f_2(17, actionCardViewModel, answer));
            }
        }
        // This is a second check, not an else-branch. Each holder is one of the two classes, so
        // only one branch runs.
        if (holder instanceof InputViewHolder) {
            Answer answer3 = this.items.get(position);
            if (answer3 != null) {
                InputViewHolder inputViewHolder = (InputViewHolder) holder;
                Intrinsics.checkNotNullParameter(actionCardViewModel, "viewModel");
                View separator = inputViewHolder.itemView.findViewById(R.id.separator_top);
                if (position > 0) {
                    separator.setVisibility(8);
                } else {
                    separator.setVisibility(0);
                }
                // This watcher is keyed by row position, not by answer. It finds its answer by
                // that index in the view model's current question.
                TextWatcher actionCardWatcher = new QuestionAnswerWatcher(actionCardViewModel, position);
                TextWatcher commentActionWatcher = new CommentWatcher(actionCardViewModel, answer3);
                ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).removeTextChangedListener(inputViewHolder.inputWatcher);
                // The watcher is stored before the switch. The next bind can then detach it even
                // when this bind never attaches it, as for date rows and other types.
                inputViewHolder.inputWatcher = actionCardWatcher;
                ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).setFilters(inputViewHolder.baseFilters);
                // The click listener is cleared on every bind, and only date rows set one again.
                inputViewHolder.itemView.setOnClickListener(null);
                FilterValueType type = answer3.getType();
                if (type != null) {
                    switch (type) {
                        // The text is written while no input watcher is attached. Input type 1 is
                        // the plain text class.
                        case string: {
                            ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).setText(answer3.getAnswer());
                            ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).setInputType(1);
                            // When a maximum length is given, a LengthFilter is added after the
                            // base filters. With a length of 20, the field accepts at most 20
                            // characters.
                            Number maxLength = answer3.getLength();
                            if (maxLength != null) {
                                int length = maxLength.intValue();
                                TextView input = (EditText) inputViewHolder.itemView.findViewById(R.id.etInput);
                                SpreadBuilder spreadBuilder = new SpreadBuilder(2);
                                InputFilter[] filters = ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).getFilters();
                                spreadBuilder.addSpread(filters);
                                spreadBuilder.add(new InputFilter.LengthFilter(length));
                                input.setFilters((InputFilter[]) spreadBuilder.toArray(new InputFilter[spreadBuilder.size()]));
                            }
                            ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).addTextChangedListener(actionCardWatcher);
                            break;
                        }
                        // Input type 2 is the number class. Number answers get no length filter.
                        case number:
                            ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).setText(answer3.getAnswer());
                            ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).setInputType(2);
                            ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).addTextChangedListener(actionCardWatcher);
                            break;
                        // Input type 0 turns off the keyboard. Date rows attach no text watcher,
                        // and the click listener set below handles the input.
                        case date:
                            ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).removeTextChangedListener(actionCardWatcher);
                            ((EditText) inputViewHolder.itemView.findViewById(R.id.etInput)).setInputType(0);
                            try {
                                String answerValue = answer3.getAnswer();
                                if (answerValue != null) {
                                    TextView input = (EditText) inputViewHolder.itemView.findViewById(R.id.etInput);
                                    Calendar.getInstance();
                                    Calendar res = Calendar.getInstance();
                                    if (res != null) {
                                        // Three parsers are tried in turn: the default-locale
                                        // SimpleDateFormat pattern, then "yyyy-MM-dd HH:mm:ss",
                                        // then the same with a literal T between date and time.
                                        // The first one that parses wins.
                                        try {
                                            res.setTime(new SimpleDateFormat().parse(answerValue));
                                        } catch (ParseException e) {
                                            try {
                                                res.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(answerValue));
                                            } catch (ParseException e2) {
                                                try {
                                                    res.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(answerValue));
                                                } catch (ParseException e3) {
                                                    // When all three fail, the date is cleared, and the
                                                    // field shows empty text.
                                                    res = null;
                                                }
                                            }
                                        }
                                    }
                                    Date time;
                                    String formatted;
                                    if (res != null && (time = res.getTime()) != null) {
                                        // A parsed value is shown as day, month and year in
                                        // "dd.MM.yyyy" form. For example, input in
                                        // "yyyy-MM-dd'T'HH:mm:ss" form loses its time part.
                                        formatted = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(time);
                                        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(format,\u2026.getDefault()).format(it)");
                                    } else {
                                        formatted = "";
                                    }
                                    input.setText(formatted);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            inputViewHolder.itemView.setOnClickListener(new ScreenClickListener(10, actionCardViewModel));
                            break;
                        // Other types get no text, no watcher and no click listener.
                        default:
                            break;
                    }
                }
                // Input rows show the comment box whenever a comment is needed. Picker rows also
                // require the answer to be selected.
                if (Intrinsics.areEqual(answer3.getNeedComment(), Boolean.TRUE)) {
                    ((EditText) inputViewHolder.itemView.findViewById(R.id.etComment)).setVisibility(0);
                    ((EditText) inputViewHolder.itemView.findViewById(R.id.etComment)).removeTextChangedListener(inputViewHolder.commentWatcher);
                    String comment = answer3.getComment();
                    if (!(comment == null || comment.length() == 0)) {
                        ((EditText) inputViewHolder.itemView.findViewById(R.id.etComment)).setText(answer3.getComment());
                    } else {
                        ((EditText) inputViewHolder.itemView.findViewById(R.id.etComment)).setText("");
                    }
                    // As in picker rows, the watcher is attached after the text is written.
                    inputViewHolder.commentWatcher = commentActionWatcher;
                    ((EditText) inputViewHolder.itemView.findViewById(R.id.etComment)).addTextChangedListener(commentActionWatcher);
                } else {
                    ((EditText) inputViewHolder.itemView.findViewById(R.id.etComment)).setVisibility(8);
                    ((EditText) inputViewHolder.itemView.findViewById(R.id.etComment)).removeTextChangedListener(inputViewHolder.commentWatcher);
                    // The watcher is dropped before the hidden field is emptied, so clearing it
                    // does not blank this answer's comment.
                    inputViewHolder.commentWatcher = null;
                    ((EditText) inputViewHolder.itemView.findViewById(R.id.etComment)).setText("");
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than viewTypePicker inflates the input layout.
        if (viewType == this.viewTypePicker) {
            View itemView = inflater.inflate(R.layout.item_answer_picker, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(\n      \u2026  false\n                )");
            viewHolder = new PickerViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_answer_input, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(\n      \u2026      false\n            )");
            viewHolder = new InputViewHolder(itemView);
        }
        return viewHolder;
    }
}
