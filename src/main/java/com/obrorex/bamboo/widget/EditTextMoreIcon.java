/*
 * A text input combined with a clear icon and an action icon, laid out from edit_text_more_icon.
 * The constructor looks up the three children and makes the clear icon empty the field. Focus
 * changes decide whether the clear icon shows, and so do text changes when the caller opts in with
 * addTextChangedListener(null). Public helpers set the hint, length limit, input type, password
 * masking and text, and several of them move the cursor to the end after changing the content.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.obrorex.bamboo.R;

public class EditTextMoreIcon extends BaseCombinationView implements TextWatcher, View.OnFocusChangeListener
{


    private EditTextWithInputConnection etInput;

    private ImageView ivClear;

    private ImageView ivAction;

    public EditTextMoreIcon(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        etInput = (EditTextWithInputConnection) find(R.id.etInput);
        ivAction = (ImageView) find(R.id.ivAction);
        ivClear = (ImageView) find(R.id.ivClear);
        etInput.setOnFocusChangeListener(this);
        ivClear.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                etInput.setText("");
            }
        });

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.edit_text_more_icon;
    }

    /**
     * Passing null registers this widget as the watcher, so onTextChanged shows or hides the clear
     * icon. A non-null watcher is added in its place, and the clear icon then reacts only to
     * focus. Each call adds another watcher.
     */
    public void addTextChangedListener(TextWatcher watcher)
    {
        if (watcher == null)
        {
            etInput.addTextChangedListener(this);
        }
        else
        {
            etInput.addTextChangedListener(watcher);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Runs only when this widget was registered through addTextChangedListener(null).
        if (s.length() == 0)
        {
            ivClear.setVisibility(GONE);
        }
        else
        {
            ivClear.setVisibility(VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Gaining focus with text shows the clear icon and puts the cursor after the last
        // character. Every other case, including gaining focus on an empty field, hides both
        // icons, so the caller must show an action icon again if it needs one.
        if (hasFocus && etInput.getText().length() > 0)
        {
            ivClear.setVisibility(VISIBLE);
            etInput.setSelection(etInput.getText().length());
        }
        else
        {
            ivClear.setVisibility(GONE);
            ivAction.setVisibility(GONE);
        }
    }

    public void setEditTextMaxLength(int length)
    {
        // Replaces every filter already on the field with this single length limit.
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        etInput.setFilters(filters);
    }

    public void hideActionIcon()
    {
        ivAction.setVisibility(View.GONE);
    }

    public void showActionIcon()
    {
        ivAction.setVisibility(VISIBLE);
    }

    public void hideClearIcon()
    {
        ivClear.setVisibility(View.GONE);
    }

    public void showClearIcon()
    {
        ivClear.setVisibility(View.VISIBLE);
    }

    public void setActionIcon(int resId)
    {
        ivAction.setImageResource(resId);
    }

    public void setOnActionClick(OnClickListener onClickListener)
    {
        ivAction.setOnClickListener(onClickListener);
    }

    public void setInPutType(int inPutType)
    {
        etInput.setInputType(inPutType);
    }

    public void setHint(String hint)
    {
        etInput.setHint(hint);
    }

    public String getText()
    {
        // Never returns null: a null Editable gives "".
        return etInput.getText() == null ? "" : etInput.getText().toString();
    }

    public void showPassword()
    {
        etInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        //光标定位到最后
        etInput.setSelection(etInput.getText().length());
        etInput.setInputType(InputType.TYPE_TEXT_VARIATION_NORMAL | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    public void hidePassword()
    {
        etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //光标定位到最后
        etInput.setSelection(etInput.getText().length());

        etInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    public void setText(String field)
    {
        // The cursor moves to the end once the new text is in place; for example, setting "abc"
        // leaves it at index 3.
        etInput.setText(field);
        //光标定位到最后
        etInput.setSelection(etInput.getText().length());

    }

    public EditTextWithInputConnection getEditText()
    {
        return etInput;
    }

    public void setEditTextEnabled(boolean isEnable)
    {
        // Enabling also shows the clear icon, even when the field is empty; disabling hides it.
        if (isEnable)
        {
            etInput.setEnabled(true);
            showClearIcon();
        }
        else
        {
            etInput.setEnabled(false);
            hideClearIcon();
        }
    }
}
