/*
 * Offers up to three attachment sources in a bottom sheet, each shown only when newInstance was
 * given true for it. The flags travel in the arguments, so they survive the sheet being recreated,
 * and onCreateView reads them back. A tap on a shown option is passed to the host activity, then
 * the sheet closes; cancel closes it with no call.
 */
package com.rennonor.SchoolDiary.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennonor.SchoolDiary.databinding.FragmentAtachmentOptionsBinding

/**
 * A sheet of the kinds of file that may be attached. The host activity implements Listener and
 * hears the one picked.
 */
class AttachmentOptionsFragment : BottomSheetDialogFragment() {

    enum class Option { CAMERA, GALLERY, PDF }

    interface Listener {
        fun onOptionSelected(option: Option?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAtachmentOptionsBinding.inflate(inflater, container, false)
        // requireArguments throws when the sheet was built without arguments; newInstance is what
        // sets them here.
        val args = requireArguments()
        binding.cameraLayout.visibility = if (args.getBoolean(ARG_CAMERA)) View.VISIBLE else View.GONE
        binding.galleryLayout.visibility = if (args.getBoolean(ARG_GALLERY)) View.VISIBLE else View.GONE
        binding.pdfLayout.visibility = if (args.getBoolean(ARG_PDF)) View.VISIBLE else View.GONE
        // Only these three kinds are offered here.
        binding.docLayout.visibility = View.GONE
        binding.audioLayout.visibility = View.GONE
        binding.recordAudioLayout.visibility = View.GONE
        binding.videoLayout.visibility = View.GONE
        binding.cameraLayout.setOnClickListener { pick(Option.CAMERA) }
        binding.galleryLayout.setOnClickListener { pick(Option.GALLERY) }
        binding.pdfLayout.setOnClickListener { pick(Option.PDF) }
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun pick(option: Option) {
        (activity as? Listener)?.onOptionSelected(option)
        dismiss()
    }

    companion object {
        private const val ARG_CAMERA = "camera"
        private const val ARG_GALLERY = "gallery"
        private const val ARG_PDF = "pdf"

        fun newInstance(camera: Boolean, gallery: Boolean, pdf: Boolean): AttachmentOptionsFragment {
            val fragment = AttachmentOptionsFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_CAMERA, camera)
                putBoolean(ARG_GALLERY, gallery)
                putBoolean(ARG_PDF, pdf)
            }
            return fragment
        }
    }
}
