package com.rennonor.SchoolDiary;

public final class R {

	public static final class styleable {

		public static int AutoCompleteTextView_android_completionHint = 0;

		public static int AutoCompleteTextView_android_completionThreshold = 1;

		public static int AutoCompleteTextView_android_popupBackground = 2;

		public static int AutoCompleteTextView_android_dropDownWidth = 3;

		public static int AutoCompleteTextView_android_dropDownAnchor = 4;

		public static int AutoCompleteTextView_android_dropDownHeight = 5;

		public static int AutoCompleteTextView_android_dropDownHorizontalOffset = 6;

		public static int AutoCompleteTextView_android_dropDownVerticalOffset = 7;

		public static int BottomSheetDialog_android_layout_height = 0;

		public static int BottomSheetDialog_bsd_cancelable = 1;

		public static int BottomSheetDialog_bsd_canceledOnTouchOutside = 2;

		public static int BottomSheetDialog_bsd_dimAmount = 3;

		public static int BottomSheetDialog_bsd_inDuration = 4;

		public static int BottomSheetDialog_bsd_inInterpolator = 5;

		public static int BottomSheetDialog_bsd_outDuration = 6;

		public static int BottomSheetDialog_bsd_outInterpolator = 7;

		public static int CheckBoxDrawable_cbd_animDuration = 0;

		public static int CheckBoxDrawable_cbd_boxSize = 1;

		public static int CheckBoxDrawable_cbd_cornerRadius = 2;

		public static int CheckBoxDrawable_cbd_height = 3;

		public static int CheckBoxDrawable_cbd_strokeColor = 4;

		public static int CheckBoxDrawable_cbd_strokeSize = 5;

		public static int CheckBoxDrawable_cbd_tickColor = 6;

		public static int CheckBoxDrawable_cbd_width = 7;

		public static int CircularProgressDrawable_cpd_inAnimDuration = 0;

		public static int CircularProgressDrawable_cpd_inStepColors = 1;

		public static int CircularProgressDrawable_cpd_inStepPercent = 2;

		public static int CircularProgressDrawable_cpd_initialAngle = 3;

		public static int CircularProgressDrawable_cpd_keepDuration = 4;

		public static int CircularProgressDrawable_cpd_maxSweepAngle = 5;

		public static int CircularProgressDrawable_cpd_minSweepAngle = 6;

		public static int CircularProgressDrawable_cpd_outAnimDuration = 7;

		public static int CircularProgressDrawable_cpd_padding = 8;

		public static int CircularProgressDrawable_cpd_reverse = 9;

		public static int CircularProgressDrawable_cpd_rotateDuration = 10;

		public static int CircularProgressDrawable_cpd_strokeColor = 11;

		public static int CircularProgressDrawable_cpd_strokeColors = 12;

		public static int CircularProgressDrawable_cpd_strokeSecondaryColor = 13;

		public static int CircularProgressDrawable_cpd_strokeSize = 14;

		public static int CircularProgressDrawable_cpd_transformDuration = 15;

		public static int CircularProgressDrawable_cpd_transformInterpolator = 16;

		public static int CircularProgressDrawable_pv_progress = 17;

		public static int CircularProgressDrawable_pv_progressMode = 18;

		public static int CircularProgressDrawable_pv_secondaryProgress = 19;

		public static int DatePickerDialog_dp_headerPrimaryColor = 0;

		public static int DatePickerDialog_dp_headerPrimaryHeight = 1;

		public static int DatePickerDialog_dp_headerPrimaryTextSize = 2;

		public static int DatePickerDialog_dp_headerSecondaryColor = 3;

		public static int DatePickerDialog_dp_headerSecondaryHeight = 4;

		public static int DatePickerDialog_dp_headerSecondaryTextSize = 5;

		public static int DatePickerDialog_dp_textHeaderColor = 6;

		public static int DatePicker_android_padding = 0;

		public static int DatePicker_android_paddingLeft = 1;

		public static int DatePicker_android_paddingTop = 2;

		public static int DatePicker_android_paddingRight = 3;

		public static int DatePicker_android_paddingBottom = 4;

		public static int DatePicker_dp_animDuration = 5;

		public static int DatePicker_dp_day = 6;

		public static int DatePicker_dp_dayMax = 7;

		public static int DatePicker_dp_dayMin = 8;

		public static int DatePicker_dp_dayTextSize = 9;

		public static int DatePicker_dp_fontFamily = 10;

		public static int DatePicker_dp_inInterpolator = 11;

