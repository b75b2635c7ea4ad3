/*
 * Lets the user pick an employee for a gym from a one-column list and returns the choice to the
 * calling screen. The gym comes as JSON in the "gymUid" extra, along with optional service uid and
 * date extras, and these build the view model whose employee, message and service-kind data are
 * observed. A submitted search of at least two characters and a filter selection both write into
 * the view model and then call applyFilters. Tapping a row puts the employee's JSON into the
 * result under "selectedEmployee" and finishes with RESULT_OK.
 */
package hammer.system.onsport.screens.employee.employeePicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.common.ItemAdapter
import app.observers.BaseToolbarActivity
import app.observers.EmployeeLaunchObserver
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import app.binding.FabListBinding
import app.data.lists.EmployeeListViewModel
import app.data.lists.EmployeeListViewModelFactory
import app.data.lists.EmployeePickerObserver
import filters.FilterListener
import app.ui.items.ClickHandler
import hammer.system.onsport.network.gson
import app.model.Employee
import app.model.Gym
import app.model.Tag
import util.PriceFormatter

class EmployeePickerActivity : BaseToolbarActivity(), FilterListener {

    /**
     * Only a submitted query changes anything. Text changes return true and do nothing, so typing
     * alone does not filter the list.
     */
    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // A null query or one shorter than two characters is ignored but still reported as
            // handled. For example, "a" leaves searchQuery and the list as they are.
            if (query != null && query.length >= 2) {
                viewModel.searchQuery = query
                viewModel.applyFilters()
            }
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            return true
        }
    }

    lateinit var viewModel: EmployeeListViewModel
    lateinit var binding: FabListBinding

    /**
     * The adapter starts with an empty list. Each row is bound in onBind, and a row click ends the
     * screen with a result.
     */
    @JvmField val adapter = ItemAdapter(
        ArrayList<Any>(),
        R.layout.item_employee,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(
                view: View,
                obj: Any?,
                position: Int,
                adapter: ItemAdapter,
            ) {
                // The cast assumes that every item in the adapter is an Employee.
                val employee = obj as Employee
                Glide.with(view.findViewById<ImageView>(R.id.imgPhoto))
                    .load(employee.photo)
                    .into(view.findViewById<ImageView>(R.id.imgPhoto))

                // The first name, a space and a line break come before the last name, so the name
                // shows on two lines.
                view.findViewById<TextView>(R.id.tvName).text = employee.firstName+" "+"\n"+employee.lastName
                // The name text has its own click handler that carries the employee, apart from
                // the row click below.
                view.findViewById<TextView>(R.id.tvName).setOnClickListener(ClickHandler(3,this@EmployeePickerActivity,employee))

            }

            override fun onItemClick(
                view: View,
                obj: Any?,
                position: Int,
                adapter: ItemAdapter,
            ) {
                // Handle item click
                val returnIntent = Intent().apply {
                    putExtra("selectedEmployee", PriceFormatter.toJson(obj as Employee))
                }
                // The result is set before finish so that the caller receives the employee.
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //set binding
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_employee_picker
        )

        binding.lifecycleOwner = this


        // The image closes the screen without setting a result, so the caller gets Android's
        // default RESULT_CANCELED.
        val contClickHandler = View.OnClickListener { finish() }
        binding.image.setOnClickListener(contClickHandler)

        val gymString = intent?.getStringExtra("gymUid")
        // Everything below, including the view model that applyFilter and the query listener use,
        // is set up only when the gym extra is present.
        if (gymString != null) {
            // Parse the string into an Gym object
            val gym = gson.fromJson(gymString, Gym::class.java)
            // Retrieve the serviceUid string extra from the intent
            val serviceUid = intent?.getStringExtra("serviceUid")
            // Retrieve the dateString string extra from the intent
            val dateString = intent?.getStringExtra("dateString")
            // Only the gym's uid goes to the factory. The service uid and the date string may be
            // null if their extras are absent.
            val factory = EmployeeListViewModelFactory(application, gym.uid, serviceUid, dateString)
            viewModel = ViewModelProvider(this, factory)[EmployeeListViewModel::class.java]

            binding.viewModel = viewModel

            //bind viewModel
            bindViewModel(viewModel)

            // A span count of 1 gives a single-column list.
            val layoutManager = GridLayoutManager(this, 1)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            viewModel.employeesLiveData.observe(this, EmployeePickerObserver(this, 0))
            viewModel.messageLiveData.observe(this, EmployeeLaunchObserver(1,gymString, this))
            viewModel.serviceKindsLiveData.observe(this, EmployeePickerObserver(this, 1))

            val menuItem = binding.toolbar.menu.findItem(R.id.search)
            // The cast assumes that the toolbar's search item uses a SearchView as its action
            // view.
            val searchView = menuItem.actionView as SearchView
            searchView.setOnQueryTextListener(queryListener)
        }

    }
    /**
     * The chosen tags replace the service-kind value, and then the same applyFilters path used by
     * search runs, so search and filters are applied together.
     */
    override fun applyFilter(filter: ArrayList<Tag>) {
        viewModel.serviceKindsLiveData.setValue(filter)
        viewModel.applyFilters()
    }

}
