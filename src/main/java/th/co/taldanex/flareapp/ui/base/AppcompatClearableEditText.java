/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the text when that icon is tapped. Every constructor runs init, which registers the
 * widget as its own touch, focus and text listener. The public listener setters only store outside
 * listeners in fields, so the widget's own handling runs first and then passes events on. Whether
 * the icon is shown is kept in the drawable's own visible flag, which onTouch reads for its hit
 * test.
 */
package th.co.taldanex.flareapp.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;

import th.co.taldanex.flareapp.R;

public class AppcompatClearableEditText
        extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    private Drawable clearTextIcon;
    private View.OnTouchListener mOnTouchListener;
    private View.OnFocusChangeListener mOnFocusChangeListener;

    public AppcompatClearableEditText(final Context context) {
        super(context);
        init(context);
    }

    public AppcompatClearableEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppcompatClearableEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * A new icon appears only at the next setClearIconVisible call, from a focus or text change.
     */
    public void setClearTextIcon(Drawable clearTextIcon) {
        this.clearTextIcon = clearTextIcon;
    }

    /**
     * Registering through super here would replace this widget's own handling, so the listener is
     * kept and called from onTouch instead.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        mOnTouchListener = l;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener f) {
        mOnFocusChangeListener = f;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Only when focused, so text set from code on an unfocused field shows no icon; typing
        // also clears any error shown.
        if (isFocused()) {
            setError(null);
            setClearIconVisible(!StringUtils.isEmpty(s));
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        final int x = (int)event.getX();
        // Hit zone example: width 300, right padding 16, icon 18 gives x > 266. Every event in
        // that zone is consumed, but the text is cleared only on ACTION_UP.
        if (clearTextIcon.isVisible() && x > getWidth() - getPaddingRight() - clearTextIcon.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        // Returning false when no listener is set lets the normal EditText touch handling run.
        return mOnTouchListener != null && mOnTouchListener.onTouch(v, event);
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        setClearIconVisible(hasFocus && getText().length() > 0);
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    private void init(final Context context) {
        clearTextIcon = ContextCompat.getDrawable(context, R.drawable.ic_clear_black_18dp);
        setClearIconVisible(false);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * Passing null as the right drawable removes the icon; the intrinsic size is what onTouch uses
     * as its hit width.
     */
    private void setClearIconVisible(final boolean visible) {
        clearTextIcon.setVisible(visible, false);
        setCompoundDrawables(null, null, null, null);
        setCompoundDrawablesWithIntrinsicBounds(null, null, visible ? clearTextIcon : null, null);
    }
}