		public static int DatePicker_dp_month = 12;

		public static int DatePicker_dp_monthMax = 13;

		public static int DatePicker_dp_monthMin = 14;

		public static int DatePicker_dp_outInterpolator = 15;

		public static int DatePicker_dp_selectionColor = 16;

		public static int DatePicker_dp_textColor = 17;

		public static int DatePicker_dp_textDisableColor = 18;

		public static int DatePicker_dp_textHighlightColor = 19;

		public static int DatePicker_dp_textLabelColor = 20;

		public static int DatePicker_dp_textStyle = 21;

		public static int DatePicker_dp_year = 22;

		public static int DatePicker_dp_yearMax = 23;

		public static int DatePicker_dp_yearMin = 24;

		public static int Dialog_android_layout_width = 0;

		public static int Dialog_android_layout_height = 1;

		public static int Dialog_di_actionBackground = 2;

		public static int Dialog_di_actionRipple = 3;

		public static int Dialog_di_actionTextAppearance = 4;

		public static int Dialog_di_actionTextColor = 5;

		public static int Dialog_di_backgroundColor = 6;

		public static int Dialog_di_cancelable = 7;

		public static int Dialog_di_canceledOnTouchOutside = 8;

		public static int Dialog_di_cornerRadius = 9;

		public static int Dialog_di_dimAmount = 10;

		public static int Dialog_di_dividerColor = 11;

		public static int Dialog_di_dividerHeight = 12;

		public static int Dialog_di_elevation = 13;

		public static int Dialog_di_inAnimation = 14;

		public static int Dialog_di_layoutDirection = 15;

		public static int Dialog_di_maxElevation = 16;

		public static int Dialog_di_maxHeight = 17;

		public static int Dialog_di_maxWidth = 18;

		public static int Dialog_di_negativeActionBackground = 19;

		public static int Dialog_di_negativeActionRipple = 20;

		public static int Dialog_di_negativeActionTextAppearance = 21;

		public static int Dialog_di_negativeActionTextColor = 22;

		public static int Dialog_di_neutralActionBackground = 23;

		public static int Dialog_di_neutralActionRipple = 24;

		public static int Dialog_di_neutralActionTextAppearance = 25;

		public static int Dialog_di_neutralActionTextColor = 26;

		public static int Dialog_di_outAnimation = 27;

		public static int Dialog_di_positiveActionBackground = 28;

		public static int Dialog_di_positiveActionRipple = 29;

		public static int Dialog_di_positiveActionTextAppearance = 30;

		public static int Dialog_di_positiveActionTextColor = 31;

		public static int Dialog_di_titleTextAppearance = 32;

		public static int Dialog_di_titleTextColor = 33;

		public static int EditText_et_autoCompleteMode = 0;

		public static int EditText_et_dividerAnimDuration = 1;

		public static int EditText_et_dividerColor = 2;

		public static int EditText_et_dividerCompoundPadding = 3;

		public static int EditText_et_dividerErrorColor = 4;

		public static int EditText_et_dividerHeight = 5;

		public static int EditText_et_dividerPadding = 6;

		public static int EditText_et_error = 7;

		public static int EditText_et_helper = 8;

		public static int EditText_et_inputId = 9;

		public static int EditText_et_labelEllipsize = 10;

		public static int EditText_et_labelEnable = 11;

		public static int EditText_et_labelInAnim = 12;

		public static int EditText_et_labelOutAnim = 13;

		public static int EditText_et_labelPadding = 14;

		public static int EditText_et_labelTextAppearance = 15;

		public static int EditText_et_labelTextColor = 16;

		public static int EditText_et_labelTextSize = 17;

		public static int EditText_et_supportEllipsize = 18;

		public static int EditText_et_supportLines = 19;

		public static int EditText_et_supportMaxChars = 20;

		public static int EditText_et_supportMaxLines = 21;

		public static int EditText_et_supportMode = 22;

		public static int EditText_et_supportPadding = 23;

		public static int EditText_et_supportSingleLine = 24;

		public static int EditText_et_supportTextAppearance = 25;

		public static int EditText_et_supportTextColor = 26;

		public static int EditText_et_supportTextErrorColor = 27;

		public static int EditText_et_supportTextSize = 28;

		public static int FloatingActionButton_android_enabled = 0;

		public static int FloatingActionButton_backgroundTint = 1;

		public static int FloatingActionButton_backgroundTintMode = 2;

		public static int FloatingActionButton_borderWidth = 3;

		public static int FloatingActionButton_elevation = 4;

