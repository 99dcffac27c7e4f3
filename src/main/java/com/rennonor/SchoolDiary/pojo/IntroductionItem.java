package com.rennonor.SchoolDiary.pojo;

/**
 * One page of an intro pager: the image it shows.
 */
public class IntroductionItem {

    private final int drawableRes;

    public IntroductionItem(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }
}
