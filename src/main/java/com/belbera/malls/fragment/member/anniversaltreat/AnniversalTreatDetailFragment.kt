/*
 * Shows the details of one Benefit handed over through navigation arguments. Once the view exists,
 * onViewCreated stores the benefit and then fills an image view, loaded through
 * Utility.glideSetImage, and two text views with the benefit's name and description. The toolbar
 * has no title but shows a back button.
 */
package com.belbera.malls.fragment.member.anniversaltreat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import com.belbera.malls.R
import com.belbera.malls.fragment.common.SubPageBaseFragment
import com.belbera.malls.fragment.home.PagePushActionInterface
import com.belbera.malls.model.Benefit
import com.belbera.malls.util.Utility
import com.belbera.malls.widget.common.FortuneMallTextView

class AnniversalTreatDetailFragment : SubPageBaseFragment(), PagePushActionInterface {

    private val args: AnniversalTreatDetailFragmentArgs by navArgs()
    private lateinit var benefit: Benefit

    override fun getToolbarTitle(): String? = null

    override fun isShowToolbarBackBtn() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_anniversal_treat_detail, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // benefit is lateinit and is only assigned here, so setInitialView and setEventImage must
        // run after this line or reading it throws.
        benefit = args.benefit

        // If the fragment has no context, setup is skipped and the views stay empty.
        context?.let {
            setInitialView(it)
        }
    }

    private fun setInitialView(context: Context) {
        setEventImage(context, benefit.image)
        requireView().findViewById<FortuneMallTextView>(R.id.benefitNameTextView)?.text = benefit.name
        requireView().findViewById<FortuneMallTextView>(R.id.benefitDescTextView)?.text = benefit.description
    }

    private fun setEventImage(context: Context, poster: String?) {
        // The image is loaded only when the layout contains this image view.
        requireView().findViewById<ImageView>(R.id.benefitItemImageView)?.let { imageView ->
            Utility.glideSetImage(context, imageView, poster)
        }
    }
}
