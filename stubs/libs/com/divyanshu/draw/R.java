// Small stand-in for the AndroidDraw library's resources (package com.divyanshu.draw), written for
// this project: the app uses only three of its colours, which are the app's own colours here.
package com.divyanshu.draw;

public final class R {
    public static final class color {
        public static final int color_red = com.rennonor.SchoolDiary.R.color.color_red;
        public static final int color_orange = com.rennonor.SchoolDiary.R.color.color_orange;
        public static final int color_escalated = com.rennonor.SchoolDiary.R.color.color_escalated;
    }
}
