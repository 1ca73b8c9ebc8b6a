/*
 * Gathers reusable input restrictions for EditText fields. An InputConnection wrapper refuses
 * committed text of the wrong kind, focus listeners warn when a password is shorter than six
 * characters, and TextWatchers cut passwords back to their maximum length. A helper tidies decimal
 * text, and an InputFilter limits money amounts. Every warning goes through one static
 * HintListener shared by all helpers, so a screen registers it with setHintListener before use and
 * clears it with closeHintListener afterwards. Each warning carries one of the int codes declared
 * below so the listener can tell them apart.
 */
package com.obrorex.bamboo.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入控件限制输入类型的辅助类
 * */
public class EditTextUtils {
    /**
     * Shared by every helper; while it is null the checks still run but no hint is shown.
     */
    private static HintListener mHintListener;

    /**
     * Codes passed to showHint when MyInputConnecttion refuses text of the wrong kind.
     */
    public static final int INPUTCHINESE = 1100;
    public static final int INPUTPASSWORD = 1101;
    public static final int INPUTNUMBER = 1102;

    /**
     * Codes passed to showHint by the length checks.
     */
    public static final int TEXTISTOOSHORT = 1200;
    public static final int TEXTISTOOLONG = 1201;
    public static final int TEXTLENGTHISRIGHT = 1202;

    /**
     * 设置输入提示监听器，实现该接口后可以在Activity中对中该接口中设定的事件进行消息展示
     * */
    public static void setHintListener(HintListener mListener) {
        EditTextUtils.mHintListener = mListener;
    }

    /**
     * 使用完成后将监听器置空，防止该对象被Activity引用，造成Activity无法回收的内存泄露
     * */
    public static void closeHintListener() {
        if (mHintListener != null)
            EditTextUtils.mHintListener = null;
    }

    /**
     * 判断文本长度是否过短
     * @param text 被判断文本
     * @param minNum 规定的最小长度
     * */
    private static boolean checkTextIsTooShort(String text, int minNum) {

        return text.length() < minNum;
    }

    /**
     * 判断文本长度是否过长
     * @param text 被判断文本
     * @param maxNum 规定的最大长度
     * */
    private static boolean checkTextIsTooLong(String text, int maxNum) {

        return text.length() > maxNum;
    }

    /**
     * 判断文本长度是否正确
     * @param text 被判断文本
     * @param rightNum 规定的要求长度
     * */
    private static boolean checkTextLengthIsRight(String text, int rightNum) {

        return text.length() == rightNum;
    }

    /**
     * 用于提示必填的输入框
     * 让调用者在提示触发时可以拿到对应的view，从而可以根据view进行焦点的移动
     */
    public interface HintListener {
        /**
         * Receives the id of a non-empty field that just lost focus, before any length hint, so
         * the screen can move focus back to it.
         */
        void getViewId(int viewId);

        void showEmptyHint(int viewId);

        void showHint(int errorCode, String errorText);
    }

    /**
     * Lets commitText through only when the whole committed string passes the StringUtils check
     * for its InputType; refused text is dropped and the call returns false.
     */
    public static class MyInputConnecttion extends InputConnectionWrapper implements InputConnection {
        private InputType type;

        public MyInputConnecttion(InputConnection target, boolean mutable, InputType type) {
            super(target, mutable);
            this.type = type;
        }