		public static int FloatingActionButton_ensureMinTouchTargetSize = 5;

		public static int FloatingActionButton_fabCustomSize = 6;

		public static int FloatingActionButton_fabSize = 7;

		public static int FloatingActionButton_fab_animDuration = 8;

		public static int FloatingActionButton_fab_backgroundAnimDuration = 9;

		public static int FloatingActionButton_fab_backgroundColor = 10;

		public static int FloatingActionButton_fab_elevation = 11;

		public static int FloatingActionButton_fab_iconLineMorphing = 12;

		public static int FloatingActionButton_fab_iconSize = 13;

		public static int FloatingActionButton_fab_iconSrc = 14;

		public static int FloatingActionButton_fab_interpolator = 15;

		public static int FloatingActionButton_fab_radius = 16;

		public static int FloatingActionButton_hideMotionSpec = 17;

		public static int FloatingActionButton_hoveredFocusedTranslationZ = 18;

		public static int FloatingActionButton_maxImageSize = 19;

		public static int FloatingActionButton_pressedTranslationZ = 20;

		public static int FloatingActionButton_rippleColor = 21;

		public static int FloatingActionButton_shapeAppearance = 22;

		public static int FloatingActionButton_shapeAppearanceOverlay = 23;

		public static int FloatingActionButton_showMotionSpec = 24;

		public static int FloatingActionButton_useCompatPadding = 25;

		public static int LineMorphingDrawable_lmd_animDuration = 0;

		public static int LineMorphingDrawable_lmd_clockwise = 1;

		public static int LineMorphingDrawable_lmd_curState = 2;

		public static int LineMorphingDrawable_lmd_height = 3;

		public static int LineMorphingDrawable_lmd_interpolator = 4;

		public static int LineMorphingDrawable_lmd_layoutDirection = 5;

		public static int LineMorphingDrawable_lmd_padding = 6;

		public static int LineMorphingDrawable_lmd_paddingBottom = 7;

		public static int LineMorphingDrawable_lmd_paddingLeft = 8;

		public static int LineMorphingDrawable_lmd_paddingRight = 9;

		public static int LineMorphingDrawable_lmd_paddingTop = 10;

		public static int LineMorphingDrawable_lmd_state = 11;

		public static int LineMorphingDrawable_lmd_strokeCap = 12;

		public static int LineMorphingDrawable_lmd_strokeColor = 13;

		public static int LineMorphingDrawable_lmd_strokeJoin = 14;

		public static int LineMorphingDrawable_lmd_strokeSize = 15;

		public static int LineMorphingDrawable_lmd_width = 16;

		public static int LinearProgressDrawable_lpd_inAnimDuration = 0;

		public static int LinearProgressDrawable_lpd_keepDuration = 1;

		public static int LinearProgressDrawable_lpd_maxLineWidth = 2;

		public static int LinearProgressDrawable_lpd_minLineWidth = 3;

		public static int LinearProgressDrawable_lpd_outAnimDuration = 4;

		public static int LinearProgressDrawable_lpd_reverse = 5;

		public static int LinearProgressDrawable_lpd_strokeColor = 6;

		public static int LinearProgressDrawable_lpd_strokeColors = 7;

		public static int LinearProgressDrawable_lpd_strokeSecondaryColor = 8;

		public static int LinearProgressDrawable_lpd_strokeSize = 9;

		public static int LinearProgressDrawable_lpd_transformDuration = 10;

		public static int LinearProgressDrawable_lpd_transformInterpolator = 11;

		public static int LinearProgressDrawable_lpd_travelDuration = 12;

		public static int LinearProgressDrawable_lpd_verticalAlign = 13;

		public static int LinearProgressDrawable_pv_progress = 14;

		public static int LinearProgressDrawable_pv_progressMode = 15;

		public static int LinearProgressDrawable_pv_secondaryProgress = 16;

		public static int NavigationDrawerDrawable_nd_icon = 0;

		public static int NavigationDrawerDrawable_nd_ripple = 1;

		public static int ProgressView_pv_autostart = 0;

		public static int ProgressView_pv_circular = 1;

		public static int ProgressView_pv_progress = 2;

		public static int ProgressView_pv_progressMode = 3;

		public static int ProgressView_pv_progressStyle = 4;

		public static int ProgressView_pv_secondaryProgress = 5;

		public static int RadioButtonDrawable_rbd_animDuration = 0;

		public static int RadioButtonDrawable_rbd_height = 1;

		public static int RadioButtonDrawable_rbd_innerRadius = 2;

