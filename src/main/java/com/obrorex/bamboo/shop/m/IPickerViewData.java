/*
 * Declares the contract for items that supply their own text to a picker.
 */
package com.obrorex.bamboo.shop.m;

public interface IPickerViewData {
    /**
     * 显示的文本
     */
    String getPickerViewText();
}
