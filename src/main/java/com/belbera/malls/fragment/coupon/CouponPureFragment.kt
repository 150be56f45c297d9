/*
 * Shows a fixed list of coupon details, received as a navigation argument, in a recycler view, and
 * opens the coupon detail page when a row is tapped. The locale is recorded in onCreate and
 * checked again in every onResume, so the page closes itself if the language changed while it was
 * away. In onViewCreated, setupRecyclerView must run before setupData because setupData uses the
 * lateinit adapter that setupRecyclerView creates.
 */
package com.belbera.malls.fragment.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbera.malls.R
import com.belbera.malls.adapter.CouponSearchAdapter
import com.belbera.malls.fragment.common.SubPageBaseFragment
import com.belbera.malls.model.CouponDetail
import com.belbera.malls.model.CouponDetails
import com.belbera.malls.widget.TopFadeEdgeRecyclerView
import com.belbera.malls.widget.recyclerview.VerticalSpaceItemDecoration
import java.util.Locale

class CouponPureFragment : SubPageBaseFragment() {

    private val args by navArgs<CouponPureFragmentArgs>()

    private lateinit var couponSearchAdapter: CouponSearchAdapter

    private val onViewClickListener = View.OnClickListener { onViewClicked(it) }

    /**
     * Null until onCreate runs; onResume compares it against the controller's current locale.
     */
    private var currentLocale: Locale? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentLocale = localizationController.currentLocale
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain a view with the id searchResultRecyclerView, because
        // setupRecyclerView looks it up. With a null parent, the layout_* attributes on the
        // layout's root are not applied.
        return inflater.inflate(R.layout.fragment_restaurant, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no context is attached, the list is never set up and stays empty.
        context?.also { context ->
            setupRecyclerView(context)
            setupData(args.couponDetails)
        }
    }

    override fun onResume() {
        super.onResume()
        // Leave this page when the language changed while it was in the background
        if (currentLocale != localizationController.currentLocale) {
            findNavController().popBackStack()
        }
    }

    private fun setupRecyclerView(context: Context) {
        // Passing the shared listener means a click on any row reaches onViewClicked.
        couponSearchAdapter = CouponSearchAdapter(context, null, onViewClickListener)

        requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.searchResultRecyclerView).also {
            it.adapter = couponSearchAdapter
        }

        requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.searchResultRecyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
        }

        requireView().findViewById<TopFadeEdgeRecyclerView>(R.id.searchResultRecyclerView).also {
            // A spacing of 0 puts no extra gap between coupon rows.
            it.addItemDecoration(VerticalSpaceItemDecoration(0))
        }
    }

    override fun isShowToolbarBackBtn() = true

    override fun isShowToolbarMallBtn() = true

    private fun setupData(couponDetails: CouponDetails) {
        couponSearchAdapter.also {
            // The whole CouponDetails collection is turned into a list and shown as rows in one
            // step.
            it.setViewRows(null, couponDetails.toList(), 0)
            // The full list is replaced at once, so every row is redrawn.
            it.notifyDataSetChanged()
        }
    }

    private fun onViewClicked(view: View) {
        // Only clicks on views tagged with a CouponDetail navigate; any other click is ignored.
        if (view.tag is CouponDetail) {
            view.tag.also {
                val couponDetail = it as CouponDetail
                // The generated action carries the tapped coupon to the detail destination.
                val action = CouponPureFragmentDirections.couponDetailAction()
                action.couponDetail = couponDetail
                findNavController().navigate(action)
            }
        }
    }
}
