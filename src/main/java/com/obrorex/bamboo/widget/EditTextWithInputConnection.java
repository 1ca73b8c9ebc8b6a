/*
 * An EditText that can wrap the input connection handed to the keyboard in
 * EditTextUtils.MyInputConnecttion, using one of three modes. A setter records the mode, and
 * onCreateInputConnection builds the normal EditText connection and wraps it for that mode. When
 * no mode has been chosen, it returns the connection unwrapped.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.obrorex.bamboo.util.EditTextUtils;

/**
 *说明：禁止输入
 */
public class EditTextWithInputConnection extends EditText
{

    /**
     * TYPE_NULL means no wrapping. Only the setters below change this field, and passing false to
     * any of them keeps the current mode, so the last call made with true decides the mode.
     */
    private com.obrorex.bamboo.util.EditTextUtils.MyInputConnecttion.InputType mInputType = EditTextUtils.MyInputConnecttion.InputType.TYPE_NULL;

    public EditTextWithInputConnection(Context context)
    {
        super(context);
    }


    public EditTextWithInputConnection(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    public EditTextWithInputConnection(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    public void setIsInputChinese(boolean isInputChinese)
    {
        if (isInputChinese)
            mInputType = EditTextUtils.MyInputConnecttion.InputType.TYPE_CHINESE;
    }


    public void setIsInputNumber(boolean isInputNumber)
    {
        if (isInputNumber)
            mInputType = EditTextUtils.MyInputConnecttion.InputType.TYPE_NUMBER;
    }

    public void setIsInputPassword(boolean isInputPassword)
    {
        if (isInputPassword)
            mInputType = EditTextUtils.MyInputConnecttion.InputType.TYPE_APPPASSWORD;
    }


    /**
     * The framework asks for a connection when a keyboard attaches, so a mode set after that
     * applies to the next connection created.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        InputConnection originInputConnection;
        switch (mInputType)
        {
            case TYPE_CHINESE:
                originInputConnection = super.onCreateInputConnection(outAttrs);
                return new EditTextUtils.MyInputConnecttion(originInputConnection, false, EditTextUtils.MyInputConnecttion.InputType.TYPE_CHINESE);
            case TYPE_APPPASSWORD:
                originInputConnection = super.onCreateInputConnection(outAttrs);
                return new EditTextUtils.MyInputConnecttion(originInputConnection, false, EditTextUtils.MyInputConnecttion.InputType.TYPE_APPPASSWORD);
            case TYPE_NUMBER:
                originInputConnection = super.onCreateInputConnection(outAttrs);
                return new EditTextUtils.MyInputConnecttion(originInputConnection, false, EditTextUtils.MyInputConnecttion.InputType.TYPE_NUMBER);
            // TYPE_NULL, and any mode without its own case, returns the plain connection from
            // EditText.
            default:
                originInputConnection = super.onCreateInputConnection(outAttrs);
                return originInputConnection;
        }
    }
}