		public static int RadioButtonDrawable_rbd_radius = 3;

		public static int RadioButtonDrawable_rbd_strokeColor = 4;

		public static int RadioButtonDrawable_rbd_strokeSize = 5;

		public static int RadioButtonDrawable_rbd_width = 6;

		public static int RippleDrawable_rd_backgroundAnimDuration = 0;

		public static int RippleDrawable_rd_backgroundColor = 1;

		public static int RippleDrawable_rd_bottomLeftCornerRadius = 2;

		public static int RippleDrawable_rd_bottomPadding = 3;

		public static int RippleDrawable_rd_bottomRightCornerRadius = 4;

		public static int RippleDrawable_rd_cornerRadius = 5;

		public static int RippleDrawable_rd_delayClick = 6;

		public static int RippleDrawable_rd_delayRipple = 7;

		public static int RippleDrawable_rd_inInterpolator = 8;

		public static int RippleDrawable_rd_leftPadding = 9;

		public static int RippleDrawable_rd_maskType = 10;

		public static int RippleDrawable_rd_maxRippleRadius = 11;

		public static int RippleDrawable_rd_outInterpolator = 12;

		public static int RippleDrawable_rd_padding = 13;

		public static int RippleDrawable_rd_rightPadding = 14;

		public static int RippleDrawable_rd_rippleAnimDuration = 15;

		public static int RippleDrawable_rd_rippleColor = 16;

		public static int RippleDrawable_rd_rippleType = 17;

		public static int RippleDrawable_rd_topLeftCornerRadius = 18;

		public static int RippleDrawable_rd_topPadding = 19;

		public static int RippleDrawable_rd_topRightCornerRadius = 20;

		public static int RippleView_rd_enable = 0;

		public static int RippleView_rd_style = 1;

		public static int SimpleDialog_di_checkBoxStyle = 0;

		public static int SimpleDialog_di_itemHeight = 1;

		public static int SimpleDialog_di_itemTextAppearance = 2;

		public static int SimpleDialog_di_messageTextAppearance = 3;

		public static int SimpleDialog_di_messageTextColor = 4;

		public static int SimpleDialog_di_radioButtonStyle = 5;

		public static int Slider_android_enabled = 0;

		public static int Slider_android_value = 1;

		public static int Slider_android_gravity = 2;

		public static int Slider_android_stepSize = 3;

		public static int Slider_android_valueFrom = 4;

		public static int Slider_android_valueTo = 5;

		public static int Slider_haloColor = 6;

		public static int Slider_haloRadius = 7;

		public static int Slider_labelBehavior = 8;

		public static int Slider_labelStyle = 9;

		public static int Slider_minTouchTargetSize = 10;

		public static int Slider_sl_alwaysFillThumb = 11;

		public static int Slider_sl_baselineOffset = 12;

		public static int Slider_sl_discreteMode = 13;

		public static int Slider_sl_fontFamily = 14;

		public static int Slider_sl_interpolator = 15;

		public static int Slider_sl_maxValue = 16;

		public static int Slider_sl_minValue = 17;

		public static int Slider_sl_primaryColor = 18;

		public static int Slider_sl_secondaryColor = 19;

		public static int Slider_sl_stepValue = 20;

		public static int Slider_sl_textColor = 21;

		public static int Slider_sl_textSize = 22;

		public static int Slider_sl_textStyle = 23;

		public static int Slider_sl_thumbBorderSize = 24;

		public static int Slider_sl_thumbFocusRadius = 25;

		public static int Slider_sl_thumbRadius = 26;

		public static int Slider_sl_thumbTouchRadius = 27;

		public static int Slider_sl_trackCap = 28;

		public static int Slider_sl_trackSize = 29;

		public static int Slider_sl_transformAnimDuration = 30;

		public static int Slider_sl_travelAnimDuration = 31;

		public static int Slider_sl_value = 32;

		public static int Slider_thumbColor = 33;

		public static int Slider_thumbElevation = 34;

		public static int Slider_thumbRadius = 35;

		public static int Slider_thumbStrokeColor = 36;

		public static int Slider_thumbStrokeWidth = 37;

		public static int Slider_tickColor = 38;

		public static int Slider_tickColorActive = 39;

		public static int Slider_tickColorInactive = 40;

		public static int Slider_tickRadiusActive = 41;

		public static int Slider_tickRadiusInactive = 42;

		public static int Slider_tickVisible = 43;

		public static int Slider_trackColor = 44;

		public static int Slider_trackColorActive = 45;

