/*
 * Builds 8-character random strings from Math.random, using either lowercase hex characters or
 * decimal digits.
 */
package com.prilatia.perfectlibrary.util;

public class NumUtil {
  public static String getRandomValue(){
    String str="";
    for(int i=0;i<8;i++){
      char temp=0;
      // key is only ever 0 or 1, so each character is a digit or a letter from a to f with equal
      // chance.
      int key = (int) (Math.random() * 2);
      switch(key){
        case 0:
          temp = (char) (Math.random() * 10 + 48);//产生随机数字
          break;
        case 1:
          temp = (char) (Math.random() * 6 + 'a');//产生a-f
          break;
        default:
          break;
      }
      str = str + temp;
    }
    return str;
  }
  public static String getRandomNumValue(){
    String str="";
    for(int i=0;i<8;i++){
      char temp=0;
      temp = (char) (Math.random() * 10);//产生随机数字
      // temp holds the value 0 to 9, not a digit character. Widening it to int appends its decimal
      // form, so the value 7 adds "7".
      int temp1 = temp;
      str = str + temp1;
    }
    return str;
  }

}
