/*
 * Shows one image full screen, loaded with Glide from whatever object is stored under KEY_URL in
 * the arguments, with a back control that pops this fragment off the back stack. The binding
 * exists only between onCreateView and onDestroyView, so each use checks it for null.
 */
package systems.belsalio.chats_core.ui.photo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import systems.belsalio.chats_core.databinding.FragmentPhotoBinding

class FragmentPhoto : Fragment() {

    var binding: FragmentPhotoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPhotoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.chatsIvImage?.let { imageView ->
            Glide.with(imageView)
                .asDrawable()
                .load(arguments?.get(KEY_URL))
                .into(imageView)
        }

        binding?.chatsIvBack?.setOnClickListener { parentFragmentManager.popBackStack() }

        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(binding?.root?.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped with the
        // view.
        binding = null
    }

    companion object {
        const val KEY_URL = "KEY_URL"
    }
}