        public enum InputType {
            TYPE_NULL, TYPE_CHINESE, TYPE_APPPASSWORD, TYPE_NUMBER,
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Stays false for refused text, which tells the input method that nothing was
            // committed.
            boolean isrValue = false;
            switch (type) {
                case TYPE_CHINESE:
                    if (!StringUtils.textIsChinese(text.toString())) {
                        if (mHintListener != null)
                            mHintListener.showHint(INPUTCHINESE, "请输入中文！");
                    } else
                        isrValue = super.commitText(text, newCursorPosition);
                    break;
                case TYPE_APPPASSWORD:
                    if (!StringUtils.isPasswordCharacter(text.toString())) {
                        if (mHintListener != null)
                            mHintListener.showHint(INPUTPASSWORD, "系统不支持输入符号，请按系统要求设置密码");
                    } else
                        isrValue = super.commitText(text, newCursorPosition);
                    break;
                case TYPE_NUMBER:
                    if (!StringUtils.textIsNumber(text.toString())) {
                        if (mHintListener != null)
                            mHintListener.showHint(INPUTNUMBER, "请输入数字！");
                    } else
                        isrValue = super.commitText(text, newCursorPosition);
                    break;

                default:
                    isrValue = super.commitText(text, newCursorPosition);
                    break;
            }
            return isrValue;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }
    }

    /**
     * 支付密码输入框焦点改变监听器
     *
     * 当焦点离开时，检查长度是否合格
     */

    public static class PayPasswordFocusChangeListener implements View.OnFocusChangeListener {

