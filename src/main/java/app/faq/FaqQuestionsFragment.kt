/*
 * Lists the FAQ questions of one section. The list arrives as JSON in the INPUT_QUESTIONS_LIST
 * argument, which FaqSectionsFragment writes when a section is tapped. It is parsed with
 * QuestionListTypeToken and shown in a RecyclerView backed by FaqAdapter.
 */
package app.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ImageListBinding
import app.listitems.ClickHandler
import app.model.FaqQuestion
import app.observers.BaseFragment
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson

class FaqQuestionsFragment : BaseFragment() {
    /**
     * Binding object instance corresponding to the fragment_faq_sections layout
     * This property is non-null between the onCreateView() and onDestroyView() lifecycle callbacks,
     * when the view hierarchy is attached to the fragment.
     */
    private lateinit var binding: ImageListBinding
    /**
     * Set only when the questions parse, and left uninitialized otherwise.
     */
    private lateinit var adapter: FaqAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_sections, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener(ClickHandler(12, this))
        val gson = gson
        // With no argument, Gson is given a null string and returns null. Nothing below then runs,
        // and the list gets no adapter.
        val questions = gson.fromJson<ArrayList<FaqQuestion>>(
            arguments?.getString("INPUT_QUESTIONS_LIST"),
            QuestionListTypeToken().type
        )

        questions?.let {
            adapter = FaqAdapter(requireContext(), questions)
            binding.itemList.layoutManager = LinearLayoutManager(requireContext())
            binding.itemList.adapter = adapter
            // With no item animator, item changes redraw at once instead of animating.
            binding.itemList.itemAnimator = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

private const val DEFAULT_INDEX = 0
