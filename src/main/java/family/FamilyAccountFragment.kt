/*
 * Shows the family account screen with a list of accounts and opens the details of the one picked.
 * onCreateView inflates the binding and builds the view model from a fixed list of three codes.
 * onViewCreated connects the list adapter and the selection to the view.
 */
package family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentFamilyAccountBinding
import app.model.GymId
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import com.nfg.fizkult.R

class FamilyAccountFragment : BaseFragment() {

	lateinit var viewModel: FamilyAccountViewModel
	/**
	 * Nullable so the view can be released. The `!!` uses in onCreateView rely on the inflate just
	 * above.
	 */
	@JvmField
	var binding: FragmentFamilyAccountBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(
			layoutInflater,
			R.layout.fragment_family_account,
			null,
			false
		)

		val familyCodes = arrayListOf(
			GymId("ID 002223296", "test1"),
			GymId("ID 002223196", "test2"),
			GymId("ID 002223158", "test3")
		)

		// The codes are used only when this fragment first creates its view model. After that the
		// stored instance is reused.
		viewModel = ViewModelProvider(this, FamilyAccountViewModelFactory(requireNotNull(activity).application, familyCodes))
			.get(FamilyAccountViewModel::class.java)

		binding!!.imageView.setOnClickListener { activity?.onBackPressed() }

		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.adapterLive.observe(viewLifecycleOwner, ObserverDispatcher(16, this))
		// Replaces the container with the account's details and keeps the transaction on the back
		// stack, so Back returns here. A null uid is passed as an empty string.
		viewModel.selectedAccount.observe(viewLifecycleOwner, Observer {
			parentFragmentManager.beginTransaction()
				.addToBackStack("familyDetails")
				.replace(R.id.container, FamilyDetailsFragment.instantiate(it.uid ?: ""))
				.commit()
		})
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
