package app.certificate2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.balance.history.ViewModelFactory
import app.binding.TwoButtonListBinding
import app.listitems.ClickHandler2
import app.model.Certificate
import app.model.CertificateActivationRequest
import app.model.GymId
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson

class CertificateFragment : BaseFragment() {

    /**
     * Only results returned with this request code are handled in onActivityResult.
     */
    private val certificateRequestCode = 1923
    lateinit var viewModel: CertificateViewModel
    var binding: TwoButtonListBinding? = null
    lateinit var adapter: CertificateAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_certificate,
            container,
            false
        )
        val application = requireNotNull(this.activity).application
        viewModel = ViewModelProvider(this, ViewModelFactory(application, 2)).get(
            CertificateViewModel::class.java
        )
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel
        val pickerLauncher = BelnoTixLauncher(this)
        adapter = CertificateAdapter(pickerLauncher)
        binding!!.itemList.setAdapter(adapter)
        binding!!.imageView.setOnClickListener(HostNavigationListener(this, 0))
        binding!!.firstButton.setOnClickListener(ClickHandler2(12, this))
        binding!!.secondButton.setOnClickListener(HostNavigationListener(this, 1))
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // it never touches a nulled binding.
        viewModel.certificates.observe(viewLifecycleOwner, ObserverDispatcher<ArrayList<Certificate>?>(7, this))
        return binding!!.root
    }

    override fun clearViews() {

    }
    override fun onDestroyView() {

        // Dropped so the destroyed view hierarchy is not retained; any binding!! after this point
        // throws.
        binding = null
        super.onDestroyView()
        clearViews()


    }
    override fun onActivityResult(
      requestCode_: Int,
      resultCode: Int,
      data: Intent?
    ) {
        super.onActivityResult(requestCode_, resultCode, data)
        // The selection is cleared for any result under this code, including cancel or missing
        // data, so a later pick never reuses it.
        if (requestCode_ == certificateRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Gson returns null for a null string, so a missing extra skips activation.
                val simpleData = gson.fromJson(
                    data?.getStringExtra("customerSimpleData"),
                    GymId::class.java
                )
                if (simpleData != null) {
                    // A customer matching the availability uid is sent as null; any other uid is
                    // passed through.
                    val customerUid = if (simpleData.uid == viewModel.availability.value?.uid) null
                    else simpleData.uid
                    viewModel.selectedCertificate?.let {
                        viewModel.activateCertificate(
                            CertificateActivationRequest(
                                it.uid!!,
                                it.uidSerialNumber!!, customerUid
                            )
                        )
                    }
                }
            }
            // Clear selected
            viewModel.selectedCertificate = null
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

}
