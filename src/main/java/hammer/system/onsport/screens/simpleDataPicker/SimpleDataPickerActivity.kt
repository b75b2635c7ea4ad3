/*
 * Builds a picker screen from intent extras. A JSON array of GymId items is parsed, sorted by name
 * and passed to a DataPickerViewModel made by FamilyAccountViewModelFactory. If preselected items
 * are also sent, their uid values go into the view model's selectedIds, and dataList is re-sorted
 * and handed to the adapter. The selection limit and the observers are set after that. When the
 * main list is absent or parses to null, only the title and the click handler are set up.
 */
package hammer.system.onsport.screens.simpleDataPicker

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import account.ChangeObserver
import app.observers.BaseToolbarActivity
import com.nfg.fizkult.R
import app.binding.ToolbarListBinding2
import datapicker.DataPickerViewModel
import datapicker.SelectedFirstComparator
import family.FamilyAccountViewModelFactory
import hammer.system.onsport.network.gson
import app.servicelist.ui.ActionClickListener
import app.model.GymId
import notifications.ResultDispatcher

class SimpleDataPickerActivity : BaseToolbarActivity() {
    lateinit var simpleDataBinding: ToolbarListBinding2
    /**
     * Assigned only when the item list parses; otherwise it stays uninitialized.
     */
    lateinit var simpleDataViewModel: DataPickerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        simpleDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_simple_data_picker)
        simpleDataBinding.lifecycleOwner = this

        // обработка нажатия кнопки
        simpleDataBinding.imageView.setOnClickListener(ActionClickListener(9, this))

        val toolbarTitle = intent.getStringExtra("activityTitle")
        simpleDataBinding.tvTitle.text = toolbarTitle

        val gson = gson
        val simpleDataListJson = intent?.getStringExtra("simpleDataListJson")
        val simpleDataList =
            gson.fromJson<ArrayList<GymId>>(
                simpleDataListJson,
                SimpleDataListType().type
            )?.sortedWith(SimpleDataComparator<GymId>())?.let { ArrayList(it) }
        if (simpleDataList != null) {
            simpleDataViewModel =
                ViewModelProvider(
                    this,
                    FamilyAccountViewModelFactory(
                        this.application,
                        simpleDataList,
                        3
                    )
                )
                    .get(DataPickerViewModel::class.java)
            simpleDataBinding.executePendingBindings()

            val preselectedDataListJson = intent?.getStringExtra("preselectedSimpleData")
            val preselectedData =
                gson.fromJson<ArrayList<GymId>>(
                    preselectedDataListJson,
                    PreselectedDataListType().type
                )
            if (preselectedData != null) {
                // отмечаем заранее выбранные элементы и поднимаем их в начало списка
                simpleDataViewModel.selectedIds.addAll(preselectedData.map { it.uid })
                // selectedIds are filled first because the comparator is given the view model. The
                // sort is stable, so items it ranks equal keep the name order from the earlier
                // sort.
                simpleDataViewModel.dataList.sortWith(SelectedFirstComparator<GymId>(simpleDataViewModel))
                // The adapter is refreshed here because dataList was reordered in place after the
                // view model was built.
                simpleDataViewModel.adapter.setItems(simpleDataViewModel.dataList)
            }
            // Defaults to 100 when the caller passes no selectionLimit extra.
            val maxSelectedItemCount = intent.getIntExtra("selectionLimit", 100)
            simpleDataViewModel.maxSelection = maxSelectedItemCount

            // присвоение стандартного  LinearLayoutManager
            val layoutManager = LinearLayoutManager(this)
            simpleDataBinding.recyclerView.layoutManager = layoutManager

            simpleDataViewModel.adapterLive.observe(this, ResultDispatcher(11, this))
            simpleDataViewModel
                .singleSelection
                .observe(this, ChangeObserver(29, this))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(SimpleDataPickerActivity.RESULT_CANCELED)
    }
    companion object {
        const val defaultIndex = 0
        const val RESULT_CANCELED = 0
    }
}
