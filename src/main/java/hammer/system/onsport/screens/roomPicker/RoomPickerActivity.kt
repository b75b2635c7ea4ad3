/*
 * Shows the rooms for one club and room type, and hands the tapped room back to the caller as an
 * activity result. onCreate reads "gymId" and "roomType" from the launch extras and builds
 * RoomListViewModel through ViewModelFactory. It then attaches the adapter and observes the view
 * model's rooms through ChangeObserver. A tap stores the room under "room_data" and finishes with
 * RESULT_OK.
 */
package hammer.system.onsport.screens.roomPicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListWithHeaderBinding
import app.model.RoomData
import app.model.RoomType
import app.observers.BaseToolbarActivity
import app.ui.common.ItemAdapter
import app.rooms.RoomListViewModel
import account.ChangeObserver
import app.membership4.ScreenClickListener
import app.booking.visitdate.ViewModelFactory
import util.PriceFormatter
import com.nfg.fizkult.R

class RoomPickerActivity : BaseToolbarActivity() {
    companion object {
        const val UNSET_VALUE = 0
    }

    private lateinit var viewModel: RoomListViewModel
    private lateinit var binding: ListWithHeaderBinding
    /**
     * The adapter is built with an empty list when the activity is constructed. Both callbacks
     * cast each item to RoomData, so the adapter must only ever hold RoomData.
     */
    val adapter = ItemAdapter(ArrayList<RoomData>(), R.layout.item_picker_data, object : ItemAdapter.ItemCallbacks {
        override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            val roomData = item as RoomData
            view.findViewById<TextView>(R.id.textView).text = roomData.name
        }

        override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            val intent = Intent()
            // The caller receives the room as the string PriceFormatter.toJson returns for it.
            intent.putExtra("room_data", PriceFormatter.toJson(item as RoomData))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_picker)
        binding.icon.setOnClickListener(ScreenClickListener(12, this))
        binding.headerText.text = getString(R.string.room_picker_navigation_bar_title)
        binding.lifecycleOwner = this

        // A missing gymId shows the club error, and a missing roomType shows the room-type error.
        // A roomType extra that is present but not a RoomType shows no error and creates no view
        // model.
        intent.extras?.getString("gymId")?.let { gymId ->
            intent.extras?.getSerializable("roomType")?.let { roomType ->
                if (roomType is RoomType) {
                    val viewModelFactory = ViewModelFactory(application, gymId, roomType)
                    viewModel = ViewModelProvider(this, viewModelFactory).get(RoomListViewModel::class.java)
                    val layoutManager = LinearLayoutManager(this)
                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = adapter
                    viewModel.rooms.observe(this, ChangeObserver(28, this))
                }
            } ?: showError(this, "Не указан тип помещения")
            // This makes the outer let yield a non-null value, so the outer elvis shows the club
            // error only when gymId itself is missing.
            Unit
        } ?: showError(this, "Не указан клуб")
    }
}