        /**
         * Taken from the view on every focus change, so the listener must be attached only to
         * EditText views, or the cast throws ClassCastException.
         */
        private EditText et;

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            et = (EditText) v;
            // Checks only on losing focus and only when something was typed, so an empty field
            // never gets a hint. With 4 characters the view id is reported and then
            // TEXTISTOOSHORT; with 6 or more only the view id is reported.
            if (!hasFocus)
                if (et.getText().toString().length() != 0) {
                    if (mHintListener != null)
                        mHintListener.getViewId(et.getId());
                    if (checkTextIsTooShort(et.getText().toString(), 6))
                        if (mHintListener != null)
                            mHintListener.showHint(TEXTISTOOSHORT, "您输入的密码过于简单，请按要求重新输入");
                }
        }

    }

    /**
     * 登录密码输入框焦点改变监听器
     *
     * 当焦点离开时，检查长度是否合格
     */

    public static class PasswordFocusChangeListener implements View.OnFocusChangeListener {

        private EditText et;

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            et = (EditText) v;
            // Same six-character minimum as the payment password listener, with a different
            // message.
            if (!hasFocus)
                if (et.getText().toString().length() != 0) {
                    if (mHintListener != null)
                        mHintListener.getViewId(et.getId());
                    if (checkTextIsTooShort(et.getText().toString(), 6))
                        if (mHintListener != null)
                            mHintListener.showHint(TEXTISTOOSHORT, "密码位数输入错误，请重新输入");
                }
        }

    }

    /**
     * 支付密码输入框输入监听器
     *
     * 不能输入过长
     */

    public static class PayPasswordListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Typing a seventh character shows TEXTISTOOLONG, and everything from index 6 on is
            // deleted, so a 7-character text keeps its first 6.
            if (checkTextIsTooLong(s.toString(), 6)) {
                if (mHintListener != null)
                    mHintListener.showHint(TEXTISTOOLONG, "密码超出系统规定长度，请按系统要求设置密码");
                // Editing s calls afterTextChanged again, but the shortened text is no longer too
                // long, so the second pass does nothing.
                s.delete(6, s.length());
            }

        }

    }

    /**
     * 登录密码输入框输入监听器
     *
     * 不能输入过长
     */

    public static class PasswordListener implements TextWatcher {

        private int minNum = 6, maxNum = 20;
        private CharSequence mCharSequence;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Text longer than maxNum (20) is cut back to its first 20 characters; pasting 25
            // characters keeps indices 0 to 19.
            if (checkTextIsTooLong(s.toString(), maxNum)) {
                if (mHintListener != null)
                    mHintListener.showHint(TEXTISTOOLONG, "输入密码超出系统要求");
                s.delete(maxNum, s.length());
            }

        }

    }

    /**
     * 数字输入辅助方法
     * */
    public static void setInputnumber(EditText edt, CharSequence s) {
        // Meant to be given the field's current text. Three rules run in order: at most 8 digits
        // after the point, a lone point becomes "0.", and a leading 0 not followed by a point is
        // cut to "0".
        if (s.toString().contains(".")) {
            // Digits after the point are length minus 1 minus the point's index. For "1.123456789"
            // that is 11 - 1 - 1 = 9, so the text is cut at index 1 + 9 = 10, giving "1.12345678".
            if (s.length() - 1 - s.toString().indexOf(".") > 8) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 9);
                edt.setText(s);
                edt.setSelection(s.length());
            }
        }
        // substring(0) returns the whole trimmed text, so this matches only text that is exactly
        // "."; it becomes "0." with the cursor after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            edt.setText(s);
            edt.setSelection(2);
        }

        // For "05" the second character is not a point, so the field is set back to "0"; "0.5" is
        // kept as it is.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                edt.setText(s.subSequence(0, 1));
                edt.setSelection(1);
                return;
            }
        }
    }

    /**
     * Accepts only digits and one point. It refuses a point in first place or a digit after a lone
     * 0, limits decimals, and refuses input that would push the value over maxValue.
     */
    public static class MoneyInputFilter implements InputFilter {

        private static final String ZERO = "0";

        private static final String POINTER = ".";

        private static final int POINTER_LENGTH = 2;

        // 最高价格
        private double maxValue = 100000;

        /**
         * The pattern also matches an empty string, but empty input is refused before it is used.
         */
        Pattern mPattern = Pattern.compile("([0-9]|\\.)*"); // 只能輸入小數點跟數字

        public MoneyInputFilter(double maxValue, onValueListener onValueListener) {
            this.maxValue = maxValue;
            this.mValueListener = onValueListener;
        }

        public MoneyInputFilter(double maxValue) {
            this.maxValue = maxValue;
        }

        public MoneyInputFilter() {
            this(100000.0);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Returning "" drops the new input; returning dest's own replaced range leaves the
            // text as it was.
            String dValue = dest.toString(); // 輸入匡原本文字
            String iSource = source.toString();
            // 输入文本是否为空
            if (TextUtils.isEmpty(iSource)) {
                return "";
            }
            // 檢查輸入字元是否符合格式
            Matcher matcher = mPattern.matcher(source);

            // 已經有小數點情形
            if (dValue.contains(POINTER)) {

                if (matcher.matches()) {

                    // 已有小數點時不能再輸入小數點
                    if (POINTER.equals(iSource)) {
                        return "";
                    }

                    // 判斷小數點後幾位
                    int index = dValue.indexOf(POINTER);

                    // 除去開頭0後，小數點保留兩位數
                    if (dend - index > POINTER_LENGTH) {
                        return dest.subSequence(dstart, dend);
                    }

                } else {
                    return "";
                }
            } else {
                // 尚未輸入小數點情形

                if (matcher.matches()) {

                    // 首位不能是小数点
                    if (POINTER.equals(iSource) && TextUtils.isEmpty(dValue)) {
                        return "";
                        // 首位连续两次为0不允许输入
                    } else if (ZERO.equals(dValue) && !POINTER.equals(iSource)) {
                        return "";
                    }
                } else {
                    return "";
                }
            }

            // 判斷輸入金額是否超過最大值
            double sumText = Double.parseDouble(dValue + iSource);
            if (sumText > maxValue) {
                if (mValueListener != null) {
                    mValueListener.ExceedMaxValue();
                }
                return dest.subSequence(dstart, dend);
            }

            // For a plain insertion dstart equals dend, so this returns just the new input.
            return dest.subSequence(dstart, dend) + iSource;
        }

        /**
         * Null when built without a listener; input over the maximum is then refused with no
         * notice.
         */
        private onValueListener mValueListener;

        /**
         * 文字過長導致超過最大值時觸發
         */
        public interface onValueListener {
            /**
             * Called each time input is refused for going over maxValue.
             */
            public void ExceedMaxValue();
        }
    }

}