		public static int Slider_trackColorInactive = 46;

		public static int Slider_trackHeight = 47;

		public static int SnackBar_sb_actionRipple = 0;

		public static int SnackBar_sb_actionText = 1;

		public static int SnackBar_sb_actionTextAppearance = 2;

		public static int SnackBar_sb_actionTextColor = 3;

		public static int SnackBar_sb_actionTextSize = 4;

		public static int SnackBar_sb_backgroundColor = 5;

		public static int SnackBar_sb_backgroundCornerRadius = 6;

		public static int SnackBar_sb_duration = 7;

		public static int SnackBar_sb_ellipsize = 8;

		public static int SnackBar_sb_height = 9;

		public static int SnackBar_sb_horizontalPadding = 10;

		public static int SnackBar_sb_inAnimation = 11;

		public static int SnackBar_sb_lines = 12;

		public static int SnackBar_sb_marginBottom = 13;

		public static int SnackBar_sb_marginStart = 14;

		public static int SnackBar_sb_maxHeight = 15;

		public static int SnackBar_sb_maxLines = 16;

		public static int SnackBar_sb_maxWidth = 17;

		public static int SnackBar_sb_minHeight = 18;

		public static int SnackBar_sb_minWidth = 19;

		public static int SnackBar_sb_outAnimation = 20;

		public static int SnackBar_sb_removeOnDismiss = 21;

		public static int SnackBar_sb_singleLine = 22;

		public static int SnackBar_sb_text = 23;

		public static int SnackBar_sb_textAppearance = 24;

		public static int SnackBar_sb_textColor = 25;

		public static int SnackBar_sb_textSize = 26;

		public static int SnackBar_sb_verticalPadding = 27;

		public static int SnackBar_sb_width = 28;

		public static int Spinner_android_gravity = 0;

		public static int Spinner_android_entries = 1;

		public static int Spinner_android_minWidth = 2;

		public static int Spinner_android_minHeight = 3;

		public static int Spinner_android_popupBackground = 4;

		public static int Spinner_android_prompt = 5;

		public static int Spinner_android_dropDownWidth = 6;

		public static int Spinner_popupTheme = 7;

		public static int Spinner_spn_arrowAnimClockwise = 8;

		public static int Spinner_spn_arrowAnimDuration = 9;

		public static int Spinner_spn_arrowColor = 10;

		public static int Spinner_spn_arrowInterpolator = 11;

		public static int Spinner_spn_arrowPadding = 12;

		public static int Spinner_spn_arrowSize = 13;

		public static int Spinner_spn_arrowSwitchMode = 14;

		public static int Spinner_spn_disableChildrenWhenDisabled = 15;

		public static int Spinner_spn_dividerAnimDuration = 16;

		public static int Spinner_spn_dividerColor = 17;

		public static int Spinner_spn_dividerHeight = 18;

		public static int Spinner_spn_dividerPadding = 19;

		public static int Spinner_spn_label = 20;

		public static int Spinner_spn_labelEllipsize = 21;

		public static int Spinner_spn_labelEnable = 22;

		public static int Spinner_spn_labelPadding = 23;

		public static int Spinner_spn_labelTextAppearance = 24;

		public static int Spinner_spn_labelTextColor = 25;

		public static int Spinner_spn_labelTextSize = 26;

		public static int Spinner_spn_popupItemAnimOffset = 27;

		public static int Spinner_spn_popupItemAnimation = 28;

		public static int Switch_android_gravity = 0;

		public static int Switch_android_checked = 1;

		public static int Switch_sw_animDuration = 2;

		public static int Switch_sw_interpolator = 3;

		public static int Switch_sw_thumbColor = 4;

		public static int Switch_sw_thumbElevation = 5;

		public static int Switch_sw_thumbRadius = 6;

		public static int Switch_sw_trackCap = 7;

		public static int Switch_sw_trackColor = 8;

		public static int Switch_sw_trackSize = 9;

		public static int TabPageIndicator_android_textAppearance = 0;

		public static int TabPageIndicator_tpi_centerCurrentTab = 1;

		public static int TabPageIndicator_tpi_indicatorAtTop = 2;

		public static int TabPageIndicator_tpi_indicatorColor = 3;

		public static int TabPageIndicator_tpi_indicatorHeight = 4;

		public static int TabPageIndicator_tpi_mode = 5;

		public static int TabPageIndicator_tpi_tabPadding = 6;

		public static int TabPageIndicator_tpi_tabRipple = 7;
	}
}
