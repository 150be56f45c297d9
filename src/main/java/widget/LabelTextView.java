/*
 * Linear layout that inflates a label and a value text view into itself and offers chainable
 * setters for both.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sp.sdk.R;

public class LabelTextView extends LinearLayout {
    private final TextView label;
    private final TextView text;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views here, so findViewById finds them
        // among its children.
        inflate(context, R.layout.spsdk_view_label_text, this);
        label = findViewById(R.id.label);
        text = findViewById(R.id.text);
    }

    public LabelTextView setLabel(int labelId) {
        this.label.setText(labelId);
        return this;
    }

    public LabelTextView setText(String text) {
        this.text.setText(text);
        return this;
    }

    public void addTo(ViewGroup parent) {
        // Adds itself full width and as tall as its content; the params are LinearLayout's,
        // inherited by this class.
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes a string resource id, unlike the String overload.
     */
    public LabelTextView setText(int text) {
        this.text.setText(text);
        return this;
    }
}
