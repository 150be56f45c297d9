// Stand-in for OtpView (mukeshsolanki): a code-entry EditText of itemCount characters (android:maxLength,
// default 4) that tells its OnOtpCompletionListener when the code is complete.
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpView extends EditText {
    private OnOtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getItemCount() == 0) setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    /**
     * Here the item count is the limit of the maxLength filter, whereas the library reads it from
     * its own item count attribute.
     */
    public int getItemCount() {
        for (InputFilter f : getFilters()) {
            if (f instanceof InputFilter.LengthFilter) return ((InputFilter.LengthFilter) f).getMax();
        }
        return 0;
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null && text.length() == getItemCount()) listener.onOtpCompleted(text.toString());
    }
}
