/*
 * Turns a numeric string into English ordinal words, grouped the Indian way: the last two digits,
 * then the hundreds digit, then pairs of digits named Thousand, Lakh, Crore and larger. longValue
 * drops any fraction. A string BigDecimal cannot parse throws NumberFormatException.
 */
package com.rennonor.SchoolDiary.activity.store;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class EnglishNumberToWords {

    static String convertEnglishNumberToWords(String strNumber) {
        BigDecimal n = new BigDecimal(strNumber);
        // Zero gives one empty group and so an empty result.
        long num = n.longValue();
        int digits_length = String.valueOf(num).length();
        int i = 0;
        ArrayList<String> str = new ArrayList<>();
        HashMap<Integer, String> words = new HashMap<>();
        words.put(0, "");
        words.put(1, "First");
        words.put(2, "Second");
        words.put(3, "Third");
        words.put(4, "Fourth");
        words.put(5, "Fifth");
        words.put(6, "Sixth");
        words.put(7, "Seventh");
        words.put(8, "Eighth");
        words.put(9, "Ninth");
        words.put(10, "Tenth");
        words.put(11, "Eleventh");
        words.put(12, "Twelfth");
        words.put(13, "Thirteenth");
        words.put(14, "Fourteenth");
        words.put(15, "Fifteenth");
        words.put(16, "Sixteenth");
        words.put(17, "Seventeenth");
        words.put(18, "Eighteenth");
        words.put(19, "Nineteenth");
        words.put(20, "Twentieth");
        words.put(30, "Thirtieth");
        words.put(40, " Fortieth");
        words.put(50, "Fiftieth");
        words.put(60, "Sixtieth");
        words.put(70, "Seventieth");
        words.put(80, "Eightieth");
        words.put(90, "Ninetieth");

        HashMap<Integer, String> number = new HashMap<>();
        number.put(20, "Twenty");
        number.put(30, "Thirty");
        number.put(40, " Forty");
        number.put(50, "Fifty");
        number.put(60, "Sixty");
        number.put(70, "Seventy");
        number.put(80, "Eighty");
        number.put(90, "Ninety");
        String digits[] = {"", "Hundredth", "Thousand", "Lakh", "Crore", "Arab", "Kharab", "Nil", "Padma", "Shankh"};
        // Splits the number into the last two digits, the hundreds digit, then groups of two digits
        while (i < digits_length) {
            // Only the step where i is 2 takes a single digit, the hundreds; every other step
            // takes two.
            int divider = (i == 2) ? 10 : 100;
            long l = num % (divider);
            num = (num / divider);
            i += (divider == 10) ? 1 : 2;
            int pos = str.size();
            if (l > 0) {

                // Groups after the first get an s when their value is 10 or more; for example
                // 12000 becomes Twelfth Thousands.
                String plural = ((pos > 0) && (l > 9)) ? "s" : "";
                String stringValue = "";
                // Values up to 20 and exact tens from thirty up map straight to the ordinal words
                // map.
                if (l < 21) {
                    stringValue = words.get((int) l) + " " + digits[pos] + plural;
                } else if (l == 30) {
                    stringValue = words.get((int) l) + " " + digits[pos] + plural;

                } else if (l == 40) {
                    stringValue = words.get((int) l) + " " + digits[pos] + plural;
                } else if (l == 50) {
                    stringValue = words.get((int) l) + " " + digits[pos] + plural;
                } else if (l == 60) {
                    stringValue = words.get((int) l) + " " + digits[pos] + plural;
                } else if (l == 70) {
                    stringValue = words.get((int) l) + " " + digits[pos] + plural;
                } else if (l == 80) {
                    stringValue = words.get((int) l) + " " + digits[pos] + plural;
                } else if (l == 90) {
                    stringValue = words.get((int) l) + " " + digits[pos] + plural;
                } else {
                    // Other two-digit values join a cardinal ten with an ordinal unit: 45 gives
                    // Forty-Fifth, since l / 10 is already integer division on a long.
                    stringValue = number.get((int) (Math.floor(l / 10) * 10)) + "-" + words.get((int) (l % 10)) + " " + digits[pos] + plural;
                }
                str.add(stringValue);
            } else {
                str.add("");
            }
        }
        // Groups were gathered lowest first, so they are reversed before joining. For 345 the
        // groups are Forty-Fifth then Third Hundredth, which gives Third Hundredth Forty-Fifth.
        // That result appears once the runs of spaces from empty groups, empty suffixes and the
        // leading space in Forty are collapsed.
        Collections.reverse(str);
        String finalResult = TextUtils.join(" ", str).trim();
        finalResult = finalResult.replaceAll(" {2,}", " ");
        return finalResult;
    }
}
