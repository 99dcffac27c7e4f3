/*
 * Shows one drawable in an ImageView scaled to fit the page. The resource id comes from the
 * arguments written by newInstance, so the fragment has to be made through newInstance, because
 * requireArguments throws when there are none.
 */
package com.rennonor.SchoolDiary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** One page of an intro pager: its image, filling the page. */
class IntroScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(requireArguments().getInt(ARG_DRAWABLE))
        }

    companion object {
        private const val ARG_DRAWABLE = "drawable_res"

        /**
         * The id is kept in the arguments bundle, which the fragment manager restores when it
         * recreates the fragment.
         */
        fun newInstance(drawableRes: Int) = IntroScreenFragment().apply {
            arguments = Bundle().apply { putInt(ARG_DRAWABLE, drawableRes) }
        }
    }
}
